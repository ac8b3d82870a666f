/*
 * Carries the same comment fields as HotComment, but here likeCount is nullable as well as
 * hasLike.
 */
package com.hoho.base.model

import androidx.annotation.Keep

@Keep
data class HotCommentVo(
    val commentId: String,
    val content: String,
    val dynamicId: String,
    val hasLike: Boolean? = false,
    val isCheck: Boolean,
    val isDisabled: Boolean,
    val level: Int,
    val likeCount: Int? = 0,
    val nickName: String,
    val pid: Long,
    val portrait: String,
    val sex: Int,
    val toNickName: String,
    val toUserId: String,
    val userId: String
)
