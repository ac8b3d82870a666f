/*
 * Displays a single won award, with its image, type name and quantity, in a centered dialog that
 * the back key cannot close. The caller must pass the result and a close callback through setData
 * or setAwardResult before the views are bound, because bindViews reads awards only once.
 * firstText serves as the close control: it runs the caller's callback and then dismisses.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.ImageSource
import app.ui.binding5.TripleImageItemBinding
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.DailyAwards

/**
 * 充值抽奖中奖结果弹框
 */
class LiveRechargeDrawResultDialog : BaseDialog<TripleImageItemBinding>() {

    private var awards: DailyAwards? = null
    private var onDismiss: () -> Unit = {}

    companion object {
        fun newInstance() = LiveRechargeDrawResultDialog()
    }

    override fun inflateBinding(
            inflater: LayoutInflater, container: ViewGroup?
    ): TripleImageItemBinding {
        return TripleImageItemBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        // If awards is still null at this point, the image and the two texts keep their layout
        // defaults.
        awards?.let { data ->
            binding.ivGift.loadImageWithCallback(ImageSource.url(data.awardImg))
            binding.thirdText.text = data.awardTypeName
            // The quantity is shown with an "x" prefix, so a num of 3 is shown as "x3".
            binding.secondText.text = "x${data.num}"
        }
        // The caller's callback runs before dismiss, so it is invoked while the dialog is still
        // showing.
        binding.firstText.setOnClickListener {
            onDismiss()
            dismiss()
        }
    }

    fun setAwardResult(data: DailyAwards?, dismiss: () -> Unit) = setData(data, dismiss)
    fun setData(data: DailyAwards?, dismiss: () -> Unit) {
        onDismiss = dismiss
        awards = data
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returning false stops the back key from closing the dialog, which leaves firstText as the
     * only way to close it.
     */
    override fun isBackCancelable(): Boolean = false
}
