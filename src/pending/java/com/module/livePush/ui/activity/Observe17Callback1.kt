package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe17Callback1(
    private val activity: AnchorVoicePushActivity
) : Function2<Any?, String?, Unit> {
    override fun invoke(p1: Any?, p2: String?) {
        // Resets the pending seat index to -1 before reporting the message.
        activity.seatIndex = -1
        ToastUtils.show(p2)
        activity.hideLoading()
    }
}
