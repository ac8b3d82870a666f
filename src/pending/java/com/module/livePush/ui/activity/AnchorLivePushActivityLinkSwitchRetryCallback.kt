package com.module.livePush.ui.activity

internal class AnchorLivePushActivityLinkSwitchRetryCallback(private val activity: AnchorLivePushActivity) : Function0<Unit> {
    override fun invoke() {
        // Only shows loading. The retried request is issued elsewhere.
        activity.showLoading()
    }

}
