package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug

class JoinGroupCallback(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The mic is enabled before sticker init starts. The join result p1 is ignored.
        activity.setMicEnabled(true)
        logDebug(
            activity, "直播界面-->进群成功", lampLog = true, tag = "AnchorLivePushActivity"
        )
        activity.roomManager.initSticker(activity.roomId, StickerInitCallback(activity))
    }
}
