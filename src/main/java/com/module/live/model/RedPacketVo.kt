/*
 * Mutable red packet record; redPacketId and startTime default to null, others must be supplied.
 */
package com.module.live.model

data class RedPacketVo(
    var amount: Int,
    var isSuper: Boolean,
    var num: Int,
    var redPacketId: Long? = null,
    var startTime: Long? = null,
    var userId: Long
)
