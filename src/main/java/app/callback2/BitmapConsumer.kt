/*
 * Declares a consumer notified with a bitmap after it has loaded.
 */
package app.callback2

import android.graphics.Bitmap

interface BitmapConsumer {
    fun onBitmapLoaded(bitmap: Bitmap)
}
