/*
 * Groups rank rows, a separate own row and a countdown; both row fields start null.
 */
package com.hoho.base.model

class LiveRoomRankVo {
    var countdown: Long = 0
    var items: ArrayList<LiveRoomRankItemVo>? = null
    var own: LiveRoomRankItemVo? = null
}
