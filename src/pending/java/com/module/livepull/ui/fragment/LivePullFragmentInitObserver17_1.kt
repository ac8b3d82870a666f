package com.module.livepull.ui.fragment

import com.hoho.base.model.FollowBlackVo

internal class LivePullFragmentInitObserver17_1(val fragment: LivePullFragment) : (FollowBlackVo?) -> Unit {
    override fun invoke(result: FollowBlackVo?) {
        // Republishes liveInfo's roomId, possibly null; the FollowBlackVo itself is never read.
        fragment.activityViewModel.roomIdLiveData().value = fragment.liveInfo?.roomId
    }
}
