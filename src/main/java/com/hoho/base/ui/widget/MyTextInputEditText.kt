/*
 * A multi-auto-complete text field whose soft keyboard is allowed to show an enter action key.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

class MyTextInputEditText : AppCompatMultiAutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The super call fills outAttrs first. The flag is then cleared on the finished value, so
        // it is the value the IME reads.
        val connection = super.onCreateInputConnection(outAttrs)
        //去掉IME_FLAG_NO_ENTER_ACTION，让软键盘显示回车动作键
        outAttrs.imeOptions = outAttrs.imeOptions and
                (EditorInfo.IME_FLAG_NO_ENTER_ACTION).inv()
        // Only the one flag bit is cleared; all other imeOptions bits pass through unchanged.
        return connection
    }
}
