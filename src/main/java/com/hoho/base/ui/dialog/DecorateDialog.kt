/*
 * Shows one decoration badge from a DecorateVo passed in the arguments: its icon, name and
 * description. The icon is in full colour only when decorateUserStatus is 1 and greyscale
 * otherwise. Create it through newInstance so the bundle is in place before bindViews reads it.
 */
package com.hoho.base.ui.dialog

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo
import app.ui.binding2.BadgeBinding
import app.image.ImageSource
import app.core.AppUtils

class DecorateDialog : BaseDialog<BadgeBinding>() {
    private var decorateVo: DecorateVo? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BadgeBinding {
        return BadgeBinding.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int {
        // Example: on a 1080 px wide screen at 3x density this gives 1080 - 195 = 885 px, and
        // getGravity centres the window.
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(65F)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun bindViews() {
        // If the argument is missing, decorateVo stays null and the views below receive null
        // values.
        decorateVo = arguments?.getParcelable(KEY_DATA)

        binding.badgeIcon.loadAdjustedImage(
            ImageSource.FACTORY.fromCachedUrl(decorateVo?.icon),
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        )
        val cm = ColorMatrix()
        // Saturation 1 keeps the original colours and 0 renders the icon greyscale; any status
        // other than 1, including a null vo, gives greyscale.
        if (decorateVo?.decorateUserStatus == 1) {
            cm.setSaturation(1F)
        } else {
            cm.setSaturation(0F)
        }
        binding.badgeIcon.setColorFilter(ColorMatrixColorFilter(cm))

        binding.name.text = decorateVo?.decorateName
        binding.desc.text = decorateVo?.description

        binding.close.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val KEY_DATA = "DATA"

        fun newInstance(vo: DecorateVo): DecorateDialog {
            val dialog = DecorateDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, vo)
            dialog.arguments = bundle

            return dialog
        }
    }
}
