/*
 * A FrameLayout that drags its first two children sideways as a linked pair through a
 * ViewDragHelper. Before any drag, the first child is laid out one full width to the left of the
 * second. Each move of either child shifts the other by the same delta, then records both
 * positions. Later layout passes restore those positions instead of resetting them. On release,
 * the second child settles at left 0 or left equal to the width, and computeScroll advances that
 * animation frame by frame. The empty flag is only stored and returned here.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class LiveViewDrawHelper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var dragHelper: ViewDragHelper? = null
    private var firstView: View? = null
    private var secondView: View? = null
    private var boundsValid = false
    /**
     * Both arrays hold left, top, right, bottom in that order; they are filled together and read
     * only once boundsValid is true.
     */
    private val firstBounds = arrayOfNulls<Int>(4)
    private val secondBounds = arrayOfNulls<Int>(4)
    private var measuredWidth = 0
    private var measuredHeight = 0

    private var viewEmpty = true

    init {
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                var left = left
                // With width 1080, the second child's left stays in 0..1080 and the first child's
                // left stays in -1080..0, so the pair never separates past one screen.
                if (child == secondView) {
                    if (left <= 0) {
                        left = 0
                    } else if (left >= measuredWidth) {
                        left = measuredWidth
                    }
                } else if (child == firstView) {
                    if (left <= -measuredWidth) {
                        left = -measuredWidth
                    } else if (left >= 0) {
                        left = 0
                    }
                }
                return left
            }

            // A nonzero range lets the helper treat a horizontal slop as a drag to intercept.
            override fun getViewHorizontalDragRange(child: View): Int {
                return measuredWidth
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)

            }

            override fun onViewPositionChanged(
                changedView: View, left: Int, top: Int, dx: Int, dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // Assumes both children exist; the partner is re-laid out by the same dx/dy, so
                // the gap between them stays one width.
                if (changedView == secondView) {
                    val fLeft = firstView!!.left + dx
                    val fTop = firstView!!.top + dy
                    val fRight = firstView!!.right + dx
                    val fBottom = firstView!!.bottom + dy
                    firstView?.layout(fLeft, fTop, fRight, fBottom)
                } else if (changedView == firstView) {
                    val sLeft = secondView!!.left + dx
                    val sTop = secondView!!.top + dy
                    val sRight = secondView!!.right + dx
                    val sBottom = secondView!!.bottom + dy
                    secondView?.layout(sLeft, sTop, sRight, sBottom)
                }
                // Snapshot taken after every move, including settle frames, so onLayout can
                // reapply it.
                secondBounds[0] = secondView?.getLeft()
                secondBounds[1] = secondView?.getTop()
                secondBounds[2] = secondView?.getRight()
                secondBounds[3] = secondView?.getBottom()
                firstBounds[0] = firstView?.getLeft()
                firstBounds[1] = firstView?.getTop()
                firstBounds[2] = firstView?.getRight()
                firstBounds[3] = firstView?.getBottom()
                boundsValid = true

            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                // First picks a target by position: with width 1080, a second child at left 300 (<
                // 540) returns to 0.
                if (secondView?.getLeft() ?: 0 < (measuredWidth / 2)) {
                    dragHelper?.smoothSlideViewTo(secondView!!, 0, 0)
                    ViewCompat.postInvalidateOnAnimation(this@LiveViewDrawHelper)
                } else {
                    dragHelper?.smoothSlideViewTo(secondView!!, measuredWidth, 0)
                    ViewCompat.postInvalidateOnAnimation(this@LiveViewDrawHelper)
                }

                // A fling faster than 200 px/s then re-targets the slide: left 300 with xvel 500
                // ends at 1080 instead. The second child is slid even when the first was released,
                // and the first follows through onViewPositionChanged.
                if (xvel > 200.0f) {
                    dragHelper?.smoothSlideViewTo(secondView!!, measuredWidth, 0)
                    ViewCompat.postInvalidateOnAnimation(this@LiveViewDrawHelper)
                } else if (xvel < -200.0f) {
                    dragHelper?.smoothSlideViewTo(secondView!!, 0, 0)
                    ViewCompat.postInvalidateOnAnimation(this@LiveViewDrawHelper)
                }
            }

            // Only the two tracked children can be captured; any other child is ignored.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return firstView == child || secondView == child
            }
        })
    }

    override fun computeScroll() {
        super.computeScroll()
        // Keeps requesting frames until the helper reports the settle is finished.
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun isViewEmpty(): Boolean {
        return viewEmpty
    }

    fun setViewEmpty(empty: Boolean) {
        viewEmpty = empty
    }

    override fun onDetachedFromWindow() {
        // Ends any drag or settle in progress; the helper stays for use after reattachment.
        dragHelper?.abort()
        super.onDetachedFromWindow()
    }

    /**
     * Requires at least two children, taken by index; the drag callbacks dereference both with !!.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        firstView = getChildAt(0)
        secondView = getChildAt(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The helper decides interception; the super fallback applies only when no helper exists.
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super places both children at the origin. Until a drag has run, the first child is then
        // moved off-screen to the left, leaving the second visible.
        super.onLayout(changed, left, top, right, bottom)
        if (boundsValid) {
            val fLeft: Int? = firstBounds[0]
            val fTop: Int? = firstBounds[1]
            val fRight: Int? = firstBounds[2]
            val fBottom: Int? = firstBounds[3]
            val sLeft: Int? = secondBounds[0]
            val sTop: Int? = secondBounds[1]
            val sRight: Int? = secondBounds[2]
            val sBottom: Int? = secondBounds[3]
            // Saved bounds override the normal layout, so a relayout mid-drag or after settling
            // keeps the pair where it was.
            if (fLeft != null && fTop != null && fRight != null && fBottom != null && sLeft != null && sTop != null && sRight != null && sBottom != null) {
                firstView?.layout(fLeft, fTop, fRight, fBottom)
                secondView?.layout(sLeft, sTop, sRight, sBottom)
            }
        } else {
            firstView?.layout(-width, 0, 0, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These cached sizes serve as the clamp bound, the drag range and the release midpoint.
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
    }

    /**
     * Touch-down coordinates, used to judge whether the following moves are mainly horizontal.
     */
    var mDownX = 0f
    var mDownY = 0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            dragHelper?.processTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Down at (100,100) and a move to (160,120) give 60 > 20, so ancestors are
                    // told to stop intercepting.
                    if (Math.abs(event.x - mDownX) > Math.abs(event.y - mDownY)) {
                        this.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        // Every event is consumed, so the moves and the release keep reaching the helper after a
        // down.
        return true
    }
}
