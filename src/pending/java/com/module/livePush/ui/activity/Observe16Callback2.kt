package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe16Callback2(
    private val activity: AnchorVoicePushActivity
) : Function2<Int?, String?, Unit> {
    /**
     * Error path: ends loading before showing the message as text.
     */
    override fun invoke(p1: Int?, p2: String?) {
        activity.hideLoading()
        ToastUtils.show(p2.toString())
    }
}
