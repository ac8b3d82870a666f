/*
 * On a wallet request error, only dismisses the activity's dialog; the code and message are
 * ignored.
 */
package com.android.video.ui

internal class WalletErrorHandler(private val activity: VideoChatActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
            this.activity.dismissDialog()
    }
}
