package com.hoho.base.model

/**
 * 房间流水列表
 */
data class RoomWaterListVo(
    val nickName: String,
    val portrait: String?,
    val totalPrice: Int,
    val userId: Long,
    val userNo: Int
)
