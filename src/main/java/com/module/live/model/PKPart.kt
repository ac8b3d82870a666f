/*
 * One PK participant's user, room, coins, result and rank list, Serializable; every field is
 * nullable and defaults to 0 or null.
 */
package com.module.live.model

import java.io.Serializable

data class PKPart(
        val nickName: String? = null,
        val portrait: String? = null,
        val userId: Long? = 0,
        val roomId: Long? = 0,
        val coins: Long? = 0,
        val result: Int? = 0,
        val rank: List<PKRank>? = null) : Serializable
