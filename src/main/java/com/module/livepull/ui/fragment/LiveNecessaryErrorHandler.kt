package com.module.livepull.ui.fragment

/**
 * Failures are ignored and no message is shown.
 */
internal object LiveNecessaryErrorHandler : (Int?, String?) -> Unit {
    override fun invoke(integer: Int?, s: String?) {
    }
}
