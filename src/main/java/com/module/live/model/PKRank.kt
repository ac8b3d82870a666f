/*
 * A Serializable entry for PKPart.rank; every field is nullable, defaulting to null for text, 0
 * for userId and coins, and false for vip.
 */
package com.module.live.model

import java.io.Serializable

data class PKRank(
        val nickName: String? = null,
        val portrait: String? = null,
        val charmIcon: String? = null,
        val frame: String? = null,
        val userId: Long? = 0,
        val wealthIcon: String? = null,
        val coins: Long? = 0,
        val vip: Boolean? = false) : Serializable
