package com.hoho.base.model

import java.io.Serializable

/**
 * Java serialization fails at runtime unless GiftVo is also Serializable; presents defaults to
 * null.
 */
data class RoomPlayVo(
    val playIcon: String,
    val playId: Long,
    val playName: String,
    val poolType: Int, //☆ Pool type, Integer
    val poolProgress: Float,
    val coinType: Int, //♦ Coin type, Integer
    val coinCount: Int, //♦ Coin count, Integer
    val notOut: Boolean,
    val presents: List<GiftVo>? = null, //☆ 礼物, List<GiftVo>
) : Serializable
