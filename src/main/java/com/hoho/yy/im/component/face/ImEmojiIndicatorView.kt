package com.hoho.yy.im.component.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.core.AppUtils as DensityUtil

/**
 * Row of page dots under the emoji pager; the current page's dot is drawn dark.
 */
class ImEmojiIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = DensityUtil.dpToPx(3.0f)
    private val gap = DensityUtil.dpToPx(8.0f)
    private var pageCount = 0
    private var current = 0

    fun setPageCount(count: Int) {
        pageCount = count
        current = 0
        invalidate()
    }

    fun updateIndicator(from: Int, to: Int) {
        current = to
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 1) return
        val total = pageCount * radius * 2 + (pageCount - 1) * gap
        var x = (width - total) / 2 + radius
        for (i in 0 until pageCount) {
            paint.color = if (i == current) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += radius * 2 + gap
        }
    }
}
