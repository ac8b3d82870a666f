/*
 * A ViewPager that can ignore swipe gestures: after setNoScroll(true), it neither intercepts nor
 * handles touch events, so drags pass to its children and pages change only through
 * setCurrentItem. The setCurrentItem and scrollTo overrides simply delegate to the superclass.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager as LazyViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LazyViewPager(context, attrs) {
    private var noScroll = false

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    /**
     * Returning false while noScroll is set lets child views keep every touch sequence.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (noScroll) false else super.onTouchEvent(event)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }


    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)
    }

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }
}
