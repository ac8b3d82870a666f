/*
 * Shows the message from a failed gift send as a toast and ignores the code.
 */
package com.android.video.ui

import com.hoho.base.utils.ToastUtils

internal object GiftGiveErrorHandler : (Int?, String?) -> Unit {

    override fun invoke(it: Int?, msg: String?) {
        ToastUtils.showMessage(msg.toString())
    }
}
