package com.module.livepull.ui.fragment

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils

class GiftGiveErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        fragment.logDebug("error-->$code-->$msg")
        // Code 508014 opens the recharge dialog when available and resets combo auto state; every
        // code still toasts.
        if (code != null && 508014 == code) {
            val dialogManager = fragment.getLiveDialogManager()
            if (dialogManager != null) {
                dialogManager.showRechargeDialog()
            }
            fragment.getBottomView().giftComboView.resetAuto()
        }
        ToastUtils.showSafely(msg.toString())
    }
}
