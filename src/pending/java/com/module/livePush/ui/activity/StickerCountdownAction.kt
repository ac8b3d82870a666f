package com.module.livePush.ui.activity

import androidx.lifecycle.lifecycleScope
import com.hoho.base.utils.FlowCountDownUtil
import kotlin.jvm.internal.Lambda

internal class StickerCountdownAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Runs a countdown of 2, ignoring ticks, then refreshes stickers; the activity's
        // lifecycleScope cancels it on destroy.
        FlowCountDownUtil.start(2, NoopIntAction, StickerRefreshAction(owner), owner.lifecycleScope)
    }
}
