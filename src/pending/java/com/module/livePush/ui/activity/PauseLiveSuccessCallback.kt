package com.module.livePush.ui.activity

class PauseLiveSuccessCallback(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Loading is dismissed first, then the raw result p1 is passed on unchanged.
        activity.dismissLoading()
        activity.handlePauseLive(p1)
    }
}
