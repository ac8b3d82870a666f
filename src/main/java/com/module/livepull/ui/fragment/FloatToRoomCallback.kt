package com.module.livepull.ui.fragment

import com.hoho.base.other.RouteManager

class FloatToRoomCallback(private val roomId: Long) : (Boolean?) -> Unit {
    /**
     * Opens the captured room whatever the Boolean is, null included.
     */
    override fun invoke(p: Boolean?) {
        RouteManager.LiveRouter.openLiveRoom(roomId = roomId)
    }
}
