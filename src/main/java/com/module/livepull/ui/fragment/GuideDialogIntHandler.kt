package com.module.livepull.ui.fragment

/**
 * Stateless no-op that ignores the Int, so one shared object is enough.
 */
internal object GuideDialogIntHandler : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // 空 lambda
    }
}
