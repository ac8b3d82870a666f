/*
 * Throwable handler that ignores the throwable and only runs the supplied onComplete callback.
 */
package com.hoho.yy.me.vm

internal class MeViewModelUseDecorateV13(
    private val onComplete: () -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onComplete()
    }
}
