package com.module.livePush.ui.activity

import app.log.Logger

/**
 * The chosen path, even if null, is passed with roomId2 to updateRoomBackground.
 */
internal class BottomMoreBackgroundSelected(private val activity: AnchorVoicePushActivity) : (String?) -> Unit {
    override fun invoke(path: String?) {
        Logger.debug("直播间背景图选择：${path}")
        activity.anchorViewModel.updateRoomBackground(activity.roomId2, path)
    }
}
