/*
 * Intercepts every touch before its children see it and then declines it in onTouchEvent. As a
 * result, children never receive touches and the event stays unconsumed by this layout.
 */
package com.module.live.ui.widget.fullgift

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class FullScreenFrameLayout @JvmOverloads constructor(
    context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) :

    FrameLayout( context ,attrs ,defStyleAttr){

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
