package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

/** Error callback used in initObserver(): shows the message, "null" when there is none. */
internal object InitObserver5ToastLambda : Function2<Int?, String?, Unit> {
    override operator fun invoke(_p1: Int?, msg: String?) {
        // The error code is ignored, so the toast depends only on msg.
        ToastUtils.showToast(msg.toString())
    }
}
