package com.module.livepull.ui.fragment

import com.hoho.base.other.AppRouter

class FloatToRoomCallback(private val roomId: Long) : (Boolean?) -> Unit {
    /**
     * Opens the captured room whatever the Boolean is, null included.
     */
    override fun invoke(p: Boolean?) {
        AppRouter.LiveRouter.openLiveRoom(roomId = roomId)
    }
}
