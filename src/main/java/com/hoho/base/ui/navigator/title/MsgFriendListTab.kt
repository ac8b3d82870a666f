/*
 * Stacks a title text above a count text in a centered vertical LinearLayout and reports the
 * title's bounding box for a pager indicator. The content methods center that box on the view,
 * taking its width from measured glyphs and its height from font metrics. The scroll and selection
 * callbacks leave the view unchanged, so setTabCount and setTabTitle are the only ways the tab
 * changes after init.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.binding2.TabCountBinding

import com.jalvedex.R
import app.core.AppUtils as DensityUtil

import indicator.PagerTitleView

class MsgFriendListTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PagerTitleView {

    private val binding = TabCountBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setPadding(0,0,0, DensityUtil.dp2px(11f))
        val ta= context.obtainStyledAttributes(attrs, R.styleable.MsgFriendTab)
        val txt = ta.getString(R.styleable.MsgFriendTab_tabTitle)
        // The title is read before recycle, since the TypedArray must not be used afterwards. If
        // the attribute is missing, the title is null.
        ta.recycle()
        // Starts the count at 0, shown as the text "0".
        setTabCount(0)
        binding.tabText.setText(txt)
    }


    override fun getContentLeft(): Int {
        val contentWidth: Int = measureTextBounds(binding.tabText).width()
        // Result is in parent coordinates: left 40, width 120 and text width 50 give 40 + 60 − 25
        // = 75.
        return getLeft() + getWidth() / 2 - contentWidth / 2
    }

    fun setTabCount(count: Int) {
        // Shown unformatted through toString, so 12000 appears as "12000".
        binding.numberCount.setText(count.toString())
    }

    fun setTabTitle(title: String) {
        binding.tabText.setText(title)
    }


    /**
     * 文本的下边坐标
     *
     * @return 文本的下边坐标
     */
    override fun getContentBottom(): Int {
        val fontMetrics = binding.tabText.paint.fontMetrics
        val contentHeight = fontMetrics.bottom - fontMetrics.top
        // Measured from the view's own top: height 80 with font height 30 gives a bottom of 40 +
        // 15 = 55.
        return (height / 2 + contentHeight / 2).toInt()
    }

    /**
     * 获取文本的上边坐标
     *
     * @return 文本的上边坐标
     */
    override fun getContentTop(): Int {
        val fontMetrics: Paint.FontMetrics = binding.tabText.paint.fontMetrics
        val contentHeight: Float = fontMetrics.bottom - fontMetrics.top
        // With the same numbers the top is 40 − 15 = 25.
        return (height / 2 - contentHeight / 2).toInt()
    }
    /**
     * 返回文本的右边坐标
     *
     * @return 文本的右边坐标
     */
    override fun getContentRight(): Int {
        val contentWidth: Int = measureTextBounds(binding.tabText).width()
        return getLeft() + getWidth() / 2 + contentWidth / 2
    }

    /**
     * 测量文本的宽高
     */
    private fun measureTextBounds(textView: TextView): Rect {
        val bounds = Rect()
        val text: String = textView.text.toString()
        val paint = textView.paint

        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
