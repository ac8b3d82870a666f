/*
 * Centered dialog that shows a block of text which scrolls within its own view, and tapping the
 * image view closes it.
 */
package com.module.live.dialog

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ImageTextPairBinding
import com.hoho.base.ui.dialog.BaseDialog

class ScrollTextDialog : BaseDialog<ImageTextPairBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageTextPairBinding {
        return ImageTextPairBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int
        = Gravity.CENTER

    override fun bindViews() {
        // ScrollingMovementMethod lets the TextView scroll its own text when it is taller than the
        // view, with no ScrollView around it.
        binding.hintText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvImage.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(): ScrollTextDialog {
            return ScrollTextDialog()
        }
    }


}
