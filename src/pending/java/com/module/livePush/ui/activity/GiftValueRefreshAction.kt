package com.module.livePush.ui.activity

import com.module.live.liveroom.voice.VoiceRoomIMManager

/**
 * Refreshes occupied seats. Any error is handed to a callback that drops it.
 */
internal object GiftValueRefreshAction : () -> Unit {
    override fun invoke() {
        VoiceRoomIMManager.getInstance().updateOccupiedSeats(GiftValueRefreshMessageIgnore)
    }
}
