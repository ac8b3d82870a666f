package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug

internal class AnchorLivePushActivityUpdateSuccessCallback(private val activity: AnchorLivePushActivity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(activity) {
            logDebug(
                "liveUpdateInfoLiveData--\u4fee\u6539\u623f\u95f4-\u6210\u529f-->",
                isSave = true,
                tag = "AnchorLivePushActivity"
            )
            // The settings panel closes only on success. Live info is then fetched again so
            // liveInfo reflects the update.
            binding.layoutLivePush.clRoomSetting.hide()
            dismissLoading()
            liveViewModel.requestLiveInfo(roomId)
        }
    }
}
