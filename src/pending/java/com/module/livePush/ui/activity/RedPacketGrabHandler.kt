package com.module.livePush.ui.activity

import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.model.RedPacketGrabVo

internal class RedPacketGrabHandler(private val activity: AnchorVoicePushActivity) :
    (RedPacketGrabVo?) -> Unit {
    override fun invoke(vo: RedPacketGrabVo?) {
        // Nothing happens without a current red packet; a null result shows amount 0.
        val currentRedPacket = activity.getCurrentRedPacket() ?: return
        RedPacketReceiveRecordsDialog.newInstance(
            currentRedPacket.redPacketId,
            vo?.amount ?: 0,
            currentRedPacket.nickName ?: "",
            currentRedPacket.portrait ?: "",
        ).showForced(activity.supportFragmentManager)
        // The packet is forwarded only after its records dialog is shown.
        activity.forwardRedPacket(currentRedPacket)
    }
}
