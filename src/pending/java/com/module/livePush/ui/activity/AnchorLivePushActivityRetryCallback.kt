package com.module.livePush.ui.activity

internal class AnchorLivePushActivityRetryCallback(
    private val activity: AnchorLivePushActivity,
) : Function0<Boolean> {
    override fun invoke(): Boolean {

        // Requests live info again for the same room.
        activity.liveViewModel.requestLiveInfo(activity.roomId)
        // This callback always returns false to the dialog.
        return false
    }

}
