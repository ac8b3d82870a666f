/*
 * Shows the message from an error callback as a toast and ignores the code.
 */
package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

object Observe7ErrorCallback : Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, msg: String?) {
        // A null message shows no toast.
        if (msg != null) {
            ToastUtils.show(msg)
        }
    }
}
