package com.module.livePush.ui.activity

import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.ui.dialog.TwoButtonDialog

internal class InitObserve18ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(firstCode: Int?, errMsg: String?) {
        // 508047：不带金额展示领取记录
        if (firstCode == 508047) {
            activity.redPacket?.let { innerRedPacket ->
                RedPacketReceiveRecordsDialog.newInstance(innerRedPacket.redPacketId, -1, innerRedPacket.nickName
                    ?: "", innerRedPacket.portrait ?: "").showForced(activity.supportFragmentManager)
                AnchorLivePushActivity.handleRedPacket(activity, innerRedPacket)
            }
        } else {
            // Any other code, null included, leaves the packet unhandled.
            TwoButtonDialog.create().showForced(activity.supportFragmentManager)
        }
    }
}
