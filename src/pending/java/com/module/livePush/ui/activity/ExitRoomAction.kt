package com.module.livePush.ui.activity

import com.module.live.liveroom.link.CallRoomTRTCService
import kotlin.jvm.internal.Lambda

internal class ExitRoomAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        owner.hideLoading()
        // Loading is hidden before these null checks, so it clears even when there is no room to
        // leave.
        val dataInfo = owner.dataInfo ?: return
        val roomId = dataInfo.roomId ?: return
        val activity = owner
        val pushUrl2 = activity.pushUrl2
        if (pushUrl2 != null) {
            AnchorLivePushActivity.sendCloseMessage(activity, activity.dataInfo, pushUrl2, true)
        }
        CallRoomTRTCService.getInstance().roomId = roomId
        CallRoomTRTCService.getInstance().roomStatus = 3
        CallRoomTRTCService.getInstance().linkStatus = 3
        CallRoomTRTCService.getInstance().syncRoomStatus(activity.roomId.toString())
        // Cleared only after the close message and status sync have read the room data.
        activity.dataInfo = null
        activity.inviteId = null
    }
}
