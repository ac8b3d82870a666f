/*
 * Basic room info: id, name, cover, introduction and seat count.
 */
package com.hoho.yy.im.component.room

data class ImRoomVo(
    val roomId: Long = 0,
    val seatCount: Int = 0, // 房间麦位总数
    val roomName: String = "",
    val roomCover: String = "",
    val introduction: String = ""
)
