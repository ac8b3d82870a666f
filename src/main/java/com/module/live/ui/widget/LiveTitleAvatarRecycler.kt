/*
 * A RecyclerView that, on each touch-down, asks its parent to stop intercepting the gesture, so
 * the parent cannot take over the drag and the scroll stays with this list; interception otherwise
 * follows normal RecyclerView rules.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * @description topbar滑动RecyclerView
 */
class LiveTitleAvatarRecycler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            //通知父控件不要拦截事件
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        // The request is made before delegating, and delegation is unchanged for every action.
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val TAG: String = "LiveTitleAvatarRecycler"
    }
}
