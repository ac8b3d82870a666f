package com.module.livePush.ui.activity

import com.hoho.base.ext.logInfo
import com.module.live.model.MicUpVo

class Observe3MicCallback(
    private val activity: AnchorVoicePushActivity
) : Function1<MicUpVo?, Unit> {
    override fun invoke(vo: MicUpVo?) {
        activity.logInfo("麦位接口完成操作")
        // Already in the room: take the seat directly. Otherwise enter first, passing retryCount
        // and presentValue (0 when absent).
        if (activity.voiceRoom.isInRoom() ) {
            activity.voiceRoom.takeSeat(activity.seatIndex, ResultCallback(
                activity))
        } else {
            activity.forwardEnterSeat(activity.retryCount, vo?.presentValue ?: 0L)
        }
    }
}
