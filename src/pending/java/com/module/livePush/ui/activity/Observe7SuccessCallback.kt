package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe7SuccessCallback(
    private val activity: AnchorVoicePushActivity
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // Updates the local title; skipped when liveInfo is null.
        activity.liveInfo?.roomName = activity.roomTitle
        ToastUtils.show("Edit succeeded")
    }
}
