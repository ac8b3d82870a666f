package com.module.livePush.ui.activity

internal class AnchorLivePushActivityTurntableCallback(private val activity: AnchorLivePushActivity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The payload is ignored. Any success triggers retryTurntable.
        activity.retryTurntable()
    }
}
