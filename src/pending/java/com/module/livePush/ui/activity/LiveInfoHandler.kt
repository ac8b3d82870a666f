package com.module.livePush.ui.activity

import com.hoho.base.model.LiveInfoVo
import kotlin.jvm.internal.Lambda
import live.text.LiveMsgFactory

internal class LiveInfoHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<LiveInfoVo?, Unit> {
    override fun invoke(p1: LiveInfoVo?) {
        // The view is updated even when the new info is null.
        bindingOf(owner).liveInfoView.setLiveInfo(p1)
        val activity = owner
        val p = activity.liveInfo
        // Sent only when the stored liveInfo has pushStat set and new info exists.
        if (p != null && p.pushStat && p1 != null) {
            activity.sendLiveMsg(LiveMsgFactory.newLiveStatMsg(p1))
        }
    }
}
