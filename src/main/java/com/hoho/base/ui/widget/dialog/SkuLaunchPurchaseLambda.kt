/*
 * Consumes a completed Google Play purchase in a coroutine tied to the dialog's lifecycle, logging
 * any failure.
 */
package com.hoho.base.ui.widget.dialog

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.hoho.base.ext.logWithMode
import com.hoho.base.model.RechargeSettingItems
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SkuLaunchPurchaseLambda(
    private val dialog: RechargeTipsDialog,
    private val launchScope: CoroutineScope,
    private val items: RechargeSettingItems
) : Function1<Purchase, Unit> {
    override fun invoke(purchase: Purchase) {
        // Uncaught exceptions from consumption end up here and are only logged.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            val msg = throwable.message
            logWithMode(launchScope, "谷歌支付", "消耗谷歌商品异常$msg", "GooglePlayService")
        }
        // Because it runs in lifecycleScope, consumption is cancelled if the dialog's lifecycle is
        // destroyed first.
        dialog.lifecycleScope.launch(errorHandler) {
            consumeGooglePurchase(dialog, purchase, items)
        }
    }
}
