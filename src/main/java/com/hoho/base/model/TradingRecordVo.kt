/*
 * One trading record with its value change, creation time, type codes, title and optional gift
 * details.
 */
package com.hoho.base.model

data class TradingRecordVo(
    val changeVal:Int,
    val createTime:Long,
    val opType:Int,
    val recordType:Int,
    val sourceType:Int,
    val title:String,
    val ext: TradingRecordGiftVo? = null
)
