package com.hoho.base.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of CommentDialog: a dialog that builds its content view with createView() as soon as it is
 * constructed (so subclasses can use their views in init). The window takes the whole screen: the
 * content's top area (CommentDialog's viewCenter) closes it, the input and its panels sit below. The window
 * is clear and undimmed, so the room stays seen above the input.
 */
abstract class IncludedUserBinding(context: Activity) : AppCompatDialog(context) {
    abstract fun createView(): View

    init {
        setContentView(createView())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
