/*
 * Text view that, while scrolling is on, draws its own text as a marquee moving left by speed
 * pixels per frame and keeps redrawing through invalidate. When scrolling is off it draws as a
 * plain text view. Size and position values are taken once, on the first scrolling draw, and are
 * reused after that.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView : AppCompatTextView {
    private var speed = 0.8f

    private var paint: Paint? = null

    private var viewWidth: Float = 0f

    private var textWidth: Float = 0f

    private var scrollX: Float = 0f

    private var loopWidth: Float = 0f

    private var baselineY: Float = 0f

    private var scrolling = true

    private var measured = false

    private var textColor: Int = Color.BLACK

    companion object {
        private val TAG = AutoScrollTextView::class.java.simpleName

        val tag
            get() = TAG
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun getTextColor() = textColor

    fun initMetrics() {
        paint = getPaint()
        paint?.let {
            it.color = this.textColor
            textWidth = it.measureText(text.toString())
        }
        viewWidth = width.toFloat()
        // Starting scrollX at textWidth puts the first x (loopWidth - scrollX) at viewWidth, just
        // past the right edge. For example, a view of 300 and text of 100 give loopWidth 400 and a
        // first x of 300.
        scrollX = textWidth
        loopWidth = viewWidth + scrollX
        // The baseline is taken as textSize below the top padding, not from font metrics.
        baselineY = textSize + paddingTop
    }

    fun startScroll(speed: Float) {
        this.scrolling = true
        this.speed = speed
        invalidate()
    }

    fun stopScroll() {
        this.scrolling = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (text == null) return
        if ( this.scrolling) {
            // Measuring waits for the first draw so the view width is known. Because of the flag,
            // later changes to text or size are never measured again.
            if (!measured) {
                measured = true
                initMetrics()
            }
            val string = text.toString()
            // x shrinks as scrollX grows, so the text moves from right to left.
            if (!TextUtils.isEmpty(string)) paint?.let { canvas.drawText(string, 0, string.length, loopWidth - scrollX, baselineY, it) }

            if (this.scrolling) {
                scrollX += speed

                // In the example, the reset comes at scrollX > 500 (x < -100), once the text has
                // fully left the view.
                if (scrollX > loopWidth + textWidth) scrollX = textWidth
                invalidate()
            }
        } else super.onDraw(canvas)
    }

    /**
     * The color is stored without calling super. It reaches the paint only in initMetrics, on the
     * first scrolling draw.
     */
    override fun setTextColor(color: Int) {
        this.textColor = color
    }
}
