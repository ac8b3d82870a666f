package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug

class OperateMicCallback(private val owner: OperateMicListenerImpl, val activity: AnchorLivePushActivity, val userId: String?) :
    (Boolean) -> Unit {
    override fun invoke(isMute: Boolean) {
        logDebug(owner, "operate--isMute-->$isMute")
        // Does nothing when stickerView is null. isMute is forwarded unchanged as the user's open
        // state.
        activity.stickerView?.setUserOpenState(userId, isMute)
    }
}
