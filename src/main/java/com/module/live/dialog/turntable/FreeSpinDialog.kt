/*
 * Shows a centered dialog whose label states a free percentage, and closes it when the left image
 * is tapped. newInstance stores the percentage in the fragment arguments, and bindViews reads it
 * back. The dialog is the screen width minus 64 dp wide, and its height wraps the content.
 */
package com.module.live.dialog.turntable

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvedex.R
import app.core.AppUtils
import app.ui.binding5.ImageTextPairBinding2
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog

class FreeSpinDialog() : BaseDialog<ImageTextPairBinding2>() {
    companion object {
        const val ARG_FREE_COUNT = "free"

        /**
         * The value is kept in the arguments Bundle under ARG_FREE_COUNT, so bindViews can still
         * read it when the fragment is rebuilt from its arguments.
         */
        fun newInstance(free: Int): FreeSpinDialog {
            return FreeSpinDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FREE_COUNT, free)
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageTextPairBinding2 {
        // Inflates with the fragment's own layoutInflater and attaches nothing to container.
        return ImageTextPairBinding2.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(64f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun bindViews() {
        // The value is 5 only when arguments is null. If a Bundle exists but has no key, getInt
        // gives 0. For example, newInstance(10) formats "10%" into turntable_free_percent.
        val free = arguments?.getInt(ARG_FREE_COUNT) ?: 5
        binding.label.setText(resources.getString(R.string.turntable_free_percent, "${free}%"))

        binding.leftImage.setOnClickListener {
            dismiss()
        }
    }
}
