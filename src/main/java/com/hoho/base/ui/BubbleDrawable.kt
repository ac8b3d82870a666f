/*
 * Draws a speech bubble in one translucent fill colour. A rounded rectangle fills the bounds
 * except a strip at the bottom, and a triangular arrow hangs down into that strip. arrowPosition
 * is the arrow tip's fraction of the canvas width.
 */
package com.hoho.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BubbleDrawable(
    context: Context,
    var arrowPosition: Float = 0.5f
) : Drawable() {
    var context: Context? = context
    private var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = Color.parseColor("#CC7F50FA")
    }
    var path: Path = Path()


    /**
     * Rounds to the nearest pixel: at density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which becomes
     * 14. The !! throws if context is null.
     */
    fun dpToPx(dp: Float): Int {
        val scale = context?.resources?.displayMetrics?.density!!
        return (dp * scale + 0.5f).toInt()
    }

    override fun draw(canvas: Canvas) {
        paint?.apply {


            val arrowHeightDp = dpToPx(5f)

            val radiusDp = dpToPx(15f)

            val arrowWidthDp = dpToPx(5f)


            // The rectangle stops arrowHeight above the bottom and leaves that strip for the
            // arrow.
            val bubbleRect = RectF(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat() - arrowHeightDp
            )
            canvas.drawRoundRect(
                bubbleRect,
                radiusDp.toFloat(),
                radiusDp.toFloat(),
                this
            )

            // 绘制三角形箭头
            val arrowX = canvas.width * arrowPosition
            // At density 2 with a width of 200 and arrowPosition 0.5, the base runs from 90 to 110
            // and the tip is at 100 on the bottom edge. A position of 0 or 1 pushes half of the
            // arrow outside the canvas.
            val arrowY = canvas.height.toFloat() - arrowHeightDp
            // The same Path is reused on every draw, so it must be reset, or earlier triangles
            // build up.
            path.reset()
            path.moveTo(arrowX - arrowWidthDp, arrowY)
            path.lineTo(arrowX, arrowY + arrowHeightDp)
            path.lineTo(arrowX + arrowWidthDp, arrowY)
            path.close()
            canvas.drawPath(path, this)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint?.colorFilter = colorFilter
    }

    /**
     * Always reports translucent, whatever alpha or colour filter is set.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
