/*
 * Moves a floating view by finger drags and, on release, animates it so it rests against a
 * horizontal side and within vertical limits. The constructor takes the size and starting
 * bottom-right position from the shared FloatManager config and screen size. onTouchEvent then
 * adds raw pointer deltas to currentX and currentY. In window mode each position goes to
 * FloatWindowManager through updateX, updateY or updatePosition; otherwise it is written to the
 * view's x and y. The two animators are reused across releases, so their listeners are cleared on
 * each ACTION_UP before new ones are added.
 */
package com.common.ui.manager.window

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

class FloatDragHelper(
    var view: View, var windowMode: Boolean = false
) {
    /**
     * Reused for every horizontal settle (300 ms, decelerating); only its values and listener
     * change per release.
     */
    var horizontalAnimator: ValueAnimator? =
        ValueAnimator().apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }

    var verticalAnimator: ValueAnimator? =
        ValueAnimator().apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }

    var floatWindow: FloatWindowManager? = FloatWindowManager.instance

    var floatManager: FloatManager? = FloatManager.instance

    /**
     * Read once at construction; if FloatManager has no instance or config, every size and margin
     * below falls back to zero.
     */
    var boundsInfo = floatManager?.config

    /**
     * Size of the dragged item in pixels, from initialWidth/initialHeight in window mode and
     * width/height otherwise; used to find the right edge and the centre split on release.
     */
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Horizontal inset kept from both screen sides, taken from marginBottom; settles target minX
     * on the left and screenWidth - viewWidth - minX on the right.
     */
    private var minX = 0f

    /**
     * Largest y allowed on release: screen height minus view height minus marginLeft; refreshed by
     * updateMaxY.
     */
    private var maxY = 0f

    /**
     * Target y when released above the screen top; stays zero.
     */
    private var topLimit = 0f

    /**
     * Position last applied, in the same coordinates as view.x/y or the window position; drag
     * deltas and animation frames update these, so a new drag continues from where the last one or
     * its settle ended.
     */
    var currentX = 0f
    var currentY = 0f

    /**
     * Raw screen coordinates of the previous touch event, so each move applies only the change
     * since that event.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * 初始位置为右下角
     */
    init {
        // Example, not window mode: screen 1080x1920, size 200x200, marginBottom 20, marginLeft 30
        // gives currentX 1080-200-20 = 860 and currentY 1920-200-30 = 1690, equal to maxY; in
        // window mode nY uses half the height, so currentY is 960-200-30 = 730.
        topLimit = 0f
        viewWidth = if (windowMode) {
            boundsInfo?.initialWidth?.toInt() ?: 0
        } else {
            boundsInfo?.width?.toInt() ?: 0
        }
        viewHeight = if (windowMode) {
            boundsInfo?.initialHeight?.toInt() ?: 0
        } else {
            boundsInfo?.height?.toInt() ?: 0
        }
        maxY =
            FloatManager.screenHeight - viewHeight -
                    (boundsInfo?.marginLeft ?: 0f)

        minX = boundsInfo?.marginBottom ?: 0f
        val nX = FloatManager.screenWidth - viewWidth
        /**
         * 如果是windowMode，则y要除于2
         */
        val nY = (if (windowMode) FloatManager.screenHeight / 2 else FloatManager.screenHeight) - viewHeight
        currentX = nX - minX
        currentY = nY - (boundsInfo?.marginLeft ?: 0f)
    }

    /**
     * Frame callback shared in shape by all six apply functions: reads the animated Float, pushes
     * it to the window or the view, and stores it in currentX or currentY.
     */
    private fun applyXToRightEdge(
        floatDragHelper: FloatDragHelper,
        animation: ValueAnimator
    ) {
        // The cast holds because the animators only ever receive values through setFloatValues.
        val animatedValue = animation.animatedValue as Float
        if (floatDragHelper.windowMode) {
            floatDragHelper.floatWindow?.updateX(
                animatedValue.toInt()
            )
        } else {
            floatDragHelper.view.x = animatedValue
        }
        floatDragHelper.currentX = animatedValue
    }

    private fun applyXToLeftEdge(
        floatDragHelper: FloatDragHelper,
        animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        if (floatDragHelper.windowMode) {
            floatDragHelper.floatWindow?.updateX(
                animatedValue.toInt()
            )
        } else {
            floatDragHelper.view.x = animatedValue
        }
        floatDragHelper.currentX = animatedValue
    }

    private fun applyXToCenterLeft(
        floatDragHelper: FloatDragHelper,
        animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        if (floatDragHelper.windowMode) {
            floatDragHelper.floatWindow?.updateX(
                animatedValue.toInt()
            )
        } else {
            floatDragHelper.view.x = animatedValue
        }
        floatDragHelper.currentX = animatedValue
    }

    private fun applyXToRightSnap(
        floatDragHelper: FloatDragHelper,
        animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        if (floatDragHelper.windowMode) {
            floatDragHelper.floatWindow?.updateX(
                animatedValue.toInt()
            )
        } else {
            floatDragHelper.view.x = animatedValue
        }
        floatDragHelper.currentX = animatedValue
    }

    /**
     * Vertical counterpart of the X callbacks: writes y through updateY or view.y and keeps
     * currentY in step.
     */
    private fun applyYToMaxEdge(
        floatDragHelper: FloatDragHelper,
        animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        if (floatDragHelper.windowMode) {
            floatDragHelper.floatWindow?.updateY(
                animatedValue.toInt()
            )
        } else {
            floatDragHelper.view.y = animatedValue
        }
        floatDragHelper.currentY = animatedValue
    }
    private fun applyYToTopEdge(
        floatDragHelper: FloatDragHelper,
        animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        if (floatDragHelper.windowMode) {
            floatDragHelper.floatWindow?.updateY(
                animatedValue.toInt()
            )
        } else {
            floatDragHelper.view.y = animatedValue
        }
        floatDragHelper.currentY = animatedValue
    }
    /**
     * Recomputes only the bottom limit from the current screenHeight; the present position is not
     * moved.
     */
    fun updateMaxY() {
        maxY = FloatManager.screenHeight - viewHeight -
                (boundsInfo?.marginLeft ?: 0f)
    }

    /**
     * In window mode resets to the right side at half screen height, as init does, and sends that
     * to the window; otherwise reapplies the stored currentX/currentY to the view without
     * recomputing them.
     */
    fun updatePosition() {
        val margin = boundsInfo?.marginLeft ?: 0f
        minX = boundsInfo?.marginBottom ?: 0f
        if (windowMode) {
            val nX = (FloatManager.screenWidth - viewWidth)
            val nY = (FloatManager.screenHeight / 2) - viewHeight
            currentX = nX - minX
            currentY = nY - margin
            floatWindow?.updatePosition(
                currentX.toInt(),
                currentY.toInt()
            )
        } else {
            view.x = currentX
            view.y = currentY
        }
    }

    fun onTouchEvent(event: MotionEvent?) {
        if (event == null) return
        // ACTION_CANCEL and pointer-specific actions match no branch, so they neither move nor
        // settle the view.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: previous rawX 500, now 520 gives offsetX 20, so currentX 860 becomes
                // 880.
                val offsetX = event.rawX - lastRawX
                val offsetY = event.rawY - lastRawY
                val nX = currentX + offsetX
                val nY = currentY + offsetY
                if (windowMode) {
                    floatWindow?.updatePosition(
                        nX.toInt(), nY.toInt()
                    )
                } else {
                    view.x = nX
                    view.y = nY
                }
                currentX = nX
                currentY = nY

                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                // Listeners stay attached after an animation ends, so clearing them here stops an
                // earlier settle's callback from also running on this one.
                horizontalAnimator?.removeAllUpdateListeners()
                verticalAnimator?.removeAllUpdateListeners()

                // endX is the right edge; endY is the top y, compared with maxY, which already
                // subtracts the height.
                val endX = currentX + viewWidth
                val endY = currentY
                // Branch order: past the right inset, past the left inset, then which half the
                // centre lies in. Screen 1080, width 200, minX 20: currentX 950 gives endX 1150 >
                // 1100, target 950-(1150-1080+20) = 860; currentX 10 goes to 20; currentX 300 (<
                // 440) goes to 20; currentX 500 goes to 1080-220 = 860; exactly 440 starts no
                // horizontal animation.
                if (endX > FloatManager.screenWidth + minX) {
                    horizontalAnimator?.setFloatValues(
                        currentX,
                        currentX - (endX - FloatManager.screenWidth + minX)
                    )
                    horizontalAnimator?.addUpdateListener { animation ->
                        applyXToRightEdge(this@FloatDragHelper, animation)
                    }
                    horizontalAnimator?.start()
                } else if (currentX < 0 + minX) {
                    horizontalAnimator?.setFloatValues(
                        currentX,
                        0f + minX
                    )
                    horizontalAnimator?.addUpdateListener { animation ->
                        applyXToLeftEdge(this@FloatDragHelper, animation)
                    }
                    horizontalAnimator?.start()
                } else if (currentX < (FloatManager.screenWidth shr 1) - (viewWidth shr 1)) {
                    horizontalAnimator?.setFloatValues(
                        currentX,
                        0f + minX
                    )
                    horizontalAnimator?.addUpdateListener { animation ->
                        applyXToCenterLeft(this@FloatDragHelper, animation)
                    }
                    horizontalAnimator?.start()
                } else if (currentX > (FloatManager.screenWidth shr 1) - (viewWidth shr 1)) {
                    horizontalAnimator?.setFloatValues(
                        currentX,
                        (FloatManager.screenWidth - (viewWidth + minX))
                    )
                    horizontalAnimator?.addUpdateListener { animation ->
                        applyXToRightSnap(this@FloatDragHelper, animation)
                    }
                    horizontalAnimator?.start()
                }

                // Decided independently of the horizontal settle; a y from 0 up to maxY is left in
                // place, and a negative y goes to topLimit with no margin.
                if (endY > maxY) {
                    verticalAnimator?.setFloatValues(currentY, maxY)
                    verticalAnimator?.addUpdateListener { animation ->
                        applyYToMaxEdge(this@FloatDragHelper, animation)
                    }
                    verticalAnimator?.start()

                } else if (currentY < 0f) {
                    verticalAnimator?.setFloatValues(currentY, topLimit)
                    verticalAnimator?.addUpdateListener { animation ->
                        applyYToTopEdge(this@FloatDragHelper, animation)
                    }
                    verticalAnimator?.start()
                }
            }
        }
    }
}
