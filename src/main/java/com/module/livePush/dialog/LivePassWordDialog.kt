/*
 * Shows a bottom sheet where the user enters a live room password in a verification view and
 * confirms it with a button. The button's look and the passWordValid flag follow the verification
 * view's success signal, and a confirm tap only counts while the flag is true. A confirmed
 * password is saved in MmkvStore under a fixed key and prefilled into the view the next time the
 * sheet opens. The host gets the result through the listener set with withPassWordListener.
 */
package com.module.livePush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding6.VerifyImageBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.getColorRes
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.utils.MmkvStore
import com.jalvedex.R

class LivePassWordDialog : BaseBindingBottomSheetDialog<VerifyImageBinding>() {
    /**
     * Set only through updateOkButtonStyle, so it always matches the button's enabled or disabled
     * styling.
     */
    var passWordValid = false
    /**
     * Holds the last code the view reported as successful; it is not cleared when a later entry
     * fails, so passWordValid is what gates its use.
     */
    var passWord: String? = null
    var passWordListener: (String?) -> Unit = { _ -> }

    companion object {

        fun newInstance(): LivePassWordDialog {
            val args = Bundle()
            val fragment = LivePassWordDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun getColorRes(view: android.view.View, id: Int) = view.getColorRes(id)

    private fun updateOkButtonStyle(valid: Boolean) {
        passWordValid = valid
        if (valid) {
            binding.shapeText.shapeBuilder
                .setBackgroundColor(getColorRes(binding.shapeText, R.color.live_pass_ok_enabled_bg))
                .setBorderColor(getColorRes(binding.shapeText, R.color.live_pass_ok_enabled_border))
                .setCornerRadius(ScreenUtils.dpToPx(dp = 24f))
                .build()
            binding.shapeText.setTextColor(getColorRes(binding.shapeText, R.color.live_pass_ok_enabled_text))
        } else {
            binding.shapeText.shapeBuilder
                .setBackgroundColor(getColorRes(binding.shapeText, R.color.live_pass_ok_disabled_bg))
                .setBorderColor(getColorRes(binding.shapeText, R.color.live_pass_ok_disabled_border))
                .setCornerRadius(ScreenUtils.dpToPx(dp = 24f))
                .build()
            binding.shapeText.setTextColor(getColorRes(binding.shapeText, R.color.live_pass_ok_disabled_text))
        }
    }

    override fun initViews() {
        val savedPassWord = MmkvStore.get("livePush_Pass_word", "")
        if (!savedPassWord.isNullOrEmpty()) {
            // The saved password is pushed in before the listener below is registered.
            binding.verification.setData(savedPassWord)
        } else {
            // With nothing saved, the host is told there is no password and the button starts
            // disabled. A listener attached after initViews misses this call and it reaches the
            // default no-op instead.
            passWordListener(null)
            updateOkButtonStyle(false)
        }
        binding.verification.setListener { code: String, success: Boolean ->
            if (success) {
                passWord = code
            }
            updateOkButtonStyle(success)
        }
        binding.shapeText.setOnClickListener {
            if (passWordValid) {
                // The password is saved before the host is notified, so the next opening prefills
                // the value just confirmed.
                passWord?.let {
                    MmkvStore.put("livePush_Pass_word", it)
                }
                passWordListener(passWord)
                dismiss()
            }
        }
        binding.imageView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the dialog itself so the listener can be chained onto newInstance().
     */
    fun withPassWordListener(listener: (String?) -> Unit): LivePassWordDialog {
        passWordListener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Swapping in a no-op drops the host's lambda once the view is gone.
        passWordListener = { _ -> }
    }

    /**
     * Uses a fixed 400 dp once the view exists and the base height before that.
     */
    override fun getDialogHeight(): Int =
        if (view != null) {
            view!!.dpToPx(400)
        } else {
            super.getDialogHeight()
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VerifyImageBinding {
        // Inflates without the container, so the layout's root gets no parent layout params.
        return VerifyImageBinding.inflate(layoutInflater)
    }
}
