/*
 * A vertical, centred tab that inflates a layout holding a title and a count. The title comes from
 * the MsgFriendTab tabTitle styleable attribute, and the count starts at 0. Selection and scroll
 * callbacks are empty, so the tab's look never changes with paging. Only the content-bound queries
 * do work: they centre the title's measured text width horizontally, and its font line height
 * vertically, on this whole view.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import indicator.PagerTitleView

import app.ui.binding2.TabTextCountBinding

import com.jalvedex.R
import app.core.AppUtils as DensityUtil

class SelectFriendListTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
), PagerTitleView {

    private val binding: TabTextCountBinding

    init {
        // The layout is inflated into this view before any binding access. The 11dp bottom padding
        // is set after it.
        binding = TabTextCountBinding.inflateInto(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setPadding(0, 0, 0, DensityUtil.dpToPxRounded(11f))

        // If the styleable has no tabTitle, getString yields null and the title text ends up
        // empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgFriendTab)
        val title = typedArray.getString(R.styleable.MsgFriendTab_tabTitle)
        typedArray.recycle()

        // The count shows "0" until setTabCount is called.
        setTabCount(0)
        binding.tabText.text = title
    }

    override fun onSelected(index: Int, totalCount: Int) {}
    override fun onDeselected(index: Int, totalCount: Int) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun getContentLeft(): Int {
        // Worked example: left 100, width 200 and a text width of 60 give 100 + 100 - 30 = 170.
        // Integer division drops half pixels for odd widths.
        val textWidth = measureTextBounds(binding.tabText).width()
        val contentWidth = left + width / 2 - textWidth / 2
        return contentWidth
    }

    override fun getContentTop(): Int {
        // The font height spans metrics.top (negative) to metrics.bottom and is centred on the
        // view's height. For example, height 120 with fontHeight 40 gives 40.
        val metrics = binding.tabText.paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 - fontHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val textWidth = measureTextBounds(binding.tabText).width()
        val contentWidth = left + width / 2 + textWidth / 2
        return contentWidth
    }

    override fun getContentBottom(): Int {
        val metrics = binding.tabText.paint.fontMetrics
        val fontHeight = metrics.bottom - metrics.top
        return (height / 2 + fontHeight / 2).toInt()
    }

    /**
     * getTextBounds returns the glyphs' ink box, which can be slightly narrower than the text's
     * advance width.
     */
    private fun measureTextBounds(textView: TextView): Rect {
        val rect = Rect()
        val paint = textView.paint
        val titleText = textView.text.toString()
        paint.getTextBounds(titleText, 0, titleText.length, rect)
        return rect
    }

    /**
     * Any Int, negatives included, is shown as its decimal string.
     */
    fun setTabCount(count: Int) {
        binding.count.text = "$count"
    }

    fun setTabTitle(title: String) {
        binding.tabText.text = title
    }
}
