package com.module.livePush.ui.activity

import android.view.View
import com.hoho.base.ext.logDebug
import live.text.LiveMsgFactory

class ResumePushCallback(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        logDebug(
            activity,
            "AnchorLivePushActivity-->继续推流接口同步成功",
            lampLog = true,
            tag = "AnchorLivePushActivity"
        )
        // Skipped when mLiveInfo is null. The resume message below is sent before
        // pushDelegate.resume, so it still goes out when the delegate is null.
        activity.mLiveInfo?.liveStatus = 1
        // 恢复推流后发送特定消息
        activity.livePushViewModel.sendMessage(activity.roomId, LiveMsgFactory.newPauseMsg(false))
        activity.pushDelegate?.resume()
        activity.binding.pauseView.visibility = View.GONE
    }
}
