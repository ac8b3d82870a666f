package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

internal class LinkAcceptSuccessAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Resets the link view, then hides loading, once the queue update succeeds.
     */
    override fun invoke() {
        bindingOf(owner).linkView.resetLink()
        owner.hideLoading()
    }
}
