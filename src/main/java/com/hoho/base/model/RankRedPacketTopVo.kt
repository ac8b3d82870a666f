/*
 * Holds the top red-packet entries, starting as an empty list.
 */
package com.hoho.base.model

class RankRedPacketTopVo {
    var dataTop: List<RankRedPacketVo> = ArrayList<RankRedPacketVo>()
}
