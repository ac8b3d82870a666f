package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug

internal class AnchorLivePushActivityKickOutFailCallback(private val activity: AnchorLivePushActivity) : Function2<Int, String?, Unit> {
    /**
     * Only logs the code and message. No retry or user notice follows.
     */
    override fun invoke(p1: Int, p2: String?) {
        with(activity) {
            logDebug(this.liveTitle + "--setLinkPropose()--\u8e22\u51fa\u4fe1\u4ee4\u53d1\u9001\u5931\u8d25-----$p1---msg--->$p2")
        }
    }

}
