/*
 * Recharge response: payData and payId are non-null, while payType may be null.
 */
package com.hoho.base.model

data class RechargeRespVo(
    val payData: String,
    val payId: String,
    val payType: Int?,
)
