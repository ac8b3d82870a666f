/*
 * Groups subscription options with a renewal flag and expiry time; items may be null.
 */
package com.hoho.base.model

data class SubscriptionItemVo(
    val autoRenew: Boolean,
    val expiryTime: Long,
    val items: List<SubscriptionVo>? = null
)
