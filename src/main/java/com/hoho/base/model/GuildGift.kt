package com.hoho.base.model

import java.io.Serializable

/**
 * Counts and coin amounts arrive as strings, so parse them before doing arithmetic.
 */
data class GuildGift(
    val gameName:String, //	游戏名称
    val giftId:String, //	礼品id
    val giftName:String, //	保管号
    val giftRemainCount:String, //	可领取次数
    val goldCoin:String, //	钻石数量
    val image:String, //	游戏图标
    val status:Int //	状态 0未领取 1 已领取 2没有可领取次数 3已过期
): Serializable
