package com.module.livePush.ui.activity

internal class InitObserve17RetryAction(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        // Shows loading, which the check callbacks or the error handler hide.
        activity.showLoading()
    }
}
