/*
 * Serializable recommended user with room and PK status; inviteTime is the only var, so it can
 * change after construction and alter equality.
 */
package com.module.live.model

import java.io.Serializable

data class PkRecommendVo(
    val charmIcon: String? = null,
    val charmLevel: Int? = 0,
    val fans: Int? = 0,
    val nickName: String? = null,
    val pkStatus: Int? =0,
    val portrait: String? =null,
    val roomId: Long? = 0L,
    val userId: Long? = 0L,
    var inviteTime: Long? = 0L,
) : Serializable
