package com.module.livepull.ui.fragment

import com.hoho.base.model.GiftVo
import com.hoho.base.utils.ClickUtils
import com.module.live.ui.widget.GiftComboView

/** Combo click of openGiftCombo(): resends the pending gift with the new count. */
internal class OpenGiftComboLambda(
    private val thisApply: GiftComboView,
    private val gift: GiftVo,
    private val owner: VoiceRoomFragment,
) : Function1<Int, Unit> {
    override operator fun invoke(count: Int) {
        // Clicks on this view within 100 ms are dropped before any count changes.
        if (ClickUtils.isFastClick(thisApply, 100L)) return
        // The captured gift is updated even when no pending gift exists and nothing is sent.
        gift.count = count
        VoiceRoomFragment.getPendingGiftData(owner)?.apply {
            this.count = count
            VoiceRoomFragment.sendGiftOf(owner, this)
        }
    }
}
