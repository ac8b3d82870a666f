package com.hoho.base.model

/**
 * Not Serializable, and every field is non-null without defaults; roomId is a Long while roomNo
 * and userId are strings.
 */
data class RoomSearchVo(
    val isLock: Boolean, //☆ Whether the room is locked, Boolean
    val onlineCount: Int, //☆ Online user count, Integer
    val hotCount: Int, //☆ Heat, Integer
    val roomId: Long, //☆ Room ID, Long
    val roomImage: String, //☆ Room image, String
    val roomName: String, //☆ Room name, String
    val roomNo: String, //☆ Room number, String
    val roomType: Int, //☆ Room type, Integer
    val tagBgImage: String,
    val tagId: String,
    val tagName: String,
    val userId: String, //☆ User ID, String
)
