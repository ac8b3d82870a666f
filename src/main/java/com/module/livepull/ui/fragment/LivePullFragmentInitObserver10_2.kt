package com.module.livepull.ui.fragment

/**
 * Failure ignores code and message; nothing is shown or logged.
 */
internal object LivePullFragmentInitObserver10_2 : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
    }
}
