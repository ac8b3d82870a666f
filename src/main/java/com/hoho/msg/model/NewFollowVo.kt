/*
 * Describes one new follower, and relationType is var so it can change after construction.
 */
package com.hoho.msg.model

import androidx.annotation.Keep

@Keep
data class NewFollowVo(
    val nickName: String,
    val portrait: String,
    var relationType: Int,
    val sex: Int,
    val signature: String,
    val userId: String,
    val userNo: Int
)
