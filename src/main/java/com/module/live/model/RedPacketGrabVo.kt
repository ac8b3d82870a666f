/*
 * Holds the amount a user receives after grabbing a red packet.
 */
package com.module.live.model

data class RedPacketGrabVo(
    var amount: Int
)
