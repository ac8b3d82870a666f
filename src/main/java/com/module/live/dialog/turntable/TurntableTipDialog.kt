/*
 * Shows a centered dialog laid out with ImagePairBinding that takes no arguments and closes when
 * its cover image is tapped. Its width is the screen width minus 64 dp. Height is not overridden
 * here, so BaseDialog decides it.
 */
package com.module.live.dialog.turntable

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.AppUtils
import app.ui.binding5.ImagePairBinding
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog

class TurntableTipDialog() : BaseDialog<ImagePairBinding>() {
    companion object {

        fun newInstance(): TurntableTipDialog {
            return TurntableTipDialog()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImagePairBinding {
        return ImagePairBinding.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(64f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun bindViews() {
        // Tapping the cover image is the only dismiss action bound here.
        binding.coverImage.setOnClickListener {
            dismiss()
        }
    }
}
