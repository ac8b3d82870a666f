package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

internal class InitObserve17ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        activity.dismissLoading()
        // The code is ignored, and a null message skips the toast.
        msg?.let { ToastUtils.showToast(it) }
    }
}
