package com.module.livePush.ui.activity

import com.hoho.base.ext.logMessage
import kotlin.jvm.internal.Lambda

internal class GiftClientErrorHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
    /**
     * Client-side failures are only logged; no toast and no change to loading.
     */
    override fun invoke(i: Int?, str: String?) {
        logMessage(owner, "clientError-->$i-->$str")
    }
}
