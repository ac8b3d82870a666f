package com.module.livePush.ui.activity

internal class InitObserve17Action1(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        // Passed as the first callback to checkLinkState; it only hides loading.
        activity.dismissLoading()
    }
}
