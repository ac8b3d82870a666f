package com.module.livepull.ui.fragment

/** Callback used in onLiveMsgSuperJackpotV2() that ignores the value. */
internal object OnLiveMsgSuperJackpotV2Lambda : Function1<Int, Unit> {
    /**
     * The value is discarded, so invoking this has no effect.
     */
    override operator fun invoke(p1: Int) = Unit
}
