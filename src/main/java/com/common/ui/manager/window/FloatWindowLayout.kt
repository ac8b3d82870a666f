package com.common.ui.manager.window

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Frame of a floating window (the live / voice room mini player). Every touch it dispatches is
 * first shown to its OnDispatchListener (which drags the window), then goes on to the children as
 * usual, so their clicks still work. Written from the float layouts that use it.
 */
class FloatWindowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnDispatchListener {
        fun onTouch(v: View?, event: MotionEvent?): Boolean
    }

    private var dispatchListener: OnDispatchListener? = null

    fun setOnDispatchListener(listener: OnDispatchListener?) {
        dispatchListener = listener
    }

    /** A touch the listener handled keeps coming here even when no child takes it. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = dispatchListener?.onTouch(this, ev) ?: false
        return super.dispatchTouchEvent(ev) || handled
    }
}
