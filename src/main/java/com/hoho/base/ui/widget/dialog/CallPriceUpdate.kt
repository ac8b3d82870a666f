/*
 * Copies a user's call price onto the recharge dialog and into its price text, logging it first.
 */
package com.hoho.base.ui.widget.dialog

import app.log2.Logger
import com.hoho.base.model.UserInfoVo

internal class CallPriceUpdate(private val dialog: RechargeTipsDialog) : Function1<UserInfoVo?, Unit> {
    override fun invoke(userInfo: UserInfoVo?) {
        Logger.logDebug("-----------callPrice--" + userInfo?.callPrice + "--")
        // A null user or a null price stores 0, which WalletBalanceCheck later compares against.
        dialog.tagPosition = userInfo?.callPrice ?: 0
        dialog.binding.callPriceText?.let { tv ->
            tv.text = userInfo?.callPrice?.toString() ?: ""
        }
    }
}
