package com.module.livePush.ui.activity

import com.module.live.dialog.turntable.TurntableSettingDialog
import com.module.live.manager.LiveDialogManager

/**
 * The anchor's started turntable: its page, with the anchor's token, room and master flag, opens as the room's web pages do.
 */
internal class TurntablePageOpener(private val dialogs: LiveDialogManager) : TurntableSettingDialog.SettingSuccessListener {
    override fun onSuccess(activityUrl: String, h5Url: String) = dialogs.showUrlDialog(activityUrl)
}
