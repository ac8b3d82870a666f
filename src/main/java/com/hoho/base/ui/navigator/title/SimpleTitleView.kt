/*
 * A centred, single-line, end-ellipsised pager title with 10dp side padding. On selection it only
 * swaps the text colour between selectedColor and normalColor, and its scroll callbacks are empty.
 * Its content bounds centre the text on the view. Horizontally they use the measured width of the
 * longest line when the text contains newlines; vertically they use one font line height.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import indicator.DensityUtil
import indicator.PagerTitleView

open class SimpleTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), PagerTitleView {
    /**
     * Both colours default to 0, a fully transparent colour int, until set.
     */
    var selectedColor = 0
    var normalColor = 0
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun getContentLeft(): Int {
        val textFragment: String
        val contentWidth: Int

        // Multi-line text is measured by its longest line
        if (this.text.toString().contains("\n")) {
            // The longest line is picked by character count, not pixel width, and the strict
            // comparison keeps the first line on ties. For example, "ab\nxyz" measures "xyz".
            val tempFragment = this.text.toString().split("\n")

            var longestLength = ""
            for (temp in tempFragment) {
                if (temp.length > longestLength.length) {
                    longestLength = temp
                }
            }
            textFragment = longestLength
        } else {
            textFragment = this.text.toString()
        }

        val rect = Rect()
        val paint = this.paint
        paint.getTextBounds(textFragment, 0, textFragment.length, rect)
        val textWidth = rect.width()
        // Worked example: left 50, width 120 and a text width of 80 give 50 + 60 - 40 = 70.
        contentWidth = left + width / 2 - textWidth / 2

        return contentWidth
    }

    override fun getContentTop(): Int {
        // fontHeight covers one line only, so multi-line text still gets a single-line band
        // centred on the view.
        val metrics = this.paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 - fontHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val textFragment: String
        val contentWidth: Int
        // This uses the same longest-line choice as getContentLeft, so both edges come from one
        // text width.
        if (this.text.toString().contains("\n")) {
            val tempFragment = this.text.toString().split("\n")

            var longestLength = ""
            for (temp in tempFragment) {
                if (temp.length > longestLength.length) {
                    longestLength = temp
                }
            }
            textFragment = longestLength
        } else {
            textFragment = this.text.toString()
        }
        val rect = Rect()
        val paint = this.paint
        paint.getTextBounds(textFragment, 0, textFragment.length, rect)
        val textWidth = rect.width()
        contentWidth = left + width / 2 + textWidth / 2
        return contentWidth
    }

    override fun getContentBottom(): Int {
        val metrics = this.paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 + fontHeight / 2).toInt()
    }

    private fun setupStyle(context: Context) {
        gravity = Gravity.CENTER
        // Sets 10dp of padding on each side and no vertical padding.
        val padding = DensityUtil.dpToPx(context, 10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        // This runs after the superclass constructor, so these settings override gravity, padding
        // and line options given in XML attrs.
        setupStyle(context)
    }
}
