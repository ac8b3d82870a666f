/*
 * Bus event carrying a room collect flag, keyed by ROOM_COLLECT.
 */
package com.hoho.base.bus

/**
 * 房间收藏事件
 *
 * @property flag
 */
data class RoomCollect(val flag: Boolean) : BusEvent() {
    companion object {
        val ROOM_COLLECT = "room_collect"
    }
}
