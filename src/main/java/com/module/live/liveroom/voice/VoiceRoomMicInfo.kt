/*
 * Describes one mic seat's state and occupant; status holds one of the STATUS_ codes below, and a
 * new instance starts unused and unmuted.
 */
package com.module.live.liveroom.voice

import java.io.Serializable

/**
 * 麦位信息状态和信息
 */
data class VoiceRoomMicInfo(
    var status: Int = 0,
    var mute: Boolean = false,
    var userId:String ?= null,
    var seatMute: Boolean = false,
    var userType:Int = 0,
    var userHeaddress:String ?= null,
    var giftValue:Long ?= 0,
) : Serializable {
    companion object {
        const val STATUS_UNUSED = 0
        const val STATUS_USED = 1
        const val STATUS_CLOSE = 2
        const val STATUS_USER_CLOSE = 3
    }

    /**
     * Leaves giftValue out of the text, so logged seats show no gift total.
     */
    override fun toString(): String {
        return "VoiceRoomMicInfo{status=$status, mute=$mute, userId=$userId, seatMute=$seatMute, userType=$userType, userHeaddress=$userHeaddress}"
    }
}
