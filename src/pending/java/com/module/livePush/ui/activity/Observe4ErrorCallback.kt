package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString
import com.hoho.base.utils.ToastUtils

class Observe4ErrorCallback(
    private val activity: AnchorVoicePushActivity
) : Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        activity.hideLoading()
        // Toast only when a message exists; the log still records both values, null included.
        if (p2 != null) {
            ToastUtils.show(p2)
        }
        activity.toKeyValueString("code", p1.toString()).toKeyValueString("msg", p2.toString()).logWithMode("requestCloseLiveData",
            "服务端错误", "AnchorVoicePushActivity")
    }
}
