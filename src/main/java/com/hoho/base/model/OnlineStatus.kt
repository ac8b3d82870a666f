/*
 * A user's numeric online status in a live room, compared by reference.
 */
package com.hoho.base.model

class OnlineStatus(
    val liveRoomId: Long,
    val onlineStatus: Int,
    val userId: String,
    val userType: Int
)
