package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

internal class ShowLoadingAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Zero-argument hook that only shows the owner's loading indicator.
     */
    override fun invoke() {
        owner.showLoading()
    }
}
