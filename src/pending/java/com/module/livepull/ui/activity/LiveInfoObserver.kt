package com.module.livepull.ui.activity

import com.hoho.base.model.LiveInfoVo
import com.module.livepull.ui.fragment.LivePullFragment
import com.module.livepull.ui.fragment.VoiceRoomFragment

internal class LiveInfoObserver(private val activity: LiveAudienceActivity) : (LiveInfoVo?) -> Unit {
    override fun invoke(liveInfo: LiveInfoVo?) {
        activity.liveInfo = liveInfo
        // Playback stops even for a null liveInfo, which then shows no fragment.
        activity.liveManager?.stopPlay()
        liveInfo?.let {
            // Voice rooms turn auto scroll off; all other rooms turn it on.
            if (it.isVoiceRoom) {
                activity.showFragment(VoiceRoomFragment.newInstance(it))
                activity.layoutManager?.setAutoScroll(false, it.roomType)
            } else {
                // Only flagged while still loading.
                if (it.roomType == 7 && activity.isLoading) {
                    activity.decorateViewModel.autoScrollState().value = true
                }
                activity.showFragment(LivePullFragment.newInstance(it))
                activity.layoutManager?.setAutoScroll(true, it.roomType)
            }
        }
    }
}
