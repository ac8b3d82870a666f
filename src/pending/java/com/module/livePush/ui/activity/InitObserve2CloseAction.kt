package com.module.livePush.ui.activity

internal class InitObserve2CloseAction(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        // Shows loading, which the close handler and both error handlers hide.
        activity.showLoading()
    }
}
