/*
 * Reports a successful payment to the dialog's trackPayResult with only the response's payId;
 * message, code and settingId are passed as null.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.model.RechargeRespVo

internal class PaySuccessCallback(private val dialog: RechargeTipsDialog) :
        (RechargeRespVo) -> Unit {
    override fun invoke(it: RechargeRespVo) {
        dialog.trackPayResult(
                isSuccess = true,
                message = null,
                code = null,
                settingId = null,
                id = it.payId
        )
    }
}
