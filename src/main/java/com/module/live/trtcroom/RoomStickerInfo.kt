/*
 * Serializable sticker with url, changeable content and nullable x/y location.
 */
package com.module.live.trtcroom

import java.io.Serializable

data class RoomStickerInfo(val url: String?, var content : String?, val locationX: Float?, val locationY
: Float?) : Serializable
