package com.module.livePush.ui.activity

class Observe15Callback3(
    private val activity: AnchorVoicePushActivity
) : Function0<Unit> {
    /**
     * Runs when the request starts; Observe15Callback2 hides this loading again.
     */
    override fun invoke() {
        activity.showLoading()
    }
}
