/*
 * Keeps touch gestures that start inside this menu scroll view from being taken over by the views
 * that contain it.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.jvm.JvmOverloads

class LiveMenuNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Requested on ACTION_DOWN so it holds for the rest of the gesture; ancestors reset
            // the flag at the next down.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
