/*
 * A TextView for list rows that, on each measure pass, wraps the bound text with a StaticLayout
 * and shows it either whole or cut to three lines ending in "...". bindContent stores the text,
 * the expanded flag and the listener. setChanged flips the flag and requests layout, so onMeasure
 * runs again. onMeasure then picks one of three cases, sets the displayed text, reports the case
 * to the listener, and sets the height from the chosen lines plus padding.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class ExpandTextViewInList(context: Context?, attrs: AttributeSet?) : AppCompatTextView(
    context!!, attrs
) {
    var mText: String? = null
    var mExpanded = false
    val maxLineCount: Int = 3
    var mCallback: ExpandStateListener? = null
    private val mEllipsis: String = "..."

    fun bindContent(text: String?, expanded: Boolean, callback: ExpandStateListener?) {
        mText = text
        mExpanded = expanded
        mCallback = callback
        setText(text)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The text is wrapped at the content width, which is the measured width minus horizontal
        // padding, so these line breaks decide both the case and the height.
        val layout = StaticLayout(
            mText ?: "",
            this.paint,
            (this.measuredWidth - paddingLeft - paddingRight),
            Layout.Alignment.ALIGN_CENTER,
            1f,
            0f,
            true
        )
        val lineCount = layout.lineCount
        var rows: Int
        if (lineCount > maxLineCount) {
            if (mExpanded) {
                this.text = mText
                // Callbacks fire on every measure pass, so a listener can hear the same state more
                // than once.
                if (null != mCallback) {
                    mCallback!!.onExpanded()
                }
                rows = lineCount
            } else {
                val ellipsisWidth = this.paint.measureText(mEllipsis)
                // Index maxLineCount - 1 is the third line, the last one that stays visible when
                // collapsed.
                val lastRowStartIndex = layout.getLineStart(maxLineCount - 1)
                val lastRowEndIndex = layout.getLineEnd(maxLineCount - 1)
                var tempStringLastRow =
                    mText!!.substring(lastRowStartIndex, lastRowEndIndex)
                var maxLength = 0
                var i = tempStringLastRow.length - 1
                // Find where the tail of the last row is wide enough to make room for the ellipsis
                while (i >= 0) {
                    val tail = tempStringLastRow.substring(i, tempStringLastRow.length)
                    if (paint.measureText(tail) >= ellipsisWidth) {
                        maxLength = i
                        break
                    }
                    --i
                }
                tempStringLastRow = mText!!.substring(0, lastRowStartIndex) + tempStringLastRow.substring(
                    0,
                    maxLength
                ) + mEllipsis

                text = tempStringLastRow
                rows = maxLineCount
                if (null != mCallback) {
                    mCallback!!.onEllipsized()
                }
            }
        } else {
            this.text = mText
            rows = lineCount
            if (null != mCallback) {
                mCallback!!.onFitted()
            }
        }
        var totalHeight = 0
        // Only the shown rows are summed, so a ten-line text that is collapsed gets the height of
        // three lines.
        for (i in 0 until rows) {
            val r = Rect()
            layout.getLineBounds(i, r)
            totalHeight += r.height()
        }
        totalHeight += (paddingTop + paddingBottom)
        this.setMeasuredDimension(this.measuredWidth, totalHeight)
    }

    /**
     * requestLayout makes onMeasure re-pick the case and notify the listener again.
     */
    fun setChanged(expand: Boolean) {
        mExpanded = expand
        requestLayout()
    }

    interface ExpandStateListener {
        fun onEllipsized()
        fun onFitted()
        fun onExpanded()
    }
}
