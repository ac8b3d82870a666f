package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe15Callback2(
    private val activity: AnchorVoicePushActivity
) : Function2<Int?, String?, Unit> {
    /**
     * Failure path: ends the loading state first, then toasts the message.
     */
    override fun invoke(p1: Int?, p2: String?) {
        activity.hideLoading()
        ToastUtils.show(p2.toString())
    }
}
