/*
 * Declares a drawing contract: paint onto a possibly null canvas, report readiness, and supply a
 * bitmap.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.Canvas

interface CanvasDrawer {
    fun draw(canvas: Canvas?)
    fun isReady(): Boolean
    fun getBitmap(): Bitmap
}
