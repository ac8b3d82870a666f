/*
 * Passes a wallet result to the activity's updateWallet with the second argument set to true.
 */
package com.android.video.ui

import com.hoho.base.model.WalletVo

internal class WalletForceUpdateHandler(private val activity: VideoChatActivity) : (WalletVo?) -> Unit {

    override fun invoke(vo: WalletVo?) {
            this.activity.updateWallet(vo, true)
    }
}
