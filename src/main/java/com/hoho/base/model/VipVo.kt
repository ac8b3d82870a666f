/*
 * Serializable VIP status with renewal and subscription flags, an expiry time and the list of
 * VipItemVo plans.
 */
package com.hoho.base.model

import java.io.Serializable

class VipVo(
    val autoRenew: Boolean, // 是否续订
    val expiryTime: Long, //到期时间
    val otherPayTypeSs: Boolean,
    val subscription: Boolean, //是否订阅
    val items: List<VipItemVo>
) : Serializable
