/*
 * Shows the message as a toast and ignores the code; a null message is shown as "null".
 */
package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

internal object TurntableErrorToast : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        ToastUtils.show(message.toString())
    }
}
