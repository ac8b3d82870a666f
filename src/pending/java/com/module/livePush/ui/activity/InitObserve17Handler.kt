package com.module.livePush.ui.activity

internal class InitObserve17Handler(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // The result is ignored, and without a push URL nothing is checked.
        activity.pushUrl?.let { url ->
            activity.pushDelegate?.checkLinkState(
                url, InitObserve17Action1(activity),  InitObserve17Action2(activity))
        }
    }
}
