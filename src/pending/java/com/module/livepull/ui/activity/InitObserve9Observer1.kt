package com.module.livepull.ui.activity

import com.hoho.base.model.DecorateLiveRoomVo

internal class InitObserve9Observer1(
    private val activity: LiveAudienceActivity
) : (List<DecorateLiveRoomVo>?) -> Unit {
    override fun invoke(decorateLiveRooms: List<DecorateLiveRoomVo>?) {
        // Loading is dismissed first; a null list is still published.
        activity.dismissLoading()
        activity.getDecorateViewModel().decorateLiveRooms.value = decorateLiveRooms
    }
}
