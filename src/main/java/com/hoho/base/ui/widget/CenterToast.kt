/*
 * Wraps a platform Toast that shows the inflated toast_center layout across the full screen width
 * at the top, for the given duration (short by default), until show() is called.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.jalvedex.R

class CenterToast {

    private val toast: Toast

    constructor(context: Context?, message: String) : this(context, message, Toast.LENGTH_SHORT)

    constructor(context: Context?, message: String, duration: Int) {
        toast = Toast(context)
        toast.duration = duration
        toast.view = View.inflate(context, R.layout.toast_center, null)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
    }

    fun show() {
        toast.show()
    }
}
