package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString
import voiceroom.VoiceRoomManager

class ResultCallback(
    private val activity: AnchorVoicePushActivity
) : VoiceRoomManager.ActionCallback {
    /**
     * code 0 is success; any other code is logged with msg.
     */
    override fun onResult(code: Int, msg: String) {
        // Cleared on every outcome so a later seat operation can start.
        activity.isSeatOperating = false
        if (code == 0) {
            activity.isSharePresent = true
        } else {
            activity.isSharePresent = true
            this.toKeyValueString("onOperateMicItem", "SeatManageDialog.TAKE_MIC").toKeyValueString("msg", msg).logWithMode("code", code.toString(), "AnchorVoicePushActivity")
        }
    }
}
