package com.module.livePush.ui.activity

import com.hoho.base.model.LiveInfoVo
import com.module.live.observer.LiveRoomListenerManager
import live.text.LiveMsgFactory

class Observe5LiveInfoCallback(
    private val activity: AnchorVoicePushActivity
) : Function1<LiveInfoVo?, Unit> {
    override fun invoke(vo: LiveInfoVo?) {
        // Null info is ignored.
        if (vo != null) {
            activity.binding.titleLayout.updateLiveInfo(vo)

            // The header always updates; the stat message is dispatched only while pushStat is
            // set.
            activity.liveInfo?.let {
                if (it.pushStat) {
                    LiveRoomListenerManager.getInstance().dispatchMessage(LiveMsgFactory.newLiveStatMsg(vo))
                }
            }
        }
    }
}
