/*
 * Immutable listing data for one room, covering counts, ids, images, tag and owner, with value
 * equality from the data class.
 */
package com.hoho.base.model

data class Room(
    val hotCount: Int,
    val isLock: Boolean,
    val onlineCount: Int,
    val roomId: Long,
    val roomImage: String,
    val roomName: String,
    val roomNo: Int,
    val roomType: Int,
    val tagBgImage: String,
    val tagId: Int,
    val tagName: String,
    val userId: Long
)
