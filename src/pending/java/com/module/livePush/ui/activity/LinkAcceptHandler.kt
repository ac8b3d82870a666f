package com.module.livePush.ui.activity

import com.hoho.base.ext.logMessage
import kotlin.jvm.internal.Lambda

internal class LinkAcceptHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // pkRetryCount decides the action: 0 does nothing, 1 accepts, and any other value rejects.
        if (owner.pkRetryCount == 0) return
        val isAccept = owner.pkRetryCount == 1
        // Without a queue list nothing is logged or updated.
        val linkQueue = owner.linkQueueList ?: return
        val activity = owner
        logMessage(
            activity,
            "AnchorLivePushActivity-连麦接口请求完成--isAccept-->$isAccept",
            null,
            true,
            "AnchorLivePushActivity",
        )
        val pushDelegate = activity.pushDelegate
        if (pushDelegate != null) {
            pushDelegate.updateLinkQueue(
                linkQueue,
                isAccept,
                LinkAcceptSuccessAction(owner),
                LinkAcceptFailureAction(owner),
            )
        }
    }
}
