/*
 * Error callback that toasts the message and ignores the code; null displays as "null".
 */
package com.hoho.yy.me.vm

import com.hoho.base.utils.ToastUtils

internal object MeViewModelUseDecorateV122 : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        ToastUtils.showSafely(message.toString())
    }
}
