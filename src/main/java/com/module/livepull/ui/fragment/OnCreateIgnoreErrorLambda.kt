package com.module.livepull.ui.fragment

/** Error callback used in onCreate() that ignores the failure. */
internal object OnCreateIgnoreErrorLambda : Function2<Int?, String?, Unit> {
    /**
     * Both arguments are discarded, so the failure causes no toast or log.
     */
    override operator fun invoke(p1: Int?, p2: String?) = Unit
}
