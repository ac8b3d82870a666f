package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe16Callback1(
    private val activity: AnchorVoicePushActivity
) : Function2<Any?, String?, Unit> {
    /**
     * Result handler: shows the message, then ends the loading state.
     */
    override fun invoke(p1: Any?, p2: String?) {
        ToastUtils.show(p2)
        activity.hideLoading()
    }
}
