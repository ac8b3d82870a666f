/*
 * One rank entry with a user's id, nickname, portrait and diamonds gained.
 */
package com.hoho.base.model

data class RoomPlayRankVo(
    val gainDiamond: Int,
    val nickName: String,
    val portrait: String,
    val userId: Long,
)
