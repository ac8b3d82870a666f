/*
 * Reports a failed payment to the dialog's trackPayResult with the code and message, plus the
 * dialog's rechargeSettingId; id stays null.
 */
package com.hoho.base.ui.widget.dialog

internal class PayFailureCallback(private val dialog: RechargeTipsDialog) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        dialog.trackPayResult(
                isSuccess = false,
                message = msg,
                code = code,
                settingId = dialog.rechargeSettingId,
                id = null
        )
    }
}
