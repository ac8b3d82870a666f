package com.module.livePush.ui.activity

class Observe16Callback3(
    private val activity: AnchorVoicePushActivity
) : Function0<Unit> {
    /**
     * Runs when the request starts; both Observe16 handlers hide this loading.
     */
    override fun invoke() {
        activity.showLoading()
    }
}
