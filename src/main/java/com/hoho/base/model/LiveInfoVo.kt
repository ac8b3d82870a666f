package com.hoho.base.model

import java.io.Serializable

/**
 * A live room as the server returns it (room info / room stat), written from what its readers use.
 * roomType 6 = ticket room, 7 = private (password) room, 8 = voice room; liveStatus 1 = live,
 * 3 = ended; pushType 1 = Aliyun push, 2 = Tencent live push, otherwise Tencent RTC.
 */
data class LiveInfoVo(
    var roomId: Long = 0L,
    var roomName: String? = null,
    var roomImage: String? = null,
    var background: String? = null,
    var roomType: Int? = null,
    var roomPassword: String? = null,
    var liveStatus: Int? = null,
    var liveStreamType: Int? = null,
    var pushType: Int? = null,
    var streamId: String? = null,
    var pullStreamUrl: String? = null,
    var nonce: String? = null,
    var userId: String = "",
    var userNo: String? = null,
    var specialUserNo: String? = null,
    var specialUserNoExpireTime: Long? = null,
    var userType: Int? = null,
    var nickName: String? = null,
    var portrait: String? = null,
    var frame: String? = null,
    var charmIcon: String? = null,
    var relationType: Int? = null,
    var admin: Boolean = false,
    var ticket: Boolean = false,
    var price: String? = null,
    var mic: Boolean? = null,
    var isLink: Boolean = false,
    var isLivePK: Boolean? = null,
    var retweet: Boolean = false,
    var pushStat: Boolean = false,
    var game: Boolean? = null,
    var stickerPlayFunction: Boolean? = null,
    var onlineCount: String? = null,
    var hotCount: Long? = null,
    var earning: Long? = null,
    var notification: String? = null,
    var chatTip: String? = null,
    var tops: MutableList<LiveRoomStatTopItemVo>? = null,
    var tasks: List<TaskVo>? = null,
    /** Set on the device when the room is shown, not sent by the server. */
    var localStartTime: Long = 0L,
    /** Seconds the room has been live when sent; the title bar counts on from it. */
    var liveTime: Long = 0L,
) : Serializable {

    val isALiPush: Boolean get() = pushType == 1
    fun isTxPush() = pushType == 2
    fun isPrivateLive() = roomType == 7
    @JvmName("isLinked") fun isLink() = isLink
    val isVoiceRoom: Boolean get() = roomType == 8

    /** A room-task banner entry: tapping opens href (full screen or as a panel). */
    data class TaskVo(
        var id: String? = null,
        var icon: String? = null,
        var href: String? = null,
        var fullScreen: Boolean? = null,
        var completeCount: Int? = null,
    ) : Serializable

    companion object {
        /** A detached copy, so later changes to the shown room don't touch the caller's object. */
        fun copy(vo: LiveInfoVo?): LiveInfoVo? = vo?.copy()
    }
}
