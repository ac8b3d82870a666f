package com.android.lib.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Soft keyboard: show, hide, and report its height for a window. */
object KeyBoardUtils {
    interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private fun imm(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun showSoftInput(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(view: View) {
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(view: View) = hideSoftInput(view)

    fun hideKeyboard(window: Window) {
        val view = window.currentFocus ?: window.decorView
        hideSoftInput(view)
    }

    /** Reports the keyboard height (0 when hidden) each time it changes. */
    fun setKeyboardHeightListener(window: Window, listener: HeightListener) {
        val decor = window.decorView
        var last = -1
        decor.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            decor.getWindowVisibleDisplayFrame(rect)
            val gap = decor.rootView.height - rect.bottom
            // Gaps up to a quarter of the screen are navigation bars, not the keyboard.
            val height = if (gap > decor.rootView.height / 4) gap else 0
            if (height != last) {
                last = height
                listener.onHeightChanged(height)
            }
        }
    }
}
