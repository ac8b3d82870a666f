package com.module.livepull.ui.activity

internal class DecorateRetryAction(private val activity: LiveAudienceActivity) : () -> Unit {
    override fun invoke() {
        // Retry only hides the loading view; it requests nothing again.
        activity.hideLoading()
    }
}
