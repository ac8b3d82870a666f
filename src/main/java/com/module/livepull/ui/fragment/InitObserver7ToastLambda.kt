package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

/** Success callback used in initObserver(): shows the returned message. */
internal object InitObserver7ToastLambda : Function2<Any?, String?, Unit> {
    override operator fun invoke(_p1: Any?, msg: String?) {
        // The returned value is ignored, and a null msg is passed on unchanged.
        ToastUtils.showToast(msg)
    }
}
