/*
 * Lets the user drag one of two tagged child panels sideways and settles it at a resting spot on
 * release, with the other panel following edge to edge. A ViewDragHelper built in init captures,
 * clamps and settles the dragged child. Its position callback moves the partner child and records
 * both children's bounds, which onLayout reuses while a drag or settle is running, so a layout
 * pass mid-drag does not snap the panels back. When idle, onLayout places each panel on-screen or
 * one width off-screen, based on where it sits. Every touch also goes to a gesture detector that
 * reports taps to a LiveTapListener, and the helper, detector and listener are set aside on detach
 * and restored on attach.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class LivePullPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in onFinishInflate only when exactly two children are inflated; otherwise both stay
     * null, and the partner-follow and bounds-recording steps are skipped.
     */
    private var firstChild: View? = null
    private var secondChild: View? = null
    private var dragHelper: ViewDragHelper?
    private var dragState = 0
    private var liveTapListener: LiveTapListener? = null
    /**
     * True only during onLayout, so that requestLayout calls made while children are laid out are
     * dropped instead of scheduling another pass.
     */
    private var inLayout = false
    /**
     * Passed to ViewDragHelper.create, where a larger value lowers the touch slop needed before a
     * drag starts.
     */
    private val sensitivity = 1.0f
    /**
     * Last left, top, right and bottom of firstChild as recorded after a drag move; the entries
     * stay null until the first move, and onLayout skips the child while any entry is null.
     */
    private val leftBounds = arrayOfNulls<Int>(4)
    private val rightBounds = arrayOfNulls<Int>(4)
    /**
     * Makes only the very first idle layout park the "left" child off-screen; later layouts keep
     * it where it ended up.
     */
    private var firstLayout = true
    var mGestureDetector: GestureDetectorCompat? = null
    /**
     * Hold the helper, detector and listener between detach and the next attach, while the live
     * fields are null.
     */
    private var detachedDragHelper: ViewDragHelper? = null
    private var detachedGestureDetector: GestureDetectorCompat? = null
    private var detachedTapListener: LiveTapListener? = null

    init {
        dragHelper = ViewDragHelper.create(this@LivePullPreview, sensitivity, object : ViewDragHelper.Callback() {
            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int
            ): Int {
                // Keeps a "left" child within [-measuredWidth, paddingLeft] and a "right" child
                // within [paddingLeft, 2*measuredWidth - child.width - paddingLeft]; with width
                // 1080, padding 0 and a full-width child, both ranges come to roughly one screen
                // width of travel (-1080..0 and 0..1080).
                val childTag = child.tag
                // A child with neither tag gets 0, so it can be captured but stays pinned at x 0.
                var newLeft = 0
                if (childTag == "left") {
                    val maxLeft = -measuredWidth
                    val minLeft = paddingLeft
                    newLeft = Math.min(Math.max(left, maxLeft), minLeft)
                }
                if (childTag == "right") {
                    val minLeft = paddingLeft
                    val maxLeft =
                        measuredWidth * 2 - child.width - paddingLeft
                    newLeft = Math.min(Math.max(left, minLeft), maxLeft)
                }
                return newLeft
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                dragState = state
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                val tag = changedView.tag
                // offsetLeftAndRight shifts by the gap between the two edges, so the right panel's
                // left edge lands on the dragged left panel's right edge, and vice versa below.
                if (tag == "left") {
                    if (secondChild != null) {
                        secondChild!!.offsetLeftAndRight(changedView.right - secondChild!!.left)
                    }
                }
                if (tag == "right") {
                    if (firstChild != null) {
                        firstChild!!.offsetLeftAndRight(changedView.left - firstChild!!.right)
                    }
                }
                // Recorded after both panels have moved, so onLayout can put them back exactly
                // here if a layout happens before settling ends.
                if (secondChild != null) {
                    rightBounds[0] = secondChild!!.left
                    rightBounds[1] = secondChild!!.top
                    rightBounds[2] = secondChild!!.right
                    rightBounds[3] = secondChild!!.bottom
                }
                if (firstChild != null) {
                    leftBounds[0] = firstChild!!.left
                    leftBounds[1] = firstChild!!.top
                    leftBounds[2] = firstChild!!.right
                    leftBounds[3] = firstChild!!.bottom
                }
            }

            override fun tryCaptureView(
                child: View,
                pointerId: Int
            ): Boolean {
                // Any child under the pointer can be captured, whatever its tag.
                return true
            }

            override fun onViewReleased(
                releasedChild: View,
                xvel: Float,
                yvel: Float
            ) {
                super.onViewReleased(releasedChild, xvel, yvel)
                val tag = releasedChild.tag
                // Only the release position decides the target; the velocities are not used. By
                // default, a "right" child returns to paddingLeft and any other child returns to
                // 0.
                var leftBound = if (tag == "right") paddingLeft else 0
                if (tag == "left") {
                    // A "left" child released more than 200px short of the parent's right edge is
                    // hidden one width to the left. For example, with width 1080 and child right
                    // at 800, the gap is 280, so it goes to -1080; otherwise it settles flush at
                    // width - child.width - paddingLeft.
                    if (this@LivePullPreview.width - releasedChild.right > 200) {
                        leftBound = -this@LivePullPreview.width // 隐藏
                    } else {
                        leftBound =
                            this@LivePullPreview.width - releasedChild.width - paddingLeft
                    }
                }
                if (tag == "right") {
                    // A "right" child past a quarter of the width is pushed off to the right. For
                    // example, with width 1080, left at 300 > 270 and a full-width child, it goes
                    // to 2160 - 1080 = 1080.
                    if (releasedChild.left > this@LivePullPreview.width / 4) {
                        leftBound =
                            this@LivePullPreview.width * 2 - releasedChild.width - paddingLeft
                    }
                }
                // This only starts the settle; computeScroll advances it frame by frame after this
                // invalidate.
                dragHelper?.settleCapturedViewAt(leftBound, releasedChild.top)
                invalidate()
            }
        })
        // A double tap reports once through onDoubleTap, because GestureDetector fires
        // onSingleTapConfirmed only for a tap not followed by a second one.
        mGestureDetector =
            GestureDetectorCompat(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        liveTapListener?.onTap()
                        return super.onDoubleTap(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        liveTapListener?.onTap()
                        return super.onSingleTapConfirmed(e)
                    }
                })
    }

    override fun computeScroll() {
        dragHelper?.let{
            // continueSettling moves the view one step and returns true while it is still moving,
            // so the next frame is requested; nothing happens while the helper is detached and
            // null.
            if (it.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each field is restored only if it is still null, so a listener set while detached is not
        // overwritten.
        if (dragHelper == null) dragHelper = detachedDragHelper
        if (mGestureDetector == null) mGestureDetector = detachedGestureDetector
        if (liveTapListener == null) liveTapListener = detachedTapListener
    }

    override fun onDetachedFromWindow() {
        // The elvis fallback keeps a value already set aside if detach runs again while the live
        // field is still null.
        detachedTapListener = liveTapListener ?: detachedTapListener
        liveTapListener = null
        detachedGestureDetector = mGestureDetector ?: detachedGestureDetector
        mGestureDetector = null
        // These are only created in init, so they are kept aside on detach and restored when the
        // view is attached again.
        detachedDragHelper = dragHelper ?: detachedDragHelper
        dragHelper = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 2) {
            firstChild = getChildAt(0)
            secondChild = getChildAt(1)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        // While detached, the helper is null and the FrameLayout default decides.
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        inLayout = true
        // At rest, each panel is snapped to one of two positions from where it currently is;
        // during a drag or settle, the bounds recorded by the drag callback are reapplied.
        if (dragState == ViewDragHelper.STATE_IDLE) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) {
                    continue
                }
                val tag = child.tag
                if (tag == "left") {
                    // 初始化应该在屏幕之外
                    if (firstLayout) {
                        firstLayout = false
                        // Parks the "left" panel one full width off-screen on the left, in parent
                        // coordinates, with height b - t.
                        child.layout(-width, 0, 0, b - t)
                    } else {
                        // Only a "left" panel sitting exactly at 0 stays visible; any other left
                        // value sends it back off-screen.
                        if (child.left == 0) {
                            child.layout(
                                0,
                                0,
                                0 + width,
                                b - t
                            )
                        } else {
                            child.layout(
                                -width,
                                0,
                                0,
                                b - t
                            )
                        }
                    }
                }
                if (tag == "right") {
                    // A "right" panel stays off-screen only if its left is exactly the width;
                    // anything else brings it back to 0..width.
                    if (child.left == width) {
                        child.layout(
                            width,
                            0,
                            width * 2,
                            b - t
                        )
                    } else {
                        child.layout(
                            0,
                            0, width,
                            b - t
                        )
                    }
                }
            }
        } else {
            // Runs while dragging or settling; the layout is rebuilt from the recorded bounds
            // rather than from the children's current frames.
            for (i in 0 until childCount) {
                val child = this.getChildAt(i)
                if (child.visibility == GONE) {
                    continue
                }
                val tag = child.tag
                if (tag == "left") {
                    val left = leftBounds[0]
                    val top = leftBounds[1]
                    val right = leftBounds[2]
                    val bottom = leftBounds[3]
                    if (left != null && top != null && right != null && bottom != null) child.layout(
                        left,
                        top, right, bottom
                    )
                }
                if (tag == "right") {
                    val left = rightBounds[0]
                    val top = rightBounds[1]
                    val right = rightBounds[2]
                    val bottom = rightBounds[3]
                    if (left != null && top != null && right != null && bottom != null) child.layout(
                        left,
                        top, right, bottom
                    )
                }
            }
        }
        inLayout = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper?.processTouchEvent(event)
        mGestureDetector?.onTouchEvent(event)
        // Always consumes the event, so the helper and detector keep receiving the MOVE and UP
        // events of the same gesture.
        return true
    }

    override fun requestLayout() {
        if (!inLayout) {
            super.requestLayout()
        }
    }

    fun setLiveTapListener(mLiveTap: LiveTapListener) {
        // Replaces any earlier listener; if set while detached, onAttachedToWindow keeps it
        // because the field is no longer null.
        liveTapListener = mLiveTap
    }

    interface LiveTapListener {
        fun onTap()
    }

}
