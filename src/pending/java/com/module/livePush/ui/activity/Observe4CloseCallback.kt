package com.module.livePush.ui.activity

import com.hoho.base.model.LiveCloseVo

class Observe4CloseCallback(
    private val activity: AnchorVoicePushActivity
) : Function1<LiveCloseVo?, Unit> {
    override fun invoke(vo: LiveCloseVo?) {
        activity.hideLoading()
        // Set before forwardCloseLive so the stored value is current when it runs.
        activity.closeInfo = vo
        activity.forwardCloseLive()
    }
}
