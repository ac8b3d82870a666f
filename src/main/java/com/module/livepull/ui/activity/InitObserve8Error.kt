package com.module.livepull.ui.activity

import com.hoho.base.utils.ToastUtils

/**
 * The code is ignored; a null message shows no toast.
 */
internal object InitObserve8Error : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        message?.let {
            ToastUtils.showToast(it)
        }
    }
}
