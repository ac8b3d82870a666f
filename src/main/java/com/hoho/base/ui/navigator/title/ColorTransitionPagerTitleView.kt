/*
 * Fades the tab title's text color between the inherited normal and selected colors as the pager
 * scrolls. The selection callbacks are empty, so only the scroll fraction drives the color.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.util.AttributeSet

import indicator.ColorBlender

/**
 * 带颜色渐变过度效果的IPagerTitleView
 */
class ColorTransitionPagerTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : SimplePagerTitleView(context, attrs, defStyle) {
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) { // 实现颜色渐变
        val color: Int = ColorBlender.evaluate(enterPercent, mNormalColor, mSelectedColor)
        setTextColor(color)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) { // 实现颜色渐变
        // The colors are passed in the opposite order to onEnter, so the blend runs from the
        // selected color toward the normal one.
        val color: Int = ColorBlender.evaluate(leavePercent, mSelectedColor, mNormalColor)
        setTextColor(color)
    }

    override fun onSelected(index: Int, totalCount: Int) {}
    override fun onDeselected(index: Int, totalCount: Int) {}
}
