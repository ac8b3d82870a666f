package com.module.livePush.ui.activity

/**
 * Wraps showLoading as a no-argument function for APIs that take a callback.
 */
internal class ShowLoadingCallback(private val activity: AnchorLivePushActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
    }
}
