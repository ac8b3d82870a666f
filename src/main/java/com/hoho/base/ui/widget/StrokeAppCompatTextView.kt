/*
 * A plain View, not a text view, that draws the fixed text "123456" twice at its top-left corner:
 * first at size 25 in opaque black, then at size 20 in opaque red on top. No text or style is read
 * from attributes, and the size comes only from the layout.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class StrokeAppCompatTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val textPaint: Paint = Paint()

    init {
        textPaint.setColor(-0x1000000)
        textPaint.setTextSize(25f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            textPaint.setTextSize(25f)
            textPaint.setColor(-0x1000000)
            // The baseline is taken from the size-25 ascent before the size changes, so both
            // passes share one baseline and the left edge.
            val baseline = -textPaint.ascent()
            canvas.drawText("123456", 0f, baseline, textPaint)
            textPaint.setTextSize(20f)
            textPaint.setColor(-0x10000)
            canvas.drawText("123456", 0f, baseline, textPaint)
        }
    }
}
