package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

internal object AnchorLivePushActivityTurntableErrorCallback : Function2<Int?, String?, Unit> {
    /**
     * Both arguments are ignored except for the message text.
     */
    override fun invoke(p1: Int?, p2: String?) {
        ToastUtils.showToast(
            p2.toString()
        )
    }
}
