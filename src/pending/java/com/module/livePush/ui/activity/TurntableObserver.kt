package com.module.livePush.ui.activity

/**
 * Any emitted value stops the turntable. The payload, even null, is ignored.
 */
internal class TurntableObserver(private val activity: AnchorVoicePushActivity) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        activity.stopTurntable()
    }
}
