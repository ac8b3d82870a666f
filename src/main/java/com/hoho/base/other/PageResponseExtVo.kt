/*
 * Holds the extra data that comes with a paged response: balances, rank and icon values, optional
 * room lists, and ticket and earning totals.
 */
package com.hoho.base.other

import com.hoho.base.model.RoomDataVo
import androidx.annotation.Keep

/**
 * The second constructor fills the fifteen leading values with zero, false or empty strings and
 * passes the two room lists on, so the ticket and earning counters stay zero.
 */
@Keep
data class PageResponseExtVo(
    val diamond: Int,
    val goldCoin: Int,
    val mcoinSum: String,
    val liveDays: Int,
    val random: Boolean,
    val charmIcon: String,
    val id: String,
    val name: String,
    val needRankValue: Int,
    val diffPrev: Int,
    val pic: String,
    val rankValue: Int,
    val seq: String,
    val sex: Int,
    val wealthIcon: String,
    val officeRoomList: List<RoomDataVo>? = null,
    val teamUpList: List<RoomDataVo>? = null,
    val ticketCount: Int = 0,
    val ticketUserCount: Int = 0,
    val ticketEarning: Long = 0,
    val count: Int = 0,
    val earning: Long = 0,
) {
    /** Holds only the room lists; every other field is empty or zero. */
    constructor(officeRoomList: List<RoomDataVo>?, teamUpList: List<RoomDataVo>?) : this(
        0, 0, "", 0, false, "", "", "", 0, 0, "", 0, "", 0, "", officeRoomList, teamUpList
    )

    /**我的头像框*/
    var frame: String? = null

    /**
     * These mutable fields sit in the class body, so equals, hashCode, toString and copy ignore
     * them.
     */
    var onRank: Boolean = false

    /**用于存储红包池总额 */
    var redPacketPoolCount = ""

    /**用于存储红包池开启 */
    var redPacketPoolOpen = ""
}
