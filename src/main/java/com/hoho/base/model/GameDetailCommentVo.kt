/*
 * Describes one game comment and its author; hasLike and likeCount are the only var properties, so
 * the like state can change on the same object.
 */
package com.hoho.base.model

data class GameDetailCommentVo(
    val baseLikeCount: Int,
    val commentId: Long,
    val content: String,
    val createTime: Long,
    val gameId: Long,
    var hasLike: Boolean,
    val isRandomUser: Boolean,
    var likeCount: Int,
    val nickName: String,
    val portrait: String,
    val sex: Int,
    val star: Float,
    val userId: Long,
    val userNo: Int
)
