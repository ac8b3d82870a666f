package com.module.livepull.ui.fragment

import com.module.live.model.RedPacketGrabVo

/** Grab result of the current red packet: shows its records and drops it from the queue. */
internal class InitObserver9RedPacketLambda(
    private val owner: VoiceRoomFragment,
) : Function1<RedPacketGrabVo?, Unit> {
    override operator fun invoke(vo: RedPacketGrabVo?) {
        // With no current red packet the result is dropped. A null vo shows amount 0.
        VoiceRoomFragment.getCurrentRedPacket(owner)?.let { redPacket ->
            VoiceRoomFragment.getDialogManager(owner)?.showRedPacketRecordsDialog(
                redPacketId = redPacket.redPacketId,
                amount = vo?.amount ?: 0,
                nickName = redPacket.nickName.orEmpty(),
                portrait = redPacket.portrait.orEmpty(),
            )
            // This runs even when the dialog manager is null, so the packet is still removed.
            VoiceRoomFragment.removeRedPacket(owner, redPacket)
        }
    }
}
