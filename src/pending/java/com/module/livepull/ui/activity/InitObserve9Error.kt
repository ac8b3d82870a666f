package com.module.livepull.ui.activity

internal class InitObserve9Error(
    private val activity: LiveAudienceActivity
) : (Int?, String?) -> Unit {
    /**
     * Only dismisses loading; the code and message are ignored, with no toast.
     */
    override fun invoke(code: Int?, message: String?) {
        activity.dismissLoading()
    }
}
