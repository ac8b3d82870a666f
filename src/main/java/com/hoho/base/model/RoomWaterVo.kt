package com.hoho.base.model

/**
 * 房间流水
 */
data class RoomWaterVo(
    val lastMonth: Int,
    val lastWeek: Int,
    val thisMonth: Int,
    val thisWeek: Int,
    val today: Int,
    val yesterday: Int
)
