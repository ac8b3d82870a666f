/*
 * Bus event carrying a room's new cover, name and tag; pid defaults to 0.
 */
package com.hoho.base.bus

/**
 * @Description: 房间信息改变
 */
data class RoomInfoEvent(
    val cover: String, val name: String, val tagName: String, val pid: Int = 0
) : BusEvent() {
    companion object {
        val ROOM_INFO = "room_info"
    }
}
