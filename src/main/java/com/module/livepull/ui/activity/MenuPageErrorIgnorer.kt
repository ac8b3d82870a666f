package com.module.livepull.ui.activity

/**
 * Errors are swallowed silently, and menuPage is not advanced on failure.
 */
internal object MenuPageErrorIgnorer : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // no-op
    }
}
