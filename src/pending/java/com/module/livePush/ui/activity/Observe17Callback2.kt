package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe17Callback2(
    private val activity: AnchorVoicePushActivity
) : Function2<Int?, String?, Unit> {
    /**
     * Error path: unlike Observe17Callback1, seatIndex is left unchanged here.
     */
    override fun invoke(p1: Int?, p2: String?) {
        ToastUtils.show(p2)
        activity.hideLoading()
    }
}
