/*
 * Shows a centered dialog whose two buttons both only dismiss it; create returns a new instance
 * for the caller to show.
 */
package com.hoho.yy.me.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.ShapeItemBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog

class DismissibleDialog : BaseDialog<ShapeItemBinding>() {

    companion object {
        fun create(): DismissibleDialog {
            return DismissibleDialog()
        }
    }

    /**
     * The width is the screen width in pixels minus the pixel value of 32dp, leaving a margin
     * around the dialog. For example, if 32dp comes to 96px on a 1080px screen, the dialog is
     * 984px wide.
     */
    override fun getDialogWidth(): Int {
        return (ScreenUtils.getScreenWidthPx() - ScreenUtils.dpToPxDefault(
            dp = 32.0f
        )).toInt()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShapeItemBinding {
        return ShapeItemBinding.inflateAndAttach(inflater, container, false)
    }

    override fun bindViews() {
        binding.addFriendButtonText.setOnClickListener { onCloseClicked(it) }
        binding.voiceMuteMicHint.setOnClickListener { onDismissClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
