/*
 * Shows a centered award popup that the back key cannot cancel. newInstance stores an AwardVo in
 * the arguments bundle under ARG_DATA, and bindViews reads it back to fill the icon, name and
 * count views. The OK button dismisses it.
 */
package com.hoho.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.yy.im.chat.model.AwardVo
import app.core.AppUtils
import app.ui.binding2.AwardsDialogBinding2
import app.image.ImageSource

class AwardDialog : BaseDialog<AwardsDialogBinding2>() {
    private var award: AwardVo? = null

    override fun bindViews() {
        // If no award was stored, award stays null and null values are passed to the image loader
        // and both text views below.
        award = arguments?.getParcelable(ARG_DATA)
        binding.awardsIcon.loadAdjustedImage(
            ImageSource.getImageUrl(award?.icon),
            scaleType = ImageView.ScaleType.FIT_XY
        )
        binding.awardsName.text = award?.itemName
        binding.awardsCount.text = award?.getAwardCountOrTime2()
        binding.ok.setOnClickListener { dismiss() }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): AwardsDialogBinding2 {
        return AwardsDialogBinding2.inflate(layoutInflater)
    }

    /**
     * The width is the screen width less 30dp. For example, a 1080px screen at density 3 gives
     * 1080 - 90 = 990px.
     */
    override fun getDialogWidth() = ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(30f)

    override fun isBackCancelable(): Boolean {
        return false
    }

    override fun getGravity() = Gravity.CENTER

    companion object {
        const val ARG_DATA = "DATA"

        /**
         * The award travels in the fragment arguments, so the dialog gets it back when the
         * framework recreates it through the no-arg constructor.
         */
        fun newInstance(data: AwardVo?) = AwardDialog().apply {
            val args = Bundle()
            args.putParcelable(ARG_DATA, data)
            arguments = args
        }
    }
}
