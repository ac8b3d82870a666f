package com.module.livepull.ui.fragment

import com.module.live.model.MicUpVo

internal class MicUpHandler(
    private val host: VoiceRoomFragment
): (MicUpVo?) -> Unit {
    override fun invoke(vo: MicUpVo?) {
        // Needs both an operated position and a seat. A missing present value is sent as 0.
        if (host.getOperatedPosition() == -1 || host.getOperatedSeat() == null) {
            return
        }
        host.voiceViewModel.moveToMicSeat(
            host.getOperatedPosition(),
            host.getOperatedSeat()!!,
            host.roomId.toString(),
            vo?.presentValue ?: 0L
        )
    }
}
