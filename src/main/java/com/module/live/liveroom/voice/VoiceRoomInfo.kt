/*
 * Carries a voice room's settings; roomId is a transient field, so Java serialization and Gson's
 * default setup both leave it out.
 */
package com.module.live.liveroom.voice

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 语音房信息
 */
data class VoiceRoomInfo(
    @Transient var roomId :String ?= null,
    @Expose @SerializedName("ownerId") var ownerId:String? = null,
    @Expose @SerializedName("seatSize") var seatSize: Int = 8,
    @Expose @SerializedName("needRequest") var needRequest: Int = 0,
    @Expose @SerializedName("isOpenGiftValue") var isOpenGiftValue: Boolean = true,


    ) : Serializable {
    companion object {
        /**
         * Leaves seatSize 8, needRequest 0 and isOpenGiftValue true at their defaults.
         */
        fun create(roomId: String, ownerId: String) : VoiceRoomInfo {
            return VoiceRoomInfo(roomId, ownerId)
        }
    }
}
