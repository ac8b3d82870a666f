/*
 * Serializable profile of a room member, with display data and mic-mute state.
 */
package com.hoho.yy.im.component.room

import android.Manifest
import com.android.lib.utils.PermissionUtils

import java.io.Serializable

/**
 * mute defaults to true when the RECORD_AUDIO permission is not granted, checked at each
 * construction.
 */
class ImRoomUserVo(
    val name: String? = "",
    val avatar: String? = "",
    var gift: String = "", // 礼物等级
    val frame: String = "", // 进场动效
    // 是否在使用麦 false升麦 true禁麦
    var mute: Boolean = !PermissionUtils.hasPermissions(Manifest.permission.RECORD_AUDIO)
) : Serializable {
    companion object {
        val MUTE = "mute"
        val FRAME = "frame"
        val GIFT = "gift"
    }
}
