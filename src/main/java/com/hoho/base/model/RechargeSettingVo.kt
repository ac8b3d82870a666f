/*
 * Holds one recharge option with its pay amount, diamonds, bonus diamonds and display data.
 */
package com.hoho.base.model

import java.math.BigDecimal

data class RechargeSettingVo(
    val payAmount: BigDecimal,
    val rechargeName: String,
    val rechargeSettingId: String,
    val diamond: Int,
    val giveDiamond:Int,
    val image: String,
    val iapId: String,
    val payType: Int,
    var isSelect: Boolean = false,
    var price: String? = "",
    val saveRateImage:String
) {
}
