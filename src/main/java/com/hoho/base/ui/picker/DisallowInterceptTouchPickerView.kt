package com.hoho.base.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/** A PickerView inside scrolling parents: while it is touched, the parents do not take over the drag. */
class DisallowInterceptTouchPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PickerView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
