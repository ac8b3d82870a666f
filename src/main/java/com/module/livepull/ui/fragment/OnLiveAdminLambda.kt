package com.module.livepull.ui.fragment

/** Callback used in onLiveAdmin() that ignores the result. */
internal object OnLiveAdminLambda : Function2<Int, String, Unit> {
    /**
     * Both code and message are discarded, and nothing is shown.
     */
    override operator fun invoke(p1: Int, p2: String) = Unit
}
