/*
 * Wraps a child view and decides for each gesture whether ancestors may intercept it. It records
 * the press point, and once a move passes the touch slop with horizontal travel at least the
 * halved vertical travel, it blocks ancestor interception; lift or cancel removes the block. This
 * runs in onInterceptTouchEvent, so it sees events before the children do, and the intercept
 * result itself is left to the default.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class LiveNestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            handleTouch(ev)
        } catch (e: IllegalArgumentException) {
            // Errors from touch handling are ignored
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleTouch(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            startX = ev.x
            startY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - startX
            val dy = ev.y - startY
            // Vertical movement counts half, so mostly horizontal drags stay with this view
            val scaledDx = Math.abs(dx) * 1f
            val scaledDy = Math.abs(dy) * .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Example with a slop of 8: dx 10 and dy 16 give 10 against 8, so this view keeps
                // the drag; dy 24 gives 12, and the parent may take it.
                if (scaledDy > scaledDx) {
                    // Mostly vertical: the parent may intercept
                } else {
                    requestDisallowInterceptTouchEvent(true)
                }
            }
        } else if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false)
        }
    }
}
