/*
 * Opens the pay URL from a recharge response, then restores the dialog's content view.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.model.RechargeRespVo
import com.hoho.base.other.AppRouter

internal class H5PayResultLambda(private val dialog: RechargeTipsDialog) : Function1<RechargeRespVo?, Unit> {
    override fun invoke(resp: RechargeRespVo?) {
        // A null response or null payData returns before either step.
        val meUrl = resp?.payData ?: return
        AppRouter.openH5(meUrl)
        dialog.stateViewHelper?.showContent()
    }
}
