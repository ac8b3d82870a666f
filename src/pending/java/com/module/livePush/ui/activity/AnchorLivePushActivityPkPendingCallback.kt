package com.module.livePush.ui.activity

internal class AnchorLivePushActivityPkPendingCallback(private val activity: AnchorLivePushActivity) : Function0<Unit> {
    override fun invoke() {
        // Loading is shown only while PK is pending, matching the error path.
        if (activity.isPkPendingState()) {
            activity.showLoading()
        }

    }


}
