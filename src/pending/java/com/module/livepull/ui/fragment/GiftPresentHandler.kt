package com.module.livepull.ui.fragment

import com.hoho.base.model.GiftVo
import com.module.live.model.LiveMsgVo

internal class GiftPresentHandler(
    private val host: VoiceRoomFragment
) : (GiftVo, LiveMsgVo) -> Unit {
    override fun invoke(gift: GiftVo, vo: LiveMsgVo) {
        //连击
        if (host.isGiftShowing()) {
            gift.fastClickCount = host.getGiftPosition()
            gift.count = host.getGiftCount()
        } else {
            val combo = host.binding.giftComboView
            gift.fastClickCount = combo.onGiftSent(gift)
            gift.count = combo.getCount()
        }
    }
}
