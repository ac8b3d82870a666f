/*
 * Gift part of a trading record: currency amounts, present and decoration counts, and recipient
 * names.
 */
package com.hoho.base.model

data class TradingRecordGiftVo(
    val diamond:Int,
    val goldCoin:Int,
    val img:String,
    val presentName:String,
    val presentNum:Int,
    val decorateName: String,
    val decorateCount: Int,
    val consumeWay: Int? = null,
    val toUserNameList:List<String>
)
