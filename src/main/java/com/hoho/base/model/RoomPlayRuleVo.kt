/*
 * Named, typed setting whose gift items list is nullable and defaults to null.
 */
package com.hoho.base.model

data class RoomPlayRuleVo(
    val settingId: Long,
    val settingName: String,
    val settingType: Int,
    val items: List<RoomPlayRuleGiftVo>? = null,
)
