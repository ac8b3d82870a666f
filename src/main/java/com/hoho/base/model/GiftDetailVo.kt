package com.hoho.base.model

/**
 * 礼包详情实体
 */
data class GiftDetailVo(
    /**
     * 礼包商品图片
     */
    val bgImage: String,
    /**
     * 兑换码截止日期，时间戳(秒)
     */
    val codeEndTime: Long,
    /**
     * 兑换码起始日期，时间戳(秒)
     */
    val codeStartTime: Long,
    /**
     * 兑换方式
     */
    val convertWays: String,
    /**
     * 游戏名称
     */
    val gameName: String,
    /**
     * 礼包兑换码
     */
    val giftCode: String,
    /**
     * 礼包内容
     */
    val giftContent: String,
    /**
     * 兑换码总数量
     */
    val giftCount: Int,
    /**
     * 礼包ID
     */
    val giftId: String,
    /**
     * 礼包名称
     */
    val giftName: String,
    /**
     * 礼包剩余数量
     */
    val giftRemainCount: Int,
    /**
     * 礼言币
     */
    val goldCoin: Int,
    /**
     * 礼物图标
     */
    val image: String,
    /**
     * 当前登录的用户是否已兑换  1:未领取，3：已领取
     */
    var status: Int,
    /**
     * 使用范围
     */
    val useRange: String,
)
