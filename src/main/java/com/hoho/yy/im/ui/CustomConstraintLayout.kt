/*
 * A ConstraintLayout that catches an IllegalArgumentException thrown by the parent's touch
 * interception and reports no interception, so that exception does not escape touch dispatch.
 */
package com.hoho.yy.im.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CustomConstraintLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        var result = false;
        try {
            result = super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // Swallowed; the event is then not intercepted
        }
        return result
    }
}
