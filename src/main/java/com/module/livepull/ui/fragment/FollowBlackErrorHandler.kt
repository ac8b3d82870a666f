package com.module.livepull.ui.fragment

import com.hoho.base.utils.ToastUtils

internal object FollowBlackErrorHandler : (Int?, String?) -> Unit {
    /**
     * The error code is ignored; only the message is toasted.
     */
    override fun invoke(integer: Int?, s: String?) {
        ToastUtils.showToast(s)
    }
}
