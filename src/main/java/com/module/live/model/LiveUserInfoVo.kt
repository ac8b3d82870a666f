/*
 * Mutable holder of a live-room user's profile, levels, social counts and room status flags.
 */
package com.module.live.model

/**
 * Callers must always pass kick, mute and vip, which have no defaults; giftCount is the only
 * non-nullable property, and every other property defaults to null, false or 0.
 */
data class LiveUserInfoVo(
    var admin: Boolean? = false,
    var charmIcon: String? = null,
    var charmLevel: Int? = 0,
    var country: String? = null,
    var countryImg: String? = null,
    var countryName: String? = null,
    var diamond: Int? = 0,
    var fansCount: Int? = 0,
    var followCount: Int? = 0,
    var frame: String? = null,
    var friendCount: Int? = 0,
    var giftCount: Int = 0,
    //是否踢出房间
    var kick: Boolean?,
    //判断是否被禁言
    var mute: Boolean?,
    var nickName: String? = null,
    var portrait: String? = null,
    var relationType: Int? = null,
    var sex: Int? = 0,
    var userId: Long? = 0,
    var userNo: Int? = 0,
    var userType: Int? = 0,
    var vip: Boolean?,
    var wealthIcon: String? = null,
    var wealthLevel: Int? = 0
)
