/*
 * Purchase detail with diamond and rune costs; day, hour and minute parts default to 0.
 */
package com.hoho.base.model

data class RoomPlayBuyDetailResultVo(
    val costDiamond: Int, //花费钻石
    val costRune: Int,  //花费符石
    val day: Int = 0,     //装饰卡时长
    val decorateId: Long,
    val decorateName: String,
    val hour: Int = 0,
    val icon: String,
    val minute: Int = 0,
    val playId: Long,
)
