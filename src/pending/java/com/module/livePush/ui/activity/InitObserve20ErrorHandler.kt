package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithTag
import com.hoho.base.utils.ToastUtils
import com.module.live.liveroom.link.CallRoomTRTCService

internal class InitObserve20ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        activity.logWithTag("直播界面--PK创建失败-->", saveToFile = true, tag = "AnchorLivePushActivity")
        // The failure signal is sent only when a live id exists.
        activity.liveId?.let {
            CallRoomTRTCService.instance.requestJoinSignaling(it, activity.roomId, "CMD_PK_FAILURE")
        }
        // The reset and sync always run, so the synced status is the reset one.
        CallRoomTRTCService.instance.run {
            resetStatus()
            syncRoomStatus(activity.roomId.toString())
        }
        ToastUtils.showToast(message)
    }
}
