/*
 * Relation record between two user ids; only relationType can change after construction.
 */
package com.hoho.base.model

data class FollowBlackVo(
    val createTime: Long,
    var relationType: Int,
    val relationUserId: String,
    val remark: String,
    val updateTime: Long,
    val userId: String
)
