package com.module.livePush.ui.activity

import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.model.RedPacketGrabVo

internal class InitObserve18Handler(private val activity: AnchorLivePushActivity) : (RedPacketGrabVo?) -> Unit {
    override fun invoke(it: RedPacketGrabVo?) {
        // Nothing happens without a held red packet; a null grab result shows amount 0.
        activity.redPacket?.let { innerRedPacket ->
            RedPacketReceiveRecordsDialog.newInstance(innerRedPacket.redPacketId, it
                ?.amount
                ?: 0, innerRedPacket.nickName ?: "", innerRedPacket.portrait ?: "").showForced(
                activity.supportFragmentManager)
            // The records dialog is shown before the packet is handed on.
            AnchorLivePushActivity.handleRedPacket(activity, innerRedPacket)
        }
    }
}
