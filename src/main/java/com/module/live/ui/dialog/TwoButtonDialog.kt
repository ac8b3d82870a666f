/*
 * Shows a centered dialog with two tap targets, imageView and secondIcon, and either one only
 * closes it. newInstance attaches an empty argument Bundle, and getGravity supplies the center
 * position to the base dialog.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.PhotoOverlayBinding
import com.hoho.base.ui.dialog.BaseDialog

class TwoButtonDialog : BaseDialog<PhotoOverlayBinding>() {

    companion object {
        fun newInstance(): TwoButtonDialog {

            val args = Bundle()
            val fragment = TwoButtonDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PhotoOverlayBinding = PhotoOverlayBinding.inflate(layoutInflater)

    /**
     * Both listeners just call dismiss, so the dialog never reports which view was pressed.
     */
    override fun bindViews() {
        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.secondIcon.setOnClickListener {
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER
}
