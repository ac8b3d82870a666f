package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

internal object AnchorLivePushActivityLinkMuteFailCallback : Function0<Unit> {
    /**
     * Fixed message, because no error detail is passed to this callback.
     */
    override fun invoke() {
        ToastUtils.showToast(
            "Operation failed, please try again"
        )
    }
}
