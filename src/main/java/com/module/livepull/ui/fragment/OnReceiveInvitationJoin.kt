package com.module.livepull.ui.fragment

import ab.LoadState
import com.hoho.base.utils.ToastUtils
import com.android.lib.utils.ResourceUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.liveroom.link.SignallingManager
import com.module.live.model.SignallingVo

internal class OnReceiveInvitationJoin constructor(
    private val inviteId: String,
    private val signallingVo: SignallingVo
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // While in a PK room the invite gets no response at all, only a tip toast.
        if (CallRoomTRTCService.getInstance().isInPkRoom()) {
            ToastUtils.showWithTint(ResourceUtils.getFormattedString(LoadState.Strings.inPkRoomTip))
            return
        }
        // The Boolean argument is forwarded unchanged as the answer for this inviteId.
        CallRoomTRTCService.getInstance().responseSignaling(inviteId, it,
            SignallingManager.fillSignallingData("requestJoinAnchor", signallingVo), false)
    }
}
