/*
 * Bus event for one user: isRemoveAdmin true means removal, false means appointment.
 */
package com.hoho.base.bus

/**
 * @Description: 房间管理员被取消及设置
 */
data class RoomManagerEvent(
    val userId: String, val isRemoveAdmin: Boolean
) : BusEvent() {
    companion object {
        val ROOM_MANAGER_EVENT = "room_manager_event"
    }
}
