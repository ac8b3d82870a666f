/*
 * One log entry with buy count, create time, ids and a non-null gift list.
 */
package com.hoho.base.model

data class RoomPlayRecordVo(
    val buyCount: Int,
    val createTime: Long,
    val logId: Long,
    val playId: Long,
    val presents: List<RoomPlayRuleGiftVo>
)
