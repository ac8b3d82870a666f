/*
 * Data class holding one comment's fields; hasLike may be null and defaults to false, while
 * likeCount is non-null and defaults to 0.
 */
package com.hoho.base.model

data class HotComment(
    val commentId: String,
    val content: String,
    val dynamicId: String,
    val hasLike: Boolean? = false,
    val isCheck: Boolean,
    val isDisabled: Boolean,
    val level: Int,
    val likeCount: Int = 0,
    val nickName: String,
    val pid: Long,
    val portrait: String,
    val sex: Int,
    val toNickName: String,
    val toUserId: String,
    val userId: String
)
