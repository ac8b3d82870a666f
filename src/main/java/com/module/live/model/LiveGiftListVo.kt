package com.module.live.model

/**
 *  接收主播的礼物的实体
 * */
class LiveGiftListVo(
 val createTime: Long,
 val detailId: String,
 val fromNickName: String,
 val fromUserId: String,
 val icon: String,
 val presentCount: String,
 val presentName: String,
 val price: String,
 val priceType: String,
 val totalPrice: String,
 val coin: String
)
