/*
 * Declares the seat and room events a voice-room listener can receive; every method has an empty
 * default body, so an implementer overrides only what it needs, and object arguments may arrive as
 * null.
 */
package com.module.live.liveroom

import com.hoho.base.model.VoiceRoomSeatVo
import com.module.live.liveroom.voice.VoiceRoomInfo
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.liveroom.voice.VoiceUserInfo

interface VoiceRoomListener {
    // 麦位列表变化
    fun onSeatListChanged(seatList: List<VoiceRoomSeatVo?>?) {}

    // 用户加入/离开麦位
    fun onUserJoinSeat(seatIndex: Int, user: VoiceUserInfo?) {}
    fun onUserLeaveSeat(seatIndex: Int, user: VoiceUserInfo?) {}

    // 麦位静音状态变化
    fun onSeatMuteChanged(seatIndex: Int, mute: Boolean) {}
    /**
     * Reports a seat's microphone switch, separately from the seat mute flag above.
     */
    fun onMicStateChanged(seatIndex: Int, enable: Boolean) {}

    // 房间信息变更
    fun onRoomInfoChanged(roomInfo: VoiceRoomInfo?) {}

    // 麦位状态更新（全量刷新）
    fun onMicListChanged(micList: MutableList<VoiceRoomMicInfo>?) {}


}
