/*
 * Describes a prior live room session: room fields are fixed at construction, while the three
 * sticker fields can be reassigned.
 */
package com.module.live.model

data class LastLiveRoomSession(
    val canResume: Boolean,
    val isRemindFans: Boolean,
    val roomImage: String,
    val roomName: String,
    val roomType: Int,
    val roomId: Long,
    val tagId: Int,
    var stickerContent: String?,
    var stickerIcon: String?,
    var stickerIconList: List<String>?
)
