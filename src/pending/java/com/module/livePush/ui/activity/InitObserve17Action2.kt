package com.module.livePush.ui.activity

internal class InitObserve17Action2(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        // Passed as the second callback to checkLinkState; it does the same.
        activity.dismissLoading()
    }
}
