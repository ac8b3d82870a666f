package com.hoho.base.ui.widget

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of CommentDialog: a dialog that builds its content view with createView() as soon as it is
 * constructed (so subclasses can use their views in init).
 */
abstract class IncludedUserBinding(context: Activity) : AppCompatDialog(context) {
    abstract fun createView(): View

    init {
        setContentView(createView())
    }
}
