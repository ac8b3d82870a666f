package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString
import com.hoho.base.utils.ToastUtils

class Observe4CustomerErrorCallback(
    private val activity: AnchorVoicePushActivity
) : Function2<Int?, String?, Unit> {
    /**
     * Same steps as Observe4ErrorCallback; only the log label differs.
     */
    override fun invoke(p1: Int?, p2: String?) {
        activity.hideLoading()
        if (p2 != null) {
            ToastUtils.show(p2)
        }
        activity.toKeyValueString("code", p1.toString()).toKeyValueString("msg", p2.toString()).logWithMode("requestCloseLiveData", "客服端错误", "AnchorVoicePushActivity")
    }
}
