/*
 * Draws its text against the glyph bounds instead of the font's line box, which removes the blank
 * space above and below the glyphs. Both measuring and drawing recompute the bounds through
 * updateTextBounds. When the useTextBounds attribute is set, the view is also sized to those
 * bounds.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalvedex.R

class NoPaddingTextView : AppCompatTextView {
    private val paint: Paint
    private val textBounds = Rect()

    /**
     * If set, use the size of the text bounds to calculate the view
     * width/height, otherwise use full view bounds.
     */
    private var useTextBounds = false

    /**
     * A null context throws here at construction time.
     */
    constructor(context: Context?) : super(context!!) {
        paint = getPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint = getPaint()
        readAttributes(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr) {
        paint = getPaint()
        readAttributes(context,attrs)
    }

    /**
     * Measures the whole current text into textBounds and returns the same string, so the drawn
     * text matches the measured text. For empty text, the width is forced to zero.
     */
    private fun updateTextBounds():String {
        val currentText = text.toString()
        val textLength = currentText.length
        paint.getTextBounds(currentText, 0, textLength, textBounds)
        if (textLength == 0) {
            val r = textBounds
            r.right = r.left
        }
        return currentText
    }

    /**
     * Draws the editable text at the text bounds so that they are displayed
     * in the top left corner.
     */
    private fun drawTextAtBounds(canvas: Canvas) {
        // The bounds are shifted to the origin, and drawing is offset by the old left and top
        // edges. For example, left 2 and top -20 draw at x -2 and y 20, so the glyph's top-left
        // corner lands at 0,0.
        val currentText=updateTextBounds()
        val oldLeft = textBounds.left
        val oldBot = textBounds.bottom
        textBounds.offset(-oldLeft, -textBounds.top)
        paint.isAntiAlias = true
        paint.color = currentTextColor
        //Calculate correct baseline position
        canvas.drawText(currentText, -oldLeft.toFloat(),
                (textBounds.bottom - oldBot).toFloat(), paint)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?){
        val a = context.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView)
        useTextBounds = a.getBoolean(R.styleable.NoPaddingTextView_useTextBounds, false)
        a.recycle()
    }

    /**
     * super.onDraw is not called, so the only thing painted is this single drawText of the plain
     * text string.
     */
    override fun onDraw(canvas: Canvas) {
        drawTextAtBounds(canvas)
    }


    /**
     * super runs first so there is always a measured size. With useTextBounds set, that size is
     * replaced by the glyph width and height, ignoring the measure specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (useTextBounds) {
            updateTextBounds()
            setMeasuredDimension(
                    textBounds.right - textBounds.left,
                    -textBounds.top + textBounds.bottom)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
