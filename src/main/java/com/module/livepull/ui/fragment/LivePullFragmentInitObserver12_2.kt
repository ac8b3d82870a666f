package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

internal object LivePullFragmentInitObserver12_2 : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // For a null message, toString() shows the literal text "null".
        ToastUtils.showToast(msg.toString())
    }
}
