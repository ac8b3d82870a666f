package com.module.livepull.ui.fragment

class GiftWonCountHandler(private val fragment: LivePullFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Marks sending first, then resends the stored gift only if present.
        fragment.setGiftSending(true)
        val giftVo = fragment.getGiftGivePostData()
        if (giftVo != null) {
            fragment.sendGiftData(giftVo)
        }
    }
}
