/*
 * A vertical pager whose paging by touch can be switched off. While touchEnabled is false it
 * neither intercepts nor handles touch events, so children still receive them.
 */
package com.hoho.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import kotlin.jvm.JvmOverloads

class LiveRoomViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : VerticalViewPager(context, attrs) {

    /**
     * 是否能进行滑动
     */
    var touchEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (touchEnabled) {
                super.onInterceptTouchEvent(ev)
            } else {
                touchEnabled
            }
        } catch (e: IllegalArgumentException) {
            // If the pager throws IllegalArgumentException, the event is given to it once more.
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (touchEnabled) {
                super.onTouchEvent(ev)
            } else {
                touchEnabled
            }
        } catch (e: IllegalArgumentException) {
            // A touch that throws is reported as handled.
            true
        }
    }
}
