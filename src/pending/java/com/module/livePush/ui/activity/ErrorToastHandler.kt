package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

internal class ErrorToastHandler(private val activity: AnchorVoicePushActivity) :
    (Any?, String?) -> Unit {
    override fun invoke(code: Any?, msg: String?) {
        // The code is ignored; loading is hidden after every error toast.
        ToastUtils.show(msg)
        activity.hideLoading()
    }
}
