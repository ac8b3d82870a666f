package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils

class ResumePushErrorCallback(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    /**
     * No loading is dismissed here, unlike the pause error paths. A null p2 toasts "null".
     */
    override fun invoke(p1: Int?, p2: String?) {
        logDebug(
            activity,
            "AnchorLivePushActivity-->继续推流接口同步失败-->$p1",
            lampLog = true,
            tag = "AnchorLivePushActivity"
        )
        ToastUtils.showMessage(
            p2.toString()
        )
    }
}
