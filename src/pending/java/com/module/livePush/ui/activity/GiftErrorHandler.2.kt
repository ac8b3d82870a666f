package com.module.livePush.ui.activity

import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.ToastUtils

internal class GiftErrorHandler(private val activity: AnchorVoicePushActivity) :
    (Int?, String?) -> Unit {
    /** 错误码 508014 时弹出充值弹窗并停止连送，随后提示错误信息。 */
    override fun invoke(code: Int?, message: String?) {
        // Only 508014 opens recharge and stops the combo, and this happens before the toast.
        if (code != null && 508014 == code) {
            RechargeDialog.newInstance().showForced(activity.supportFragmentManager)
            activity.stopGiftCombo()
        }
        // The toast shows for every code; a null message appears as the text "null".
        ToastUtils.show(message.toString())
    }
}
