/*
 * Immutable holder for one online user's profile, country and VIP fields plus the canCall and
 * canLive flags.
 */
package com.hoho.home.module

class AllOnlineUser(
    val country: String,
    val countryImg: String,
    val countryName: String,
    val cover: String,
    val nickName: String,
    val onlineStatus: String,
    val portrait: String,
    val sex: Int,
    val userId: String,
    val userNo: String,
    val vip: Boolean,
    val canCall: Boolean,
    val canLive: Boolean,
    val wealthIcon: String
)
