package com.common.ui.manager.window

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The float window's frame: the system overlay (windowMode) or the view embedded in an activity's
 * content. Touches drag it through FloatDragHelper, which docks it to the nearer side on release;
 * lastX/lastY are where it last stopped. Written from FloatWindowManager, its only user.
 */
class FloatWindowView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val windowMode: Boolean,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dragHelper = FloatDragHelper(this, windowMode)

    /** Paused while it is off screen (removed overlay, or an activity it left). */
    var isPaused = false
        private set

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        dragHelper.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        dragHelper.onTouchEvent(event)
        return true
    }

    fun onShow() {
        visibility = VISIBLE
    }

    fun onHide() {
        visibility = GONE
    }

    fun resume() {
        isPaused = false
    }

    fun pause() {
        isPaused = true
    }

    /** In windowMode the overlay itself moves (FloatWindowManager.updatePosition); here the drag state follows. */
    fun setPosition(x: Float, y: Float) {
        dragHelper.currentX = x
        dragHelper.currentY = y
        if (!windowMode) {
            this.x = x
            this.y = y
        }
    }

    fun setSize(width: Int, height: Int) {
        dragHelper.viewWidth = width
        dragHelper.viewHeight = height
        layoutParams?.let {
            it.width = width
            it.height = height
            layoutParams = it
        }
    }

    fun lastX(): Float = dragHelper.currentX

    fun lastY(): Float = dragHelper.currentY
}
