package com.module.livePush.ui.activity

class Observe4Callback4(
    private val activity: AnchorVoicePushActivity
) : Function0<Unit> {
    /**
     * Runs when the close request starts; all three Observe4 handlers hide it.
     */
    override fun invoke() {
        activity.showLoading()
    }
}
