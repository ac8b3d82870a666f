package com.module.livepull.ui.fragment

import com.hoho.base.ext.logDebug

class GiftGiveClientErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // Client-side errors are only logged; no toast or dialog appears.
        fragment.logDebug("clientError-->$code-->$msg")
    }
}
