/*
 * Immutable data holder for one user's red packet grab and send totals plus display fields; every
 * field is nullable, counts default to 0 and strings to null.
 */
package com.module.live.model

data class RedPacketStatVo(
    val grabAmount: Long? = 0,
    val grabBestCount: Int? = 0,
    val grabCount: Int? = 0,
    val sendAmount: Long? = 0,
    val sendCount: Long? = 0,
    val userId: Long? = 0,

    val frame: String? = null,
    val frameIcon: String? = null,
    val portrait: String? = null,
    val nickName: String? = null,

    )
