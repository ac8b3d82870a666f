/*
 * Bus event naming a room by id, with sessionId defaulting to 0.
 */
package com.hoho.base.bus

data class RoomLivePush(
    val roomId: Long, val sessionId: Long = 0L
) : BusEvent()
