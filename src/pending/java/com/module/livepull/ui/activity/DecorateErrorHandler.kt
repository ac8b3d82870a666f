package com.module.livepull.ui.activity

import com.hoho.base.utils.ToastUtils

internal class DecorateErrorHandler(private val activity: LiveAudienceActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // Toasts msg even when null, then reloads whatever the code.
        ToastUtils.showWithTint(msg)
        activity.reloadData()
    }
}
