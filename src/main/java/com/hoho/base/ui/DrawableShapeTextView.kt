/*
 * Centers the text and its compound drawable together as one block by shifting the canvas before
 * ShapeTextView draws. The drawables are read when the view size changes, and onDraw then picks
 * the shift direction from them.
 */
package com.hoho.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.base.ui.shape.ShapeTextView

class DrawableShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ShapeTextView(context,attrs){
    /**
     * Array of compound drawables in the order left, top, right, bottom, captured in
     * onSizeChanged.
     */
    private var cachedDrawables: Array<Drawable?>? = null
    /**
     * Example: width 200, text 80, drawable 24 and padding 8 give widthNeed 112, so the canvas
     * moves right by 44.
     */
    private fun drawHorizontalDrawable(drawable: Drawable?, canvas: Canvas?) {
        if (drawable == null) return
        val textWidth = paint.measureText(text.toString())
        val widthNeed = textWidth + drawable.intrinsicWidth + compoundDrawablePadding
        canvas?.translate((width - widthNeed) / 2, 0f)
    }

    /**
     * The text bounds height plus the drawable height and padding are centered vertically within
     * the view height.
     */
    private fun drawVerticalDrawable(drawable: Drawable?, canvas: Canvas?) {
        if (drawable == null) return
        val textBound = Rect()
        paint.getTextBounds(text.toString(), 0, text.toString().length, textBound)
        val heightNeed = textBound.height() + drawable.intrinsicHeight + compoundDrawablePadding
        canvas?.translate(0f, ((height - heightNeed) / 2).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // Only the first non-null drawable in the order left, top, right, bottom picks the shift;
        // if all are null, nothing moves.
        cachedDrawables?.let {
            when {
                it[0] != null -> drawHorizontalDrawable(it[0], canvas)
                it[1] != null -> drawVerticalDrawable(it[1], canvas)
                it[2] != null -> drawHorizontalDrawable(it[2], canvas)
                else -> drawVerticalDrawable(it[3], canvas)
            }
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cachedDrawables = compoundDrawables
    }

}
