/*
 * One gift with id, name, Int price, count, icon and a Float pr.
 */
package com.hoho.base.model

data class RoomPlayRuleGiftVo(
    val presentId: Long,
    val presentName: String,
    val price: Int,
    val pr: Float,
    val count: Int,
    val icon: String,
)
