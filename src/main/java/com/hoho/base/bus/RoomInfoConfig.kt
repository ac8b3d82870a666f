/*
 * Bus event carrying a room queue count, keyed by ROOM_INFO_CHANGE.
 */
package com.hoho.base.bus

data class RoomInfoConfig(val queueCount: Int) : BusEvent() {
    companion object {
        val ROOM_INFO_CHANGE = "room_info_change"
    }
}
