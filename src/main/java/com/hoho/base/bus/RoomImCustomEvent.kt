package com.hoho.base.bus

/**
 * 收到房间Im 自定义事件
 *
 * @property roomId 房间id
 * @property code 事件code
 * @property msg 事件msg
 * @property custom [custom]
 */
data class RoomImCustomEvent(
    val roomId: String,
    val code: Int,
    val msg: String?,
    val custom: Any?,
) : BusEvent() {
    companion object {
        /**
         * Bus key for RoomImCustomEvent; msg and custom may be null.
         */
        val ROOM_IM = "room_im_custom"
    }
}
