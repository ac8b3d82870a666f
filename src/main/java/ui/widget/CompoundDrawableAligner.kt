/*
 * Centres a TextView's text together with one compound drawable by translating the canvas.
 * alignCompoundDrawables takes the first drawable present, checking left, then top, then right,
 * then bottom. It pins the view's gravity to that side, and translateDrawable then shifts the
 * canvas by half the unused width or height. The shift applies to everything drawn on that canvas
 * afterwards.
 */
package ui.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.TextView

class CompoundDrawableAligner {
    companion object {

        /**
         * Shifts the canvas so that the drawable and the text are centered together.
         */
        private fun translateDrawable(view: TextView, canvas: Canvas , drawable: Drawable?, gravity: Int) {
            if (null == drawable) return
            val drawablePadding = view.compoundDrawablePadding
            if (gravity == Gravity.LEFT) {
                // The content width adds the drawable, the padding, the text width and the
                // horizontal paddings. Example: width 300, drawable 40, gap 10, text 100, paddings
                // 10+10 gives 170, so the canvas moves (300−170)/2 = 65 right.
                val contentWidth = drawable.intrinsicWidth + drawablePadding + view.paint.measureText(
                    view.text.toString()) + view.paddingLeft + view.paddingRight
                canvas.translate(1 * (view.width - contentWidth) / 2, 0f)
            } else if (gravity == Gravity.RIGHT) {
                val contentWidth = drawable.intrinsicWidth + drawablePadding + view.paint.measureText(
                    view.text.toString()) + view.paddingLeft + view.paddingRight
                // The gravity pushed the content to the right edge, so a negative shift moves it
                // back toward the centre.
                canvas.translate(-1 * (view.width - contentWidth) / 2, 0f)
            } else if (gravity == Gravity.TOP) {
                // Ascent is negative, so descent minus ascent gives the full line height.
                val contentHeight =
                    drawable.intrinsicHeight + drawablePadding + (view.paint.fontMetrics.descent - view.paint.fontMetrics.ascent) + view.paddingTop + view.paddingBottom
                canvas.translate(0f, 1 * (view.height - contentHeight) / 2)
            } else if (gravity == Gravity.BOTTOM) {
                val contentHeight =
                    drawable.intrinsicHeight + drawablePadding + (view.paint.fontMetrics.descent - view.paint.fontMetrics.ascent) + view.paddingTop + view.paddingBottom
                canvas.translate(0f, -1 * (view.height - contentHeight) / 2)
            }
        }

        fun alignCompoundDrawables(view: TextView, canvas: Canvas?) {
            if (canvas != null) {
                val drawables = view.compoundDrawables
                // Android returns the compound drawables as left, top, right, bottom, which
                // matches the index constants.
                if (drawables.isNotEmpty()) {
                    if (drawables[DRAWABLE_LEFT] != null) {
                        view.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        translateDrawable(view, canvas, drawables[DRAWABLE_LEFT], Gravity.LEFT)
                    } else if (drawables[DRAWABLE_TOP] != null) {
                        view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                        translateDrawable(view, canvas, drawables[DRAWABLE_TOP], Gravity.TOP)
                    } else if (drawables[DRAWABLE_RIGHT] != null) {
                        view.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                        translateDrawable(view, canvas, drawables[DRAWABLE_RIGHT], Gravity.RIGHT)
                    } else if (drawables[DRAWABLE_BOTTOM] != null) {
                        view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        translateDrawable(view, canvas, drawables[DRAWABLE_BOTTOM], Gravity.BOTTOM)
                    }
                }
            }
        }

        private const val DRAWABLE_LEFT = 0
        private const val DRAWABLE_TOP = 1
        private const val DRAWABLE_RIGHT = 2
        private const val DRAWABLE_BOTTOM = 3
    }
}
