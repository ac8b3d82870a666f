/*
 * Describes one subscription option; price, subPrice and the billing library's product details are
 * mutable and can be set after construction.
 */
package com.hoho.base.model

import com.android.billingclient.api.ProductDetails

data class SubscriptionVo(
    val diamond: Int,
    var price: String,
    val relSsId: String,
    val saveRate: Double,
    val ssName: String,
    val ssSettingId: String,
    val ssTime: Int,
    val subscription: Boolean,
    val returnDiamond: Int,
    var subPrice: String? = "",
    var mProductDetails: ProductDetails? = null
)
