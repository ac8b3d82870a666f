/*
 * Shows a centered dialog for a check-in reward. newInstance stores the reward in the fragment
 * arguments as a Serializable. bindViews reads it back, loads the item image from its URL and
 * builds a caption that depends on the award type. Both buttons dismiss the dialog.
 */
package com.hoho.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.CheckInRewardBinding
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.CheckInDaysResultVo
import app.image.ImageSource

class CheckInRewardDialog: BaseDialog<CheckInRewardBinding>() {

    companion object CheckInRewardDialogFactory {
        const val ARG_DATA = "DATA"

        fun newInstance(reward: CheckInDaysResultVo): CheckInRewardDialog {
            val dialog = CheckInRewardDialog()
            val args = Bundle()
            args.putSerializable(ARG_DATA, reward)
            dialog.arguments = args
            return dialog
        }
    }

    private var reward: CheckInDaysResultVo? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CheckInRewardBinding {
        val viewBinding = CheckInRewardBinding.inflate(layoutInflater)
        return viewBinding
    }
    
    override fun bindViews() {
        // The safe cast gives null for missing or mismatched arguments, and then the icon and text
        // are left untouched.
        reward = arguments?.getSerializable(ARG_DATA) as? CheckInDaysResultVo
        reward?.let {
            binding.rewardIcon.loadImageWithCallback(ImageSource.FACTORY.fromUrl(it.itemImg))
            // Type 0 gets an empty caption. Types 1 and 2 show a count, as "Gem(x3)", and every
            // other type shows a duration, as "VIP(7days)".
            val text = when(it.awardType){
                0 -> ""
                1, 2 -> "${it.itemName}(x${it.num})"
                else -> "${it.itemName}(${it.num}days)"
            }
            binding.rewardText.text = text
        }
        binding.receivedButton.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }
}
