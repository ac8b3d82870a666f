/*
 * An EditText that stops its parent from taking over touch gestures while the user is touching it.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class MyEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This runs on every touch event, before the normal handling, so a scrolling parent does
        // not steal drags inside the field.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
