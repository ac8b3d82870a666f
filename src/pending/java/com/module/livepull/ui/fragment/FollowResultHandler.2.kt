package com.module.livepull.ui.fragment

import com.hoho.base.model.FollowResultVo

/**
 * Ignores the payload; any success marks the host as following and flags both end-screen layouts.
 */
internal class FollowResultHandler(
    private val host: VoiceRoomFragment
) : (FollowResultVo?) -> Unit {
    override fun invoke(vo: FollowResultVo?) {
        // 关注成功
        host.isFollowing = true
        host.liveEndLayout?.isAnchor = true
        host.binding.liveEndLayout.isAnchor = true
    }
}
