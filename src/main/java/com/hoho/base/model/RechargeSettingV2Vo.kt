/*
 * Payment channel data with its recharge items; every field has a default except payType, and
 * isSelect is the only mutable one.
 */
package com.hoho.base.model

import java.io.Serializable

data class RechargeSettingV2Vo(
    val channelName: String? = null,
    val iconImg: String? = null,
    val items: List<RechargeSettingItems>? = null,
    val labelImg: String? = null,
    val payChannelId: String? = null,
    val payType: Int?,
    var isSelect: Boolean = false
) : Serializable {
}
