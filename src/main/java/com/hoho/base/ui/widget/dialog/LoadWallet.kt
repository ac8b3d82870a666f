/*
 * Requests the wallet through the dialog's meService and calls the dialog's paySuccess callback
 * only when the response succeeds.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.ui.NetResponseFactory

internal suspend fun loadWallet(dialog: RechargeTipsDialog) {
    NetResponseFactory.adapterUiFromResponseSingle(
            result = dialog.meService.requestWallet(),
            onSuccess = { _ -> dialog.paySuccess.invoke() },
            error = { _, _ -> }
    )
}
