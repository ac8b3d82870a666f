package com.module.livepull.ui.fragment

import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.FollowBlackVo

internal class FollowBlackHandler(
    private val host: VoiceRoomFragment
) : (FollowBlackVo?) -> Unit {
    override fun invoke(vo: FollowBlackVo?) {
        // Clears loading and asks the home voice list to refresh; payload unused.
        host.setLoading(false)
        LiveDataBus.getDefault().with("refreshHomeVoiceLiveList").postValue(true)
    }
}
