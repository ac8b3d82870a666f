package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

/** Error callback used in initObserver(): shows the message. */
internal object InitObserver8ErrorLambda : Function2<Int?, String?, Unit> {
    override operator fun invoke(_p1: Int?, msg: String?) {
        // The error code is dropped, and msg is passed on even when null.
        ToastUtils.showToast(msg)
    }
}
