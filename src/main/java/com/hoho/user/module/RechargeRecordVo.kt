package com.hoho.user.module

/**
 * 充值记录
 */
data class RechargeRecordVo(
    val rechargeId: Long? = 0,
    val title: String? = null,
    val totalDiamond: Long? = 0,
    val diamond: Long? = 0,
    val giveDiamond: Long? = 0,
    val createTime: Long? = 0
)
