package com.module.livepull.ui.fragment

import com.hoho.base.model.GiftVo
import com.hoho.base.utils.ClickUtils

internal class OpenGiftComboCount constructor(
    private val gift: GiftVo,
    private val fragment: LivePullFragment
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Calls inside the 100 ms window leave both counts unchanged.
        if (ClickUtils.isFastClick(-1, 100L)) return // 点击过快屏蔽
        gift.count = it
        // gift.count changes even when no pending gift exists; nothing is sent then.
        val giftData = fragment.pendingGiftData
        if (giftData != null) {
            giftData.count = it
            fragment.sendGift(giftData)
        }
    }
}
