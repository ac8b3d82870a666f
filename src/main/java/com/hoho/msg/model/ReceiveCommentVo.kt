/*
 * Immutable record of one received comment, holding its text, the ids it links to, author and
 * recipient details, like state and flags.
 */
package com.hoho.msg.model

import androidx.annotation.Keep

@Keep
data class ReceiveCommentVo(
    val commentId: String,
    val content: String,
    val dynamicId: String,
    val hasLike: Boolean = false,
    val isCheck: Boolean,
    val isDisabled: Boolean,
    val level: Int,
    val likeCount: Int? = 0,
    val nickName: String,
    val pid: String,
    val portrait: String,
    val sex: Int,
    val toNickName: String,
    val toUserId: String,
    val userId: String,
    val createTime: Long
)
