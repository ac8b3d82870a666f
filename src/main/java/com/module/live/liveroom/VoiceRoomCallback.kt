package com.module.live.liveroom

import com.module.live.liveroom.voice.VoiceRoomInfo
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.liveroom.voice.VoiceUserInfo
import com.tencent.trtc.TRTCCloudDef

/**
 * Every method has an empty default body. Unlike VoiceRoomListener, the seat list, user and room
 * info parameters here are non-null.
 */
interface VoiceRoomCallback {
    /***麦位拉取成功***/
    fun onSeatListChanged(seatInfoList: MutableList<VoiceRoomMicInfo>) {}

    /***加入房间成功***/
    fun onJoinSuccess() {}

    /***推流状态***/
    fun onStreamStateChanged(roomId: String?, errorCode: Int) {}

    /***房间公告***/
    fun onRoomNotice(information: String?) {}

    /***用户进入麦位***/
    fun onUserJoinSeat(seatIndex: Int, user: VoiceUserInfo) {}

    /** * 用户离开麦位 */
    fun onUserLeaveSeat(seatIndex: Int, user: VoiceUserInfo) {}

    /** * 麦位关闭 */
    fun onSeatClosed(seatIndex: Int) {}

    /** * 麦位静音状态改变 */
    fun onSeatMuteChanged(seatIndex: Int, muted: Boolean) {}

    /** * 麦位麦克风状态改变 */
    fun onMicStateChanged(seatIndex: Int, enable: Boolean) {}

    /***错误提示***/
    fun onError(code: Int, message: String?) {}

    /**房间信息更新** */
    fun onRoomInfoChanged(roomInfo: VoiceRoomInfo) {}

    /**
     * 远端用户麦克风状态变化
     *
     * @param userId 用户 ID 。
     * @param mute   是否静音。
     */
    fun onAudioStateChanged(userId: String?, mute: Boolean) {}

    /**
     * 开启音量评估后，SDK 会通过此回调返回本地采集的麦克风音量和远端用户混音后的音量。
     *
     * @param user_volumes 提供每位用户的音量大小（取值范围0 - 100）。数组中的 `userId` 为空字符串时表示本地麦克风采集的音量，否则表示该 userId 对应的远端用户音量。
     * @param total_volume 提供音量大小（取值范围0 - 100）。
     */
    fun onVolumeChanged(user_volumes: List<TRTCCloudDef.TRTCVolumeInfo>?, total_volume: Int) {}

    /***房间到时间了***/
    fun onTimeUpdate(seconds: Long) {}

    fun onLeaveRoom2() {}

    /**
     * This takes the same parameters as onAudioStateChanged, but nothing in this interface links
     * the two. Override each one that should react.
     */
    fun onUserMuteChanged(user_id: String?, mute: Boolean) {}

    fun onMessageReceived(code: Int, info: String?) {}
}
