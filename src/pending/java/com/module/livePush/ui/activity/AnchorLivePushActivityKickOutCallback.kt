package com.module.livePush.ui.activity

import com.hoho.yy.im.ImSdk
import com.module.live.liveroom.link.SignallingManager

internal class AnchorLivePushActivityKickOutCallback(private val userId:Long, private val activity: AnchorLivePushActivity) : Function0<Unit> {
    override fun invoke() {
        // The same userId string is both the invite target and the signalling payload.
        val signallingData = SignallingManager.createSignallingData(
            userId.toString(),
            "kickoutJoinAnchor"
        )
        ImSdk.invite(
            userId.toString(),
            signallingData,
            timeout = 20,
            onSuccess = AnchorLivePushActivityKickOutSuccessCallback(activity, userId),
            onFail = AnchorLivePushActivityKickOutFailCallback(activity)

        )
    }

}
