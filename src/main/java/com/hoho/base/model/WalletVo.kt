/*
 * Holds a user's wallet balances and account status flags; only signAgreement can change after
 * construction.
 */
package com.hoho.base.model

data class WalletVo(
    val diamond: Long,
    val goldCoin: Int,
    val userId: String,
    val waitWithdrawMcoinAmount: String,
    val withdrawAbleMcoinAmount: String,
    val mcoin: Long, //彩币
    val mcoinPay: Float, //彩钞
    val withdrawPassword: Boolean, //是否设置过密码
    val authentication: Boolean, //是否认证
    var signAgreement: Boolean, //是否签署协议
)
