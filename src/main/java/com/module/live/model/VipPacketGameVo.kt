/*
 * Holds optional vip, red packet and mini game entries, compared by type alone.
 */
package com.module.live.model

data class VipPacketGameVo(
    val type: Int,
    var vip: LiveMsgJoin?=null,
    var redPacket: RedPacketPushVo?=null,
    var miniGame: MiniGamePushVo?=null,
) : Comparable<VipPacketGameVo> {
    override fun compareTo(other: VipPacketGameVo): Int {
        // Sorts ascending by type: type 1 comes before type 3 because 1 - 3 is negative.
        return this.type - other.type
    }
}
