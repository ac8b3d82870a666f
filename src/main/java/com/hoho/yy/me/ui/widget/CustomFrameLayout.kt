/*
 * FrameLayout whose only change is that an IllegalArgumentException thrown while it decides
 * whether to intercept a touch is swallowed.
 */
package com.hoho.yy.me.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CustomFrameLayout : FrameLayout {
    constructor(context: Context) : this(
        context,
        attrs = null,
        defStyleAttr = 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        defStyleAttr = 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    /**
     * If the superclass throws, false is returned. The event then goes on to the child views
     * instead of the exception escaping touch dispatch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        try {
            isIntercept = super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Ignored: the event is simply not intercepted
        }
        return isIntercept
    }
}
