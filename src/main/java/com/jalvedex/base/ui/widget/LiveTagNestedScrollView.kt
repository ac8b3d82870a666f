/*
 * Keeps move gestures away from the parent while this scroll view sits at its top. The scroll
 * listener records whether scrollY is 0, and each intercept check during ACTION_MOVE asks the
 * parent not to intercept while that holds.
 */
package com.jalvedex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 滚动到顶部时，移动事件请求父布局不要拦截
 */
class LiveTagNestedScrollView : NestedScrollView, NestedScrollView.OnScrollChangeListener {

    var isTop = true

    constructor(context: Context) : super(context) {
        setOnScrollChangeListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnScrollChangeListener(this)
    }

    private fun disallowInterceptIfAtTop(event: MotionEvent) {
        // The request is made again on each move event because the framework clears it when a
        // gesture ends.
        if (event.action == MotionEvent.ACTION_MOVE && isTop && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // isTop starts true and changes only on scroll events, so it stays true until the first
        // scroll.
        isTop = scrollY == 0
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        disallowInterceptIfAtTop(e)
        return super.onInterceptTouchEvent(e)
    }
}
