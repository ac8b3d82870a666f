/*
 * Describes one recharge option, with its pay amount, diamond counts and Play Billing product
 * details, and is Serializable.
 */
package com.hoho.base.model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

import java.io.Serializable
import java.math.BigDecimal

/**
 * isSelect, price and both billing fields are mutable and can be set after construction. The
 * billing details default to null.
 */
data class RechargeSettingItems(
    val payAmount: BigDecimal,
    val rechargeName: String,
    val rechargeSettingId: String,
    val diamond: Int,
    val giveDiamond: Int,
    val image: String,
    val iapId: String,
    val payType: Int,
    var isSelect: Boolean = false,
    var price: String? = "",
    val saveRateImage: String,
    val rateOfConcession: String,
    var skuDetails: SkuDetails? = null,
    var skuProductDetails: ProductDetails? = null,
) : Serializable
