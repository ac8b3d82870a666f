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
        fun parse(str: String?): ImVideoMsgVo? = fromJson(str)
        fun fromData(str: String?): ImVideoMsgVo? = fromJson(str)

        /**
         * Null input or bad JSON gives null. The exception is printed, not rethrown.
         */
        fun fromJson(str: String?): ImVideoMsgVo? {
            if (str == null) return null
            return try {
                JsonUtils.gson?.fromJson(str, ImVideoMsgVo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
