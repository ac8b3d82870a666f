package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithMode
import com.hoho.base.model.LiveInfoVo

class IsShowBannedCallback(
    private val activity: AnchorVoicePushActivity,
    private val info: LiveInfoVo
) : Function0<Boolean> {
    /**
     * Requests closing the live room for info.roomId, then returns false.
     */
    override fun invoke(): Boolean {
        activity.logWithMode("isShowBanned", "关闭直播间", "AnchorVoicePushActivity")
        activity.anchorViewModel.requestCloseLive(info.roomId)
        return false
    }
}
