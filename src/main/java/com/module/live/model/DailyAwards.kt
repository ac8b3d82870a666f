/*
 * A daily award entry whose fields are all nullable; only isDraw and isResult are mutable, and
 * both start false.
 */
package com.module.live.model

data class DailyAwards(
    val awardId:Long?=null,
    val awardImg:String?= null,
    /**
     * 礼物名称
     */
    val awardName:String?= null,
    /**
     * 礼物类型
     */
    val awardCountType:Int?= null,
    /**
     * 礼物类别名称
     */
    val awardTypeName:String?= null,
    val num:Int?= null,
    var isDraw:Boolean?=false,
    /**
     * 默认值为false
     */
    var isResult:Boolean?=false
)
