package com.module.livePush.ui.activity

internal class InitObserve19DismissAction(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        // Shows loading, which the success and error handlers of this request hide.
        activity.showLoading()
    }
}
