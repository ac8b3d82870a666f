package com.module.live.liveroom.voice

import java.io.Serializable

import serialization.JsonField
import serialization.JsonName

/**
 * 语音房信息
 */
data class VoiceRoomInfo(
    @Transient var roomId :String ?= null,
    @JsonField @JsonName("ownerId") var ownerId:String? = null,
    @JsonField @JsonName("seatSize") var seatSize: Int = 8,
    @JsonField @JsonName("needRequest") var needRequest: Int = 0,
    @JsonField @JsonName("isOpenGiftValue") var isOpenGiftValue: Boolean = true,


    ) : Serializable {
    companion object {
        fun create(roomId: String, ownerId: String) : VoiceRoomInfo {
            return VoiceRoomInfo(roomId, ownerId)
        }
    }
}
