package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

internal class GiftGiveErrorHandler(
    private val host: VoiceRoomFragment
) : (Int?, String?) -> Unit {
    override fun invoke(integer: Int?, s: String?) {
        // Code 508014 also opens the recharge dialog and cancels the combo. A null message toasts
        // as "null".
        if (integer != null && 508014 == integer) {
            host.dialogManager?.showRechargeDialog()
            host.binding.giftComboView.warnAndCancel()
        }
        ToastUtils.showToast(s.toString())
    }
}
