/*
 * A RecyclerView for live-room messages that claims the touch stream from its parent on each press
 * and releases it on lift or cancel, so parent containers do not take over its scrolls; overscroll
 * glow and the bottom fading edge are turned off.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class LiveMsgRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var touchX = 0f

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Runs on every press, before the parent can decide to intercept the moves that
                // follow.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
