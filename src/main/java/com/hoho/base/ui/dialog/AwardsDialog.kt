/*
 * Shows a centered dialog that lists the award items handed to it. newInstance puts the list into
 * the fragment arguments, and bindViews reads it back and passes it to the list view. The OK
 * button and the close icon both dismiss the dialog.
 */
package com.hoho.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.AwardsDialogBinding
import com.common.core.utils.ScreenUtils
import com.hoho.yy.im.chat.model.AwardVo
import app.core.AppUtils

class AwardsDialog: BaseDialog<AwardsDialogBinding>() {

    companion object AwardsDialogFactory {
        const val ARG_DATA = "DATA"

        fun newInstance(awards: ArrayList<AwardVo>?): AwardsDialog {
            val dialog = AwardsDialog()
            val args = Bundle()
            args.putParcelableArrayList(ARG_DATA, awards)
            dialog.arguments = args
            return dialog
        }
    }
    
    private var awards:MutableList<AwardVo>? = null

    override fun getDialogWidth(): Int {
       // The width leaves 65dp of screen width outside the dialog; on a 1080px screen at density 3
       // that is 1080 - 195 = 885px.
       return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(65f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AwardsDialogBinding {
        val viewBinding = AwardsDialogBinding.inflate(layoutInflater)
        return viewBinding
    }
    
    override fun bindViews() {
        // A null list, from missing arguments or from newInstance(null), reaches setData as null.
        awards = arguments?.getParcelableArrayList<AwardVo>(ARG_DATA)
        binding.awardsList.setData(awards?.toList())
        binding.okButton.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }
}
