package com.module.live.model

/**
 * isSelect is part of equals and hashCode, so selecting a setting changes its equality.
 */
data class PlaySettingDto (
    //花费积分
    val costDiamond: Int?=0,
    //最高上限
    val maxNum: Int?=0,
    //最小值
    val minNum: Int?=0,
    //玩法设置ID
    val playSettingId: Long?=0,
    //玩法类型
    val playType: Int?=0,
    //准备时间
    val prepareTime: Long?=0,
    var isSelect:Boolean=false
 )
