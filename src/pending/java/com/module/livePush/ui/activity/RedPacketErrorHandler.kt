package com.module.livePush.ui.activity

import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.ui.dialog.TwoButtonDialog

internal class RedPacketErrorHandler(private val activity: AnchorVoicePushActivity) :
    (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // Only code 508047 opens the records dialog, with amount -1; any other code, null
        // included, shows the two-button dialog.
        if (code != null && code == 508047) {
            val currentRedPacket = activity.getCurrentRedPacket()
            // If there is no current packet, code 508047 does nothing.
            if (currentRedPacket != null) {
                RedPacketReceiveRecordsDialog.newInstance(
                    currentRedPacket.redPacketId,
                    -1,
                    currentRedPacket.nickName ?: "",
                    currentRedPacket.portrait ?: "",
                ).showForced(activity.supportFragmentManager)
                activity.forwardRedPacket(currentRedPacket)
            }
        } else {
            TwoButtonDialog.newInstance().showForced(activity.supportFragmentManager)
        }
    }
}
