package com.hoho.base.ui.navigator

/**
 * Turns the pager's scroll/selection callbacks into per-title callbacks for CommonNavigator: the
 * selected title gets onSelected and all others onDeselected; while scrolling, the title at
 * `position` leaves and the next one enters by positionOffset.
 */
class NavigatorHelper {

    interface NavigatorHelperListener {
        fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
        fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
        fun onSelected(index: Int, totalCount: Int)
        fun onDeselected(index: Int, totalCount: Int)
    }

    private var listener: NavigatorHelperListener? = null
    private var totalCount = 0
    private var currentIndex = 0
    private var scrollState = 0
    private var skimOver = false
    private var lastScroll = 0f
    private val touched = HashSet<Int>()

    fun setNavigatorScrollListener(listener: NavigatorHelperListener?) {
        this.listener = listener
    }

    fun setTotalCount(count: Int) {
        totalCount = count
        touched.clear()
    }

    fun getTotalCount() = totalCount
    fun getCurrentIndex() = currentIndex
    fun getScrollState() = scrollState

    fun setSkimOver(skimOver: Boolean) {
        this.skimOver = skimOver
    }

    fun onPageSelected(index: Int) {
        currentIndex = index
        for (i in 0 until totalCount) {
            if (i == index) listener?.onSelected(i, totalCount) else listener?.onDeselected(i, totalCount)
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (totalCount == 0) return
        val scroll = position + positionOffset
        val leftToRight = scroll >= lastScroll
        lastScroll = scroll
        val now = HashSet<Int>()
        if (position in 0 until totalCount) {
            listener?.onLeave(position, totalCount, positionOffset, leftToRight)
            now.add(position)
        }
        if (positionOffset > 0f && position + 1 < totalCount) {
            listener?.onEnter(position + 1, totalCount, positionOffset, leftToRight)
            now.add(position + 1)
        }
        // Titles that were moving before and are no longer between the two pages go back to normal.
        for (i in touched) if (i !in now && i < totalCount) listener?.onLeave(i, totalCount, 1f, leftToRight)
        touched.clear()
        touched.addAll(now)
    }

    fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }
}
