package com.hoho.base.model

/**
 * 厅名人堂
 *
 */
data class HallOfFameVo(
    val awardItemList: List<AwardItemVo>?=null,
    val msg: String?=null,
    val nickName: String?=null,
    val portrait: String?=null,
    val userId: String?=null
)
