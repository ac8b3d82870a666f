/*
 * Shows a clear icon in the end compound-drawable slot only while the field has text, and updates
 * it on each text change. A touch release over that slot empties the field. The start, top and
 * bottom drawables are left as they were.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** An input field with a clear icon at its end while it holds text; tapping the icon empties it. */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are half the intrinsic size, and onTouchEvent uses these bounds for the width of the
     * tap area.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val d = compoundDrawablesRelative
        // Only the end slot is replaced; the other three drawables are passed back unchanged.
        setCompoundDrawablesRelative(d[0], d[1], if (text.isNullOrEmpty()) null else clearIcon, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In right-to-left layouts the end slot is on the left, so the tap area is measured from
        // the left padding; otherwise it is measured from the right. Only ACTION_UP counts, so
        // earlier events of the same touch still reach the normal handling.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            (if (rtl) event.x <= paddingLeft + icon.bounds.width()
            else event.x >= width - paddingRight - icon.bounds.width())
        ) {
            // Setting empty text fires afterTextChanged, which removes the icon.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
