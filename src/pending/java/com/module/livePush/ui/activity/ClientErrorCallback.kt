package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils

class ClientErrorCallback(private val activity: AnchorLivePushActivity): (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        activity.dismissLoading()
        // A null p2 becomes the text "null" in the toast. Loading is cleared first, as on the
        // server-error path.
        ToastUtils.showMessage(
            p2.toString()
        )
        logDebug(
            activity,
            "AnchorLivePushActivity-->暂停直播间失败--客服端错误--code->$p1----msg---$p2",
            lampLog = true,
            tag = "AnchorLivePushActivity"
        )
    }

}
