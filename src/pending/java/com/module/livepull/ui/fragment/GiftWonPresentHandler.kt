package com.module.livepull.ui.fragment

internal class GiftWonPresentHandler(
    private val host: VoiceRoomFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index is unused. Resends the pending gift, or does nothing if there is none.
        host.getPendingGiftData()?.let(host::sendGiftOf)
    }
}
