package com.module.livepull.ui.fragment

import com.hoho.base.model.FollowResultVo
import live.text.LiveMsgFactory

class FollowResultHandler(private val fragment: LivePullFragment) : (FollowResultVo?) -> Unit {
    override fun invoke(t: FollowResultVo?) {
        fragment.dismissDialog()
        // The follow message needs live info, but the follow state is set regardless.
        if (fragment.getLiveInfo() != null) {
            fragment.sendMsg(LiveMsgFactory.newFollowMsg())
        }
        fragment.setFollowState(true)
    }
}
