package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

internal class GiftGivePostAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // The Int argument is ignored; nothing happens when no gift is pending.
        val pending = pendingGiftData(owner) ?: return
        handleGiftGive(owner, pending)
    }
}
