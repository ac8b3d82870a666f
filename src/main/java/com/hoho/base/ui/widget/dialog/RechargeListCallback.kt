/*
 * Loads a fetched recharge list into the dialog, preselects the item matching its billing pay
 * type, then queries SKU details.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.model.RechargeSettingV2Vo

internal class RechargeListCallback(private val dialog: RechargeTipsDialog) : (List<RechargeSettingV2Vo>?) -> Unit {
    override fun invoke(items: List<RechargeSettingV2Vo>?) {
        // Null or empty lists return early, keeping the previous list and selection.
        if (items == null || items.isEmpty()) {
            return
        }
        dialog.rechargeList = items.toMutableList()
        // Selection is cleared first, so when nothing matches, the index stays -1 and the item
        // stays null.
        dialog.selectedIndex = -1
        dialog.selectedRecharge = null
        var idx = 0
        for (item in items) {
            val payType = item.payType
            val billingPayType = dialog.billingPayType
            // Later matches overwrite earlier ones, e.g. matches at 1 and 3 select 3.
            if (payType != null && payType == billingPayType) {
                dialog.selectedIndex = idx
                dialog.selectedRecharge = item
            }
            idx++
        }
        dialog.querySkuDetails()
    }
}
