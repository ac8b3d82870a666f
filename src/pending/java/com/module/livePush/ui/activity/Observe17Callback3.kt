package com.module.livePush.ui.activity

class Observe17Callback3(
    private val activity: AnchorVoicePushActivity
) : Function0<Unit> {
    /**
     * Runs when the request starts; both Observe17 handlers hide this loading.
     */
    override fun invoke() {
        activity.showLoading()
    }
}
