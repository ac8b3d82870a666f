/*
 * Holds one rank row with every value as text; live status is parsed from onlineStatus.
 */
package com.hoho.base.model

data class LiveRoomRankItemVo(
    var charmIcon: String,
    var liveRoomId: String,
    var nickName: String,
    var onlineStatus:  String,
    var portrait: String,
    var rank: String,
    var score: String,
    var userId: String,
    var userNo: String,
    var wealthIcon: String,
){
    /**
     * Parses onlineStatus on each read, so non-numeric text throws NumberFormatException; only 4
     * counts as live.
     */
    val isLive get() =  onlineStatus.toInt() == 4
}
