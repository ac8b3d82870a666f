/*
 * Mutable data class whose generated equals, hashCode and copy cover all eleven properties,
 * isSelect included.
 */
package com.module.live.model

data class LiveRoomInviteUserVo(
    var charmIcon: String,
    var frame: String,
    var invited: Boolean,
    var nickName: String,
    var portrait: String,
    var userId: Long,
    var userNo: Long,
    var sex: Int,
    var vip: Boolean,
    var wealthIcon: String,
    var isSelect: Boolean
)
