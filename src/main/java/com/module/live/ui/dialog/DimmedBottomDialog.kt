/*
 * Shows a bottom-anchored dialog over a 60% dimmed background, and tapping anywhere in its content
 * area closes it. newInstance attaches an empty argument Bundle. The base dialog reads the
 * position and dimming from the getGravity and getDimAmount overrides, and bindViews wires the
 * closing tap.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.FrameContentItemBinding
import com.hoho.base.ui.dialog.BaseDialog

class DimmedBottomDialog : BaseDialog<FrameContentItemBinding>() {

    companion object {
        fun newInstance(): DimmedBottomDialog {

            val args = Bundle()
            val fragment = DimmedBottomDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FrameContentItemBinding = FrameContentItemBinding.inflate(layoutInflater)

    /**
     * Any tap inside contentLayout dismisses the dialog; no other action is wired.
     */
    override fun bindViews() {
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0.6f
}
