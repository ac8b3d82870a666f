package com.module.livePush.ui.activity

import com.module.live.liveroom.link.CallRoomTRTCService
import kotlin.jvm.internal.Lambda

internal class StickerRefreshAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Pushes the owner's current sticker info to the call room, keyed by the roomId string.
     */
    override fun invoke() {
        CallRoomTRTCService.getInstance()
            .updateStickerInfo(owner.roomId.toString(), stickerInfoOf(owner))
    }
}
