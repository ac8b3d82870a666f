/*
 * Consumes a Google Play purchase through the dialog's googlePlayService; once the consume
 * succeeds, it posts true on the STORE_GOOGLE_PLAY_SUCCESS bus and refreshes the wallet balance.
 * It then logs a purchase event with the setting's payAmount and iapId.
 */
package com.hoho.base.ui.widget.dialog

import com.android.billingclient.api.Purchase
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.RechargeSettingItems

internal suspend fun consumeGooglePurchase(
    dialog: RechargeTipsDialog,
    it: Purchase,
    iapSettingInfo: RechargeSettingItems
) {
    dialog.googlePlayService.consumePurchase(it) { success ->
        if (success) {
            LiveDataBus.default.with("STORE_GOOGLE_PLAY_SUCCESS")
                    .postValue(true)
            dialog.refreshWalletBalance()
            // Any exception from event logging is discarded, so it cannot undo the completed
            // consume.
            try {
                AfEventManager.instance.logPurchase(
                        iapSettingInfo.payAmount.toString(),
                        AfEventManager.payContentType,
                        iapSettingInfo.iapId
                )
            } catch (e: Exception) {
            }
        }
    }
}
