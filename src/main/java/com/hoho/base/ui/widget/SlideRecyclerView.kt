/*
 * A RecyclerView whose rows can be slid left to reveal a second child, then snap open or shut when
 * the finger lifts. On a down event, onInterceptTouchEvent finds the touched row with
 * pointToPosition, closes any other open row, and takes the reveal width from the row's second
 * child. A fast or clearly horizontal move makes it intercept, and onTouchEvent then moves the row
 * by finger deltas. On up or cancel it starts the Scroller, which computeScroll applies frame by
 * frame. The fields carry one gesture's state between these calls, and pointToPosition casts the
 * layout manager to LinearLayoutManager.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "SlideRecyclerView"
        private const val INVALID_POSITION = -1
        private const val NO_VALUE = -1
        /**
         * Horizontal speed in pixels per second; it decides both when to intercept and which way a
         * released row snaps.
         */
        private const val MIN_FLING_VELOCITY = 300
    }

    private var velocityTracker: VelocityTracker? = null // 速度追踪器
    /**
     * Kept between calls so pointToPosition can reuse one Rect instead of allocating one on every
     * down event.
     */
    private var hitRect: Rect? = null
    private lateinit var scroller: Scroller // 滑动控制器，在computeScroll方法中使用

    private var lastX = 0f
    private var downX = 0f
    private var downY = 0f
    private var isSliding = false // 是否正在滑动
    /**
     * Stays set after a gesture ends, so closeItem and the next down event can still reach the row
     * that was left open.
     */
    private var slideView: ViewGroup? = null // 正在编辑的view
    private var slidePosition = 0  // 正在编辑的item position
    /**
     * NO_VALUE here means the touched row cannot slide, and onTouchEvent then ignores horizontal
     * moves.
     */
    private var maxScrollX = 0  // item可滑动的最大位移
    private var touchSlop = 0

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        scroller = Scroller(context)
    }


    /**
     * The tracker is created on first use and collects every event of the gesture until
     * recycleVelocityTracker releases it.
     */
    private fun addVelocityTrackerEvent(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    /**
     * 回收VelocityTracker
     */
    private fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker?.clear()
            velocityTracker?.recycle()
            velocityTracker = null
        }
    }

    /**
     * 关闭正在编辑的item
     */
    fun closeItem() {
        // Snaps the row shut at once, with no animation.
        if (slideView != null) {
            if (slideView!!.scrollX != 0) {
                slideView!!.scrollTo(0, 0)
            }
        }
    }

    /**
     * scroller在开始滑动startScroller后，即使slide滑动到了终点也不会调用computeScroll方法，直到调用invalidate
     */
    override fun computeScroll() {
        // 返回true表示滚动还没有结束，返回false表示滚动已经结束
        if (scroller.computeScrollOffset()) {
            // Moves the row to the scroller's current offset; invalidate schedules another frame,
            // so this repeats until computeScrollOffset returns false.
            slideView?.scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    /**
     * 通过RecyclerView的坐标获取position
     */
    fun pointToPosition(x: Int, y: Int): Int {
        val layoutManager = layoutManager as LinearLayoutManager?
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        var hitRect = hitRect
        if (hitRect == null) {
            hitRect = Rect()
            this.hitRect = hitRect
        }
        // Children are checked from last to first so the one drawn on top wins where rows overlap.
        // For example, with first visible position 5 and a hit on child index 2, the result is 7.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == VISIBLE) {
                child.getHitRect(hitRect)
                if (hitRect.contains(x, y)) {
                    return firstPosition + i
                }
            }
        }
        return INVALID_POSITION
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        addVelocityTrackerEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a snap that is still running, so the new gesture starts from the row's
                // current offset.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                lastX = x.toFloat()
                downX = lastX
                downY = y.toFloat()

                slidePosition = pointToPosition(x, y) // 根据坐标获得position
                if (slidePosition == INVALID_POSITION) { // 无效position
                    // No row is under the finger, so slidePosition stays INVALID_POSITION and
                    // onTouchEvent will not slide anything in this gesture.
                    return super.onInterceptTouchEvent(ev)
                }
                val old = slideView // 原来的正在编辑的view先复制出来，用于对比
                val layoutManager = layoutManager as? LinearLayoutManager
                val firstVisibleItemPosition =
                    layoutManager?.findFirstVisibleItemPosition() ?: 0
                // Turns the adapter position back into a child index, the reverse of
                // pointToPosition. The cast requires every row's root view to be a ViewGroup.
                slideView = getChildAt(slidePosition - firstVisibleItemPosition) as ViewGroup
                if (null != old && slideView !== old) { // 需要编辑的不是原来的item，先恢复原来的item
                    if (old.scrollX != 0) {
                        old.scrollTo(0, 0)
                    }
                }
                // For example, a row holding content plus a 200 px wide button gives maxScrollX
                // 200. Any other child count gives NO_VALUE.
                maxScrollX = if (slideView?.childCount == 2) {
                    slideView?.getChildAt(1)?.width ?: 0
                } else {
                    NO_VALUE
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Units of 1000 give velocities in pixels per second.
                velocityTracker?.computeCurrentVelocity(1000) // 单位1秒
                val xVelocity = velocityTracker?.xVelocity ?: 0f
                val yVelocity = velocityTracker?.yVelocity ?: 0f
                // Intercepts on a horizontal fling faster than 300 px/s that beats the vertical
                // speed, or once horizontal travel from the down point reaches touch slop and
                // exceeds vertical travel. Returning true sends the rest of the gesture to
                // onTouchEvent.
                if (abs(xVelocity) > MIN_FLING_VELOCITY && abs(xVelocity) > abs(yVelocity)) {
                    isSliding = true
                    return true
                }
                if (abs(x - downX) >= touchSlop && abs(x - downX) > abs(y - downY)) {
                    isSliding = true
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                recycleVelocityTracker()
            }

        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only a gesture that was intercepted as a slide on a real row is handled here; anything
        // else falls through to closeItem below.
        if (isSliding && slidePosition != INVALID_POSITION) {
            val x = ev.x
            addVelocityTrackerEvent(ev)

            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (maxScrollX == NO_VALUE) { // 不能编辑，直接返回
                        return true
                    }
                    // dx is positive when the finger moves left, which raises scrollX and reveals
                    // more. A step that would leave the range (0, maxScrollX] is dropped, not
                    // clamped: with scrollX 190, max 200 and dx 15, the row does not move. lastX
                    // is still updated.
                    val dx = lastX - x
                    if (slideView != null
                        && slideView!!.scrollX + dx <= maxScrollX
                        && slideView!!.scrollX + dx > 0
                    ) {
                        slideView?.scrollBy(dx.toInt(), 0)
                    }
                    lastX = x
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (maxScrollX != NO_VALUE) {
                        val scrollX = slideView?.scrollX ?: 0
                        velocityTracker?.computeCurrentVelocity(1000)
                        val xVelocity = velocityTracker?.xVelocity ?: 0f
                        val xOffset = maxScrollX

                        // A leftward fling opens the row fully and a rightward fling closes it.
                        // Otherwise the row snaps to the nearer end: with max 200, scrollX 120
                        // opens and 80 closes. The duration in ms equals the distance in pixels.
                        when {
                            xVelocity < -MIN_FLING_VELOCITY -> {
                                scroller
                                    .startScroll(
                                        scrollX,
                                        0,
                                        xOffset - scrollX,
                                        0,
                                        abs(xOffset - scrollX)
                                    )
                            }

                            xVelocity >= MIN_FLING_VELOCITY -> {
                                scroller
                                    .startScroll(
                                        scrollX,
                                        0,
                                        -scrollX,
                                        0,
                                        abs(scrollX)
                                    )
                            }

                            else -> {
                                if (scrollX >= maxScrollX / 2) {
                                    scroller
                                        .startScroll(
                                            scrollX,
                                            0,
                                            xOffset - scrollX,
                                            0,
                                            abs(xOffset - scrollX)
                                        )
                                } else {
                                    scroller
                                        .startScroll(
                                            scrollX,
                                            0,
                                            -scrollX,
                                            0,
                                            abs(scrollX)
                                        )
                                }
                            }
                        }
                        // The Scroller only produces offsets when computeScroll runs, and
                        // invalidate is what triggers it.
                        invalidate()
                    }

                    // Clears the per-gesture state but keeps slideView, so the open row can still
                    // be closed later.
                    maxScrollX = NO_VALUE
                    isSliding = false
                    slidePosition = INVALID_POSITION
                    recycleVelocityTracker()
                }
            }
            return true
        }

        // Any touch handled outside a slide, such as a vertical scroll, snaps the open row shut
        // and discards the tracker.
        closeItem()
        recycleVelocityTracker()
        return super.onTouchEvent(ev)
    }


}
