package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

class ToastErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        fragment.dismissDialog()
        // A null msg shows the text "null", since toString never throws.
        ToastUtils.showSafely(msg.toString())
    }
}
