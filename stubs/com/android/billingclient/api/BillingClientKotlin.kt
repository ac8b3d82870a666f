// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx), a Play service not rebuilt here.
package com.android.billingclient.api

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(consume(params), params.purchaseToken)

/**
 * The details are built by this stub's BillingClient instead of being fetched from Google Play,
 * and a ready client always answers OK.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    if (isReady) ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), productDetails(params))
    else ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), null)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    if (isReady) PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), ownedOfType(params.productType))
    else PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), emptyList())
