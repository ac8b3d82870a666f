package gift2

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * Google Play Billing callbacks; every method does nothing by default.
 */
open class BillingHandler {
    /**
     * Subclasses override only the callbacks they need. The rest stay empty.
     */
    open fun onBillingReady() {}

    open fun onPurchaseUpdated(purchase: Purchase) {}

    open fun onProductsLoaded(skuDetails: List<SkuDetails>) {}

    open fun onProductsRefreshed(skuDetails: List<SkuDetails>) {}
}
