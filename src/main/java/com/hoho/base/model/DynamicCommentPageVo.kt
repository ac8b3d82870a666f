/*
 * Carries one comment of a dynamic as a plain data-class value with generated equality and copy.
 */
package com.hoho.base.model

/**
 * Only hasLike and likeCount are var, defaulting to false and 0; every field except likeCount and
 * createTime accepts null.
 */
data class DynamicCommentPageVo(
    val commentId: String?,
    val content: String?,
    val dynamicId: String?,
    var hasLike: Boolean? = false,
    val isCheck: Boolean?,
    val isDisabled: Boolean?,
    val level: Int?,
    var likeCount: Int = 0,
    val nickName: String?,
    val pid: String?,
    val portrait: String?,
    val sex: Int?,
    val toNickName: String?,
    val toUserId: String?,
    val userId: String?,
    val createTime: Long,
)
