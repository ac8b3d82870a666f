/*
 * Room id, nickname, portrait and user id; nullable roomType defaults to 0.
 */
package com.hoho.base.model

data class RoomInfoVo(
    val roomId: Long,
    val nickName: String,
    val portrait: String,
    val userId: Long,
    val roomType: Int? = 0,
)
