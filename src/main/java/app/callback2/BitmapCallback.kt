/*
 * Declares a callback that receives a bitmap once it is ready.
 */
package app.callback2

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap)
}
