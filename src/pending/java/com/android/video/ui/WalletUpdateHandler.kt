/*
 * Dismisses the activity's dialog, then passes the wallet result to updateWallet without the extra
 * argument.
 */
package com.android.video.ui

import com.hoho.base.model.WalletVo

internal class WalletUpdateHandler(private val activity: VideoChatActivity) : (WalletVo?) -> Unit {

    override fun invoke(vo: WalletVo?) {
            this.activity.dismissDialog()
            this.activity.updateWallet(vo)
    }
}
