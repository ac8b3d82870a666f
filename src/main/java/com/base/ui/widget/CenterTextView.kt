package com.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A label that draws its left drawable and its text together in the middle of the view. */
open class CenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val contentWidth = paint.measureText(text.toString()) + compoundDrawablePadding + left.bounds.width()
            canvas.save()
            canvas.translate((width - paddingLeft - paddingRight - contentWidth) / 2f, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
