package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback that hands straight off to the owner's reload.
 */
internal class ReloadAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.reload()
    }
}
