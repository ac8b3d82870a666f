/*
 * Draws an image span centred vertically in its line. getSize reserves line metrics from the
 * drawable's height and the paint's font height, and draw shifts the canvas so the drawable sits
 * midway between the line's top and bottom.
 */
package com.hoho.base.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义能够垂直居中的ImageSpan
 *
 * getSize() 根据字体高度调整 fm 参数，并直接返回 bounds 的 right；
 * 在 draw 方法中重新设置 y 轴的偏移，使图标垂直居中。
 *
 */
class CenterImageSpan : ImageSpan {



    constructor(bitmap: Bitmap?) : super(bitmap!!)

    constructor(drawable: Drawable?) : super(drawable!!)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        canvas.save()
        // With top 0, bottom 60 and a drawable 40 high, transY = (60 - 0 - 40) / 2 + 0 = 10,
        // leaving 10 px above and below.
        val transY = (bottom - top - drawable.bounds.bottom) / 2 + top
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()

    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            val centerY = fontHeight / 4
            val halfDrHeight = drHeight / 2
            // With font height 40 and drawable height 30, centerY is 10, ascent is -25 and descent
            // is 5, so the reserved height equals the drawable's.
            val top = -(halfDrHeight + centerY)
            val bottom = halfDrHeight - centerY
            fm.ascent = top
            fm.top = fm.ascent
            fm.bottom = bottom
            fm.descent = bottom
        }
        // The span's width is the drawable's right bound, so the bounds must be set before
        // measuring; unset bounds give width 0.
        return rect.right
    }

}
