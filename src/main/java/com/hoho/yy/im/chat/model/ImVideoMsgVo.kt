/*
 * Maps a video-call signal JSON to ImVideoMsgVo; parse and fromData both delegate to fromJson,
 * which returns null for null input, a parse failure or a missing gson.
 */
package com.hoho.yy.im.chat.model

import com.hoho.yy.im.util.JsonUtils
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys room_id and call_end fill roomId and callDuration.
 */
data class ImVideoMsgVo(
    @SerializedName("room_id") val roomId: Long = 0,
    val version: Int = 0,
    val actionType: Int,
    val inviter: String = "",
    @SerializedName("call_end") val callDuration: Int = 0
) {

    companion object {
        fun parse(json: String?): ImVideoMsgVo? = fromJson(json)
        fun fromData(json: String?): ImVideoMsgVo? = fromJson(json)

        fun fromJson(json: String?): ImVideoMsgVo? {
            if (json == null) return null
            return try {
                JsonUtils.gson?.fromJson(json, ImVideoMsgVo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
