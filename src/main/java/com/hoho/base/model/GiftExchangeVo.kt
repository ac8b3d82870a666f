package com.hoho.base.model

/**
 * 礼包兑换码实体
 */
data class GiftExchangeVo(
    /**
     * 兑换码
     */
    val giftCode: String,
)
