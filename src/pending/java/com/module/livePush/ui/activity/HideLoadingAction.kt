package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

internal class HideLoadingAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument is ignored; any result just clears loading.
     */
    override fun invoke(p1: Any?) {
        owner.hideLoading()
    }
}
