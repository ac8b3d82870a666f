/*
 * Top-anchored dialog with no dimming and two text buttons for an anchor closing voice. The second
 * button reports keep and the first reports exit, each after dismissing the dialog. A separate
 * callback fires from onDismiss, so a button click also leads to the dismiss callback.
 */
package com.module.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.DialogInterface
import app.utils.AppUtils as ContextHolder
import app.ui.binding5.TwoTextBinding2
import com.android.lib.utils.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.hoho.base.ui.dialog.BaseDialog

/**
 * Description :主播关闭语音弹窗
 */
class AnchorVoiceCloseDialog : BaseDialog<TwoTextBinding2>() {
    /**
     * Callbacks default to empty lambdas, so invoking one with no listener set does nothing.
     */
    var VoiceClosKeepBack: () -> Unit = {}
    var VoiceClosExiBack: () -> Unit = {}
    /**
     * There is no setter method for this one, so it is assigned directly.
     */
    var VoiceCloDismissBack: () -> Unit = {}

    fun setOnExitListener(l: () -> Unit) { VoiceClosExiBack = l }
    fun setOnKeepListener(l: () -> Unit) { VoiceClosKeepBack = l }

    companion object {
        fun newInstance(): AnchorVoiceCloseDialog {
            val args = Bundle()
            val fragment = AnchorVoiceCloseDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TwoTextBinding2 {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // attaches to no container.
        return TwoTextBinding2.inflate(layoutInflater)
    }

    override fun bindViews() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()

        binding.secondText.setOnClickListener {
            dismiss()
            VoiceClosKeepBack.invoke()
        }
        binding.firstText.setOnClickListener {
            dismiss()
            VoiceClosExiBack.invoke()
        }
    }

    override fun getGravity() = Gravity.TOP

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        VoiceCloDismissBack.invoke()
    }

    /**
     * Fixed 318 dp converted to pixels with the application context, then truncated to Int.
     */
    override fun getDialogHeight(): Int {
        return ScreenUtils
            .dpToPx(ContextHolder.getAppContext(), 318f)
            .toInt()
    }

    /**
     * Zero dim leaves the content behind the dialog fully visible.
     */
    override fun getDimAmount(): Float = 0f
}
