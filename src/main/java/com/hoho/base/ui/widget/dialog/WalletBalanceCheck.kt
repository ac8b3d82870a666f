/*
 * Marks payment successful only when the wallet's diamonds strictly exceed the call price stored
 * in tagPosition.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.model.WalletVo

internal class WalletBalanceCheck(private val dialog: RechargeTipsDialog) : Function1<WalletVo?, Unit> {
    override fun invoke(wallet: WalletVo?) {
        if ((wallet?.diamond ?: 0L) > dialog.tagPosition) {
            dialog.paySuccess()
        }
    }
}
