/*
 * Holds one voice-room seat's state (occupant, close and mute flags, talking, selection) and
 * passes it between Android components as a Parcelable.
 */
package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so only those fields
 * survive being parceled.
 */
@Parcelize
data class VoiceRoomSeatVo(
    var index: Int = 0,

    var userId: String? = null,

    var userName: String? = null,

    var userAvatar: String? = null,

    //是否被占用
    var isUsed: Boolean = false,

    //是否关闭
    var isClose: Boolean = false,

    var isSeatMute: Boolean = false,

    var isUserMute: Boolean = false,

    //是否在说话
    var isTalk: Boolean = false,

    var select: Boolean = false,

    var userType: Int = 0,

    var userHeaddress: String? = null,

    var giftValue: Long? = 0
) : Parcelable {
    /**
     * Kotlin callers use setSelect, while the JvmName keeps it from clashing with the property's
     * generated setSelect setter.
     */
    @JvmName("setSelectValue") fun setSelect(value: Boolean) { select = value }
}
