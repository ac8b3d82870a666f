/*
 * Holds one room's display and status fields as an immutable value; implementing Serializable lets
 * instances go through Java serialization.
 */
package com.hoho.base.model

import java.io.Serializable

data class GuildRooms(
    val isLock: Boolean,
    val onlineCount: Int,
    val hotCount: Int,
    val roomId: Long,
    val roomImage: String,
    val roomName: String,
    val roomNo: String,
    val roomType: Int,
    val tagBgImage: String,
    val tagId: Int,
    val tagName: String,
    val userId: String
): Serializable
