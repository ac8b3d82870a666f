package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

internal object LivePullFragmentInitObserver17_2 : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // Shows the server message as a toast; the code is ignored.
        ToastUtils.showToast(msg)
    }
}
