package com.module.livepull.ui.fragment

import com.jalvedex.R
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
            ToastUtils.showWithTint(ResourceUtils.getFormattedString(R.string.in_pk_room_tip))
            return
        }
        // The Boolean argument is forwarded unchanged as the answer for this inviteId.
        CallRoomTRTCService.getInstance().responseSignaling(inviteId, it,
            SignallingManager.fillSignallingData("requestJoinAnchor", signallingVo), false)
    }
}
