/*
 * Collects the settings for opening a room: type, tag, stream type, image and name, plus optional
 * album, password, sticker and background values. Flags default to false except pushStat and
 * ticketRoomChangeStreamId, which default to true, and pkFunction, which defaults to null.
 */
package com.hoho.base.model

data class RequestRoomOpenVo(
    var roomType: Int,
    var tagId: Int,
    var liveStreamType: Int,
    var roomImage: String,
    var roomName: String,
    var albumId: Long? = null,
    var isRemindFans: Boolean = false,
    var roomPassword: String? = null,
    var pushStat: Boolean = true,
    val callFunction: Boolean = false,
    val pkFunction: Boolean? = null,
    val ticketRoomChangeStreamId: Boolean = true,
    val stickerContent: String? = null,
    val stickerIcon: String? = null,
    var stickerPlayFunction:Boolean? = false,
    var background:String? = null
)
