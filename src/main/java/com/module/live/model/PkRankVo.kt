/*
 * Display fields, coins and VIP flag for one rank entry; unlike the other models, it is not
 * Serializable.
 */
package com.module.live.model

data class PkRankVo(
    val charmIcon: String? = null,
    val frame: String? = null,
    val nickName: String? = null,
    val portrait: String? = null,
    val wealthIcon: String? = null,
    val coins: Long? = 0L,
    val userId: Long? = 0L,
    val vip: Boolean? = false
)
