// Stands in for ViewPagerIndicator's (com.zhpan.indicator) IndicatorView: a row of page dots (circles, or
// rounded bars for a non-zero style) with the current page in the checked colour. Short names used by the app's
// callers: i = setSliderColor(normal, checked), l/k = normal/checked slider width, h = slide mode, f = style,
// g = setPageSize, G2 = notifyDataChanged, b/d = onPageScrolled/onPageSelected.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var normalColor = 0x66FFFFFF
    private var checkedColor = -0x1
    private var normalWidth = 8f
    private var checkedWidth = 8f
    private var style = 0
    private var pageSize = 0
    private var current = 0

    fun i(normalColor: Int, checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    fun l(normalWidth: Float) {
        this.normalWidth = normalWidth
    }

    fun k(checkedWidth: Float) {
        this.checkedWidth = checkedWidth
    }

    /** The slide animation between dots is not drawn: the checked dot moves when the page is selected. */
    fun h(slideMode: Int) {}

    fun f(style: Int) {
        this.style = style
    }

    fun g(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun G2() {
        if (current >= pageSize) current = 0
        requestLayout()
        invalidate()
    }

    fun b(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun d(position: Int) {
        current = position
        invalidate()
    }

    private val gap: Float get() = normalWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize <= 0) 0f else (pageSize - 1) * (normalWidth + gap) + checkedWidth
        setMeasuredDimension(width.toInt() + paddingLeft + paddingRight, maxOf(normalWidth, checkedWidth).toInt() + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        val height = maxOf(normalWidth, checkedWidth)
        var x = paddingLeft.toFloat()
        for (page in 0 until pageSize) {
            val w = if (page == current) checkedWidth else normalWidth
            paint.color = if (page == current) checkedColor else normalColor
            rect.set(x, paddingTop.toFloat(), x + w, paddingTop + height)
            if (style == 0) canvas.drawCircle(rect.centerX(), rect.centerY(), w / 2, paint)
            else canvas.drawRoundRect(rect, height / 2, height / 2, paint)
            x += w + gap
        }
    }
}
