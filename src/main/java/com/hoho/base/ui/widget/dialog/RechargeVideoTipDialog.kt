/*
 * Tip dialog anchored to the top of the screen that shows one line of text. Tapping the background
 * runs the show callback and dismisses, while the close icon only dismisses. Both views send their
 * clicks to onClick, which branches on view id. onStart widens the window to the screen width
 * minus 24dp.
 */
package com.hoho.base.ui.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.RechargeTipDialogBinding
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.model.CallFee
import com.hoho.base.ui.dialog.BaseDialog

class RechargeVideoTipDialog(var show: () -> Unit = {}) : BaseDialog<RechargeTipDialogBinding>() {

    companion object {
        fun create(show: () -> Unit = {}, callFee: CallFee?): RechargeVideoTipDialog {
            return RechargeVideoTipDialog(show)
        }
        fun newInstance(show: () -> Unit = {}, callFee: CallFee?): RechargeVideoTipDialog = create(show, callFee)
    }

    override fun setupViews() {}

    override fun bindViews() {
        binding.closeIcon.setOnClickListener(this@RechargeVideoTipDialog)
        binding.background.setOnClickListener(this@RechargeVideoTipDialog)
    }

    fun updateTime(text: String?) = setTipText(text)
    fun setTipText(text: String?) {
        try {
            // A null text returns and leaves the current text, and any exception while setting it
            // is caught and dropped.
            binding?.timeText?.text = text ?: return
        } catch (e: Exception) {
        }
    }

    override fun getWindowAnimRes(): Int = R.style.recharge_video_tip
    override fun getGravity(): Int = Gravity.TOP

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RechargeTipDialogBinding {
        return RechargeTipDialogBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            // The show callback runs before dismiss, so it fires while the dialog is still
            // showing.
            R.id.sv_bg -> {
                show.invoke()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080px screen at 3x density gives 1080 - 72 = 1008px wide, and the height
        // wraps the content.
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setLayout(
                (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPxInt(context, 24f)).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
