package com.module.livepull.ui.fragment

internal object LiveInfoErrorHandler: (Int?, String?) -> Unit {
    /**
     * Failures are ignored; the end layout keeps its prior data.
     */
    override fun invoke(integer: Int?, s: String?) {
    }
}
