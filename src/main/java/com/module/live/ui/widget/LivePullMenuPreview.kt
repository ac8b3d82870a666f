/*
 * Hosts three stacked panels (a left panel, a right panel and a menu) and moves them sideways with
 * a ViewDragHelper. The left and right panels are chained, so dragging one shifts the other to
 * stay edge to edge. The menu slides in from the right edge, either by drag or by scroll events
 * from a GestureDetector. A release, or a call to showMenu, hideMenu, settleMenu or
 * slideLeftPanel, starts a settle animation that computeScroll drives, and menu moves are reported
 * to a MenuListener. During a drag or settle, each move records the panel bounds, and onLayout
 * restores them so a layout pass doesn't snap the panels back to their rest positions.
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
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.logDebug
import kotlin.math.min

/**
 * Panels are found by their tag in the drag and layout code, but by child index in
 * onFinishInflate.
 */
class LivePullMenuPreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Compared with child.tag using ==, which for strings is an equals check, so a child's tag
     * must be one of these exact strings to be clamped, chained or laid out.
     */
    companion object {
        const val LEFT_TAG = "left"
        const val RIGHT_TAG = "right"
        const val MENU_TAG = "menu"
    }

    /**
     * Passed to ViewDragHelper.create, where the touch slop is scaled by its inverse, so 1.0 keeps
     * the platform default slop.
     */
    private val dragSensitivity = 1.0f

    private var leftPanel: View? = null
    private var rightPanel: View? = null
    private var menuPanel: View? = null

    /**
     * Mirrors the ViewDragHelper state; 0 is STATE_IDLE, which onLayout uses to choose rest
     * positions over recorded bounds.
     */
    private var scrollState: Int = 0
    private var menuListener: MenuListener? = null
    /**
     * Makes the very first layout place the left panel off screen at -width, whatever its current
     * position.
     */
    private var leftPending: Boolean = true
    var mGestureDetector: GestureDetectorCompat? = null
    /**
     * Set in init to 90dp minus 28dp; settleMenu and onScroll compare the menu's exposed width
     * against it.
     */
    var mMenuSpan = 0
    var mMenuArrowSpan = 0

    /**
     * Cleared by the first scroll that exposes more than mMenuSpan, so onMenuArrowHidden fires
     * once per capture.
     */
    var isMenuStartShow = true
    var isMenuHidden = true
        private set

    /**
     * Each array holds left, top, right and bottom, and stays null until the first drag records
     * it.
     */
    private val leftBounds = arrayOfNulls<Int>(4)
    private val rightBounds = arrayOfNulls<Int>(4)
    private val menuBounds = arrayOfNulls<Int>(4)

    /**
     * Nullable so onDetachedFromWindow can drop it; every use is a safe call.
     */
    private var dragHelper: ViewDragHelper? =
        ViewDragHelper.create(this, dragSensitivity, object : ViewDragHelper.Callback() {

            // Returns true for every child and pointer, so any panel under the finger can be
            // dragged.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Any capture resets both flags. Releasing the menu, settleMenu or showMenu then
                // sets isMenuHidden to match where the menu ends up.
                isMenuStartShow = true
                isMenuHidden = true

                return true
            }

            // A child without a known tag gets 0, pinning it to the left edge; with width 1080 and
            // no padding, the left panel is limited to -1080..0, and a full-width right panel to
            // 0..1080.
            override fun clampViewPositionHorizontal(
                child: View, left: Int, dx: Int
            ): Int {
                var leftBound = 0
                val state = child.tag
                if (state == LEFT_TAG) {
                    val leftLimit = -measuredWidth
                    val rightLimit = 0 + paddingLeft
                    leftBound = min(Math.max(left, leftLimit), rightLimit)
                }

                if (state == RIGHT_TAG) {
                    val leftLimit = 0 + paddingLeft
                    val rightLimit = measuredWidth * 2 - child.width - paddingLeft
                    leftBound = min(Math.max(left, leftLimit), rightLimit)
                    // While the menu is partly pulled out, the right panel stays in place
                    val menuLeft = menuPanel?.left ?: -1
                    // A missing menu gives -1, and a menu at 0 or at the full width doesn't pin
                    // the panel.
                    if (menuLeft in 1 until measuredWidth) leftBound = 0
                }

                if (state == MENU_TAG) {
                    val leftLimit = 0
                    val rightLimit = measuredWidth
                    leftBound = min(Math.max(left, leftLimit), rightLimit)
                }

                return leftBound
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                scrollState = state
            }

            // Keeps the two side panels joined: if the left panel is dragged so its right edge is
            // at 300, the right panel's left edge moves from 0 to 300.
            override fun onViewPositionChanged(
                changedView: View, left: Int, top: Int, dx: Int, dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                val tag = changedView.tag
                if (tag == LEFT_TAG) {
                    val tagView = rightPanel
                    if (tagView != null) {
                        tagView.offsetLeftAndRight(changedView.right - tagView.left)
                    }
                }

                if (tag == RIGHT_TAG) {
                    val tagView = leftPanel
                    if (tagView != null) {
                        // The reverse link: the left panel's right edge is moved onto the right
                        // panel's new left edge.
                        tagView.offsetLeftAndRight(changedView.left - tagView.right)
                    }
                }

                // Left and right bounds are recorded here so a layout pass mid-drag keeps them in
                // place. Menu bounds are recorded below and also in onScroll.
                val menuView = menuPanel
                if (menuView != null) {
                    menuBounds[0] = menuView.left
                    menuBounds[1] = menuView.top
                    menuBounds[2] = menuView.right
                    menuBounds[3] = menuView.bottom
                }
                if (tag != MENU_TAG) {
                    val tagView = rightPanel
                    if (tagView != null) {
                        rightBounds[0] = tagView.left
                        rightBounds[1] = tagView.top
                        rightBounds[2] = tagView.right
                        rightBounds[3] = tagView.bottom
                    }

                    val tagView2 = leftPanel
                    if (tagView2 != null) {
                        leftBounds[0] = tagView2.left
                        leftBounds[1] = tagView2.top
                        leftBounds[2] = tagView2.right
                        leftBounds[3] = tagView2.bottom
                    }
                }
            }

            // Picks a resting point from the release position alone; the velocities are not used.
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                val tag = releasedChild.tag
                val leftLimit = 0 + paddingLeft
                val rightLimit = width - paddingLeft

                if (tag == LEFT_TAG) {
                    // A gap of more than 200 raw pixels closes the panel. With width 1080 and the
                    // right edge released at 900, the gap is 180, so the panel settles at 0 (full
                    // width, no padding).
                    val target = if (width - releasedChild.right > 200) {
                        -width
                    } else {
                        width - releasedChild.width - paddingLeft
                    }
                    dragHelper?.settleCapturedViewAt(target, releasedChild.top)
                    invalidate()
                }

                if (tag == RIGHT_TAG) {
                    // Past a quarter of the width, the panel moves off to the right. With width
                    // 1080, a release at 300 is past 270, so the panel goes to 1080; otherwise it
                    // returns to the padding edge.
                    val target = if (releasedChild.left > width / 4) {
                        width * 2 - releasedChild.width - paddingLeft
                    } else {
                        0 + paddingLeft
                    }
                    dragHelper?.settleCapturedViewAt(target, releasedChild.top)
                    invalidate()
                    // Lets a menu pulled partway out during the same gesture finish opening or
                    // closing.
                    settleMenu()
                }

                if (tag == MENU_TAG) {
                    // A release more than a quarter of the width from the left edge hides the
                    // menu; for example, 300 of 1080 hides it.
                    val target = if (releasedChild.left > width / 4) {
                        rightLimit
                    } else {
                        leftLimit
                    }
                    // The flag is set before the settle starts, so the listener and later layouts
                    // see the final state.
                    isMenuHidden = target == rightLimit
                    dragHelper?.settleCapturedViewAt(target, releasedChild.top)
                    invalidate()
                    menuListener?.onMenuStateChanged(isMenuHidden)
                }
            }
        })

    init {
        mGestureDetector =
            GestureDetectorCompat(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // The detector confirms a single tap only when no second tap follows, so
                    // either tap kind gives one onTap.
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        menuListener?.onTap()
                        return super.onDoubleTap(e)
                    }

                    override fun onScroll(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        distanceX: Float,
                        distanceY: Float
                    ): Boolean {
                        // Runs only when the left panel's right edge and the right panel's left
                        // edge are both at 0. distanceX is positive when the finger moves left, so
                        // a menu at 1080 with distanceX 20 moves to 1060. The check keeps the
                        // menu's left edge above 0.
                        if (isLeftOpen && isRightOpen && menuPanel != null && menuPanel!!.left - distanceX > 0) {

                            menuPanel?.offsetLeftAndRight(-distanceX.toInt())
                            // With a density of 3, mMenuSpan is 186px; a menu at 880 in a
                            // 1080-wide view exposes 200, which passes.
                            val showScrollArrow = (mMenuSpan < width - menuPanel!!.left)
                            if (showScrollArrow && isMenuStartShow) {
                                isMenuStartShow = false
                                menuListener?.onMenuArrowHidden()

                            }

                            // Recorded here as well, because this move bypasses ViewDragHelper's
                            // position callback.
                            menuBounds[0] = menuPanel!!.left
                            menuBounds[1] = menuPanel!!.top
                            menuBounds[2] = menuPanel!!.right
                            menuBounds[3] = menuPanel!!.bottom
                        }

                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        menuListener?.onTap()
                        return super.onSingleTapConfirmed(e)
                    }
                })
        mMenuSpan = dpToPx(90)
        mMenuArrowSpan = dpToPx(28)
        // Leaves the span beyond the arrow area, e.g. 62dp worth of pixels.
        mMenuSpan -= mMenuArrowSpan
        isMenuHidden = true
    }

    /**
     * Advances any settle started by settleCapturedViewAt or smoothSlideViewTo, and reposts a
     * frame while the view is still moving.
     */
    override fun computeScroll() {
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun setMenuListener(mLiveTap: MenuListener) {
        menuListener = mLiveTap
    }

    /**
     * True only when the left panel's right edge is exactly 0, its off-screen rest position.
     */
    val isLeftOpen: Boolean
        get() {
            val leftPanel = leftPanel
            return leftPanel != null && leftPanel.right == 0
        }

    /**
     * True only when the right panel's left edge is exactly 0.
     */
    val isRightOpen: Boolean
        get() {
            val rightPanel = rightPanel
            return rightPanel != null && rightPanel.left == 0
        }

    /**
     * Drops the listener, detector and helper before the parent's detach, and the panel references
     * after it.
     */
    override fun onDetachedFromWindow() {
        menuListener = null
        mGestureDetector = null
        dragHelper = null
        super.onDetachedFromWindow()
        leftPanel = null
        rightPanel = null
        menuPanel = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With any other child count the panel fields stay null, and the methods that need them do
        // nothing.
        if (childCount == 3) {
            leftPanel = getChildAt(0)
            rightPanel = getChildAt(1)
            menuPanel = getChildAt(2)
        }
    }

    // While true (the red-packet rain) the menu swipe is blocked: touches go to the children.
    private var interceptTouch = false
    fun setInterceptTouch(block: Boolean) { interceptTouch = block }

    /**
     * While interceptTouch is set, nothing is intercepted; otherwise the drag helper decides, and
     * the parent decides when the helper is gone.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (interceptTouch) false else if (ev != null) {
            dragHelper?.shouldInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(
                ev
            )
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Set for the whole of onLayout so that requestLayout calls from children during the pass are
     * dropped.
     */
    private var inLayout = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        inLayout = true
        // At rest, each panel snaps to a fixed slot; while a drag or settle is running, the
        // recorded bounds are restored instead.
        if (scrollState == 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) {
                    continue
                }
                val tag = child.tag

                if (tag == LEFT_TAG) {
                    if (leftPending) {
                        leftPending = false
                        child.layout(-width, 0, 0, b - t)
                    } else {
                        // Later passes keep the left panel open only if it sits exactly at 0; any
                        // other position snaps it closed.
                        if (child.left == 0) {
                            child.layout(0, 0, width, b - t)
                        } else {
                            child.layout(-width, 0, 0, b - t)
                        }
                    }
                }

                if (tag == RIGHT_TAG) {
                    // The right panel stays off to the right only when its left edge is exactly
                    // the width; otherwise it returns to 0.
                    if (child.left == width) {
                        child.layout(width, 0, width * 2, b - t)
                    } else {
                        child.layout(0, 0, width, b - t)
                    }
                }


                if (tag == MENU_TAG) {
                    // The menu's slot follows isMenuHidden, so the flag must be correct before any
                    // layout at rest.
                    if (isMenuHidden) {
                        child.layout(width, 0, width * 2, b - t)
                    } else {
                        child.layout(0, 0, width, b - t)
                    }
                }
            }
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) {
                    continue
                }
                val tag = child.tag

                if (tag == LEFT_TAG) {
                    val l = leftBounds[0]
                    val t = leftBounds[1]
                    val r = leftBounds[2]
                    val b = leftBounds[3]

                    // Before anything is recorded, the child is skipped and keeps its previous
                    // frame.
                    if (l == null || t == null || r == null || b == null) {
                        continue
                    }
                    child.layout(l, t, r, b)
                }

                if (tag == RIGHT_TAG) {
                    val l = rightBounds[0]
                    val t = rightBounds[1]
                    val r = rightBounds[2]
                    val b = rightBounds[3]
                    if (l == null || t == null || r == null || b == null) {
                        continue
                    }
                    child.layout(l, t, r, b)
                }

                if (tag == MENU_TAG) {
                    val l = menuBounds[0]
                    val t = menuBounds[1]
                    val r = menuBounds[2]
                    val b = menuBounds[3]
                    if (l == null || t == null || r == null || b == null) {
                        continue
                    }
                    child.layout(l, t, r, b)
                }
            }
        }
        inLayout = false
    }

    /**
     * Every non-null event goes to both the drag helper and the gesture detector, and true is
     * returned so the view keeps getting the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event != null) {
            dragHelper?.processTouchEvent(event)

            mGestureDetector?.onTouchEvent(event)

            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Slides the menu to x = width, the same place onLayout uses for a hidden menu.
     */
    fun hideMenu() {
        val menuPanel = menuPanel
        if (menuPanel != null) {
            logDebug("onMenuClose-->")
            isMenuHidden = true
            dragHelper?.smoothSlideViewTo(
                menuPanel, width, 0
            )
            invalidate()
            menuListener?.onMenuStateChanged(isMenuHidden)
        }
    }

    fun showMenu(onState: () -> Unit) {
        val menuPanel = menuPanel
        if (menuPanel != null) {
            isMenuHidden = false
            // smoothSlideViewTo returns false when the menu is already at 0, so onState runs only
            // when a slide actually starts; the listener is told either way.
            val slideView = dragHelper?.smoothSlideViewTo(menuPanel, 0, 0)
            invalidate()
            if (slideView == true) {
                onState()
            }
            menuListener?.onMenuStateChanged(isMenuHidden)
        }
    }

    /**
     * Acts only on a menu that is at least partly on screen. With mMenuSpan 186 and width 1080, a
     * menu at 800 exposes 280 and opens fully; a menu at 950 exposes 130 and slides back out.
     */
    fun settleMenu() {
        val menuPanel = menuPanel
        if (menuPanel != null && menuPanel.left < width) {
            val handleOut = width - menuPanel.left
            if (mMenuSpan < handleOut) {
                isMenuHidden = false
                dragHelper?.smoothSlideViewTo(menuPanel, 0, 0)
                menuListener?.onMenuStateChanged(isMenuHidden)
            } else {
                isMenuHidden = true
                dragHelper?.smoothSlideViewTo(
                    menuPanel, width, 0
                )
                menuListener?.onMenuStateChanged(isMenuHidden)
            }
        }
    }

    // Layout requests raised while children are being laid out are ignored
    override fun requestLayout() {
        if (!inLayout) {
            super.requestLayout()
        }
    }

    /**
     * Open means a left edge of 0; closed means -width. The right panel follows through
     * onViewPositionChanged as the settle moves the left panel.
     */
    fun slideLeftPanel(open: Boolean) {
        val leftPanel = leftPanel
        if (leftPanel != null) {
            dragHelper?.smoothSlideViewTo(
                leftPanel, if (open) 0 else -width, 0
            )
            invalidate()
        }
    }

    /**
     * onTap comes from taps, onMenuStateChanged carries the hidden flag after each menu settle,
     * and onMenuArrowHidden comes from scrolling.
     */
    interface MenuListener {
        fun onTap()
        fun onMenuStateChanged(isMenuHidden: Boolean)
        fun onMenuArrowHidden()
    }
}
