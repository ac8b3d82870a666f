package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils

class ServerErrorCallback(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        activity.dismissLoading()
        // When no message arrives, p2.toString() yields the text "null", and that text is toasted.
        ToastUtils.showMessage(
            p2.toString()
        )
        logDebug(
            activity,
            "AnchorLivePushActivity-->暂停直播间失败--服务端错误--code->$p1----msg---$p2",
            lampLog = true,
            tag = "AnchorLivePushActivity"
        )
    }
}
