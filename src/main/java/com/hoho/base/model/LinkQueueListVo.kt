/*
 * One user entry in a link queue list, with identity, avatar, role, mute flag and decoration
 * fields.
 */
package com.hoho.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; userType has no default, so callers must always supply
 * it.
 */
@Parcelize
data class LinkQueueListVo (
    //昵称
    var nickName: String? = null,
    //头像
    var portrait: String? = null,
    //性别
    var sex: Int? = null,
    // 用户id
    var userId: Long? = null,
    // 用户编号
    var userNo: Long? = null,
    // 用户角色
    var userType: Int,
    // 是否静音，true 是，false 否
    var mute: Boolean = true,

    var vip: Boolean = false,

    var wealthIcon: String? = null ,

    var frame: String? = null
) : Parcelable
