/*
 * A LinearLayoutManager with a PagerSnapHelper that shows one item per page and reports paging
 * events to a ProgressListener. The listener is told when a page's view attaches as the only
 * child, when a view detaches (with a direction taken from the last scroll delta), when scrolling
 * settles on a page (and whether it is the last), and when a vertical scroll step is large.
 * Vertical scrolling can be switched off, in which case a throttled hint is shown. The snap helper
 * and child listener are wired up only once the RecyclerView attaches.
 */
package com.module.livepull.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import baseres.R
import com.android.lib.utils.ResourceUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.ToastUtils
import live.control.ProgressListener
import app.log.Logger

@Suppress("MemberVisibilityCanBePrivate")
class ViewPagerLayoutManager : LinearLayoutManager {
    private var snapHelper: PagerSnapHelper? = null
    private var pageListener: ProgressListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last dx or dy passed to a scroll method; its sign decides the direction reported on detach.
     */
    private var scrollVaule = 0
    private var pastPosition = 0
    /**
     * Snapped page position recorded when a drag or settle begins, used by onPositionChanged.
     */
    private var currentPosition = 0
    private var autoScroll: Boolean = true
    /**
     * A mode of 8 suppresses the hint when scrolling is disabled.
     */
    private var mode: Int? = 5

    constructor(context: Context?, orientation: Int) : super(context, orientation, false) {
        initSnapHelper()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        initSnapHelper()
    }

    private fun initSnapHelper() {
        snapHelper = PagerSnapHelper()
    }

    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = super.canScrollVertically()

    fun setAutoScroll(autoScroll: Boolean, mode: Int? = 5) {
        this.autoScroll = autoScroll
        this.mode = mode
    }

    fun setPageListener(listener: ProgressListener?) {
        pageListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Removing before adding keeps a single registration when the same RecyclerView is
        // attached again.
        snapHelper?.attachToRecyclerView(view)
        recyclerView = view
        recyclerView?.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        recyclerView?.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An IndexOutOfBoundsException during layout is caught and dropped, so the pass ends
        // without rethrowing.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    private val mChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            // A zero or forward delta reports true and a negative delta reports false; a view
            // detached with no scroll since the last delta also counts as true.
            if (scrollVaule >= 0) {
                if (pageListener != null) {
                    val position = getPosition(view)
                    Logger.debug("onPageRelease--true-->$position","ChildAttachState")
                    pageListener?.onStateUpdate(true, position)
                }
            } else if (pageListener != null) {
                val position = getPosition(view)
                Logger.debug("onPageRelease--false-->$position","ChildAttachState")
                pageListener?.onStateUpdate(false, position)
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            // Fires whenever an attach leaves exactly one child, as when the first page of an
            // initial layout arrives.
            if (pageListener != null && childCount == 1) {
                pageListener?.onInitComplete()
                Logger.debug("onInitComplete---->","ChildAttachState")
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                snapHelper?.findSnapView(this)?.let {
                    val position = getPosition(it)
                    // For example, with 5 items, settling on position 4 reports true for the last
                    // page.
                    pageListener?.onSwitchChanged(position, position == itemCount - 1)
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                snapHelper?.findSnapView(this)?.let {
                    currentPosition = getPosition(it)
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                snapHelper?.findSnapView(this)?.let {
                    currentPosition = getPosition(it)
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The delta is recorded even in vertical orientation, where 0 is passed on so no
        // horizontal movement happens.
        scrollVaule = dx
        return if (orientation == RecyclerView.HORIZONTAL) {
            super.scrollHorizontallyBy(dx, recycler, state)
        } else {
            super.scrollHorizontallyBy(0, recycler, state)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollVaule = dy
        return if (orientation == RecyclerView.VERTICAL) {
            if (autoScroll) {
                // Only steps larger than 100px in either direction are reported; dy = 120 or dy =
                // -101 notifies the listener, dy = 100 does not.
                if (Math.abs(scrollVaule)>100) {
                    pageListener?.onPositionChanged(currentPosition, scrollVaule)
                }
                super.scrollVerticallyBy(dy, recycler, state)
            } else {
                // scrolling is disabled: report dy as consumed without moving and show a hint at most every 3 s
                if (!ClickUtils.isFastClick(0,3000)){
                    // A null mode still shows the hint; only 8 hides it.
                    if (mode == null || mode != 8){
                        ToastUtils.showSafely(ResourceUtils.getString(R.string.scroll_disabled_tip))
                    }
                }
                dy
            }
        } else {
            // In horizontal orientation vertical deltas are passed on as 0, so nothing moves
            // vertically.
            super.scrollVerticallyBy(0, recycler, state)
        }
    }
}
