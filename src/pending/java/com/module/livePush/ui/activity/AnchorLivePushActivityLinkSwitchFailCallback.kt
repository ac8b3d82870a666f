package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils

internal class AnchorLivePushActivityLinkSwitchFailCallback(private val activity: AnchorLivePushActivity) : Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        with(activity) {
            logDebug(
                "\u4fee\u6539\u623f\u95f4-\u8fde\u9ea6\u5f00\u5173-\u5931\u8d25--$p2",
                isSave = true,
                tag = "AnchorLivePushActivity"
            )
            // The link-mic view is not refreshed here. Only loading and a toast reflect the
            // failure.
            dismissLoading()
            ToastUtils.showToast(
                p2.toString()
            )
        }
    }

}
