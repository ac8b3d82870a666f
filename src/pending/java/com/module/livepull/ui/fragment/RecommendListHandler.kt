package com.module.livepull.ui.fragment

import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.model.LiveRecommendVo

class RecommendListHandler(private val fragment: LivePullFragment) : (List<LiveRecommendVo>?) -> Unit {
    override fun invoke(list: List<LiveRecommendVo>?) {
        fragment.updateRecommendList(list)
        val linkService = CallRoomTRTCService.getInstance()
        // After the list is shown, exitTRTCRoom2 runs only when the link status equals 2.
        if (linkService.getLinkStatus() == 2) {
            linkService.exitTRTCRoom2()
        }
    }
}
