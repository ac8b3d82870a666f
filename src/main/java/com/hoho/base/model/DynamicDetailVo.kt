/*
 * Carries the full detail of one dynamic as an immutable data class, nesting a HotCommentVo, an
 * optional LocationVo and a list of MediaContent.
 */
package com.hoho.base.model

import androidx.annotation.Keep

@Keep
data class DynamicDetailVo(
    val commentCount: Int,
    val content: String,
    val frame: String,
    val createTime: Long,
    val dynamicId: String,
    val forwardCount: Int,
    val hasLike: Boolean,
    val hotComment: HotCommentVo,
    val isCheck: Boolean,
    val isDisabled: Boolean,
    val likeCount: Int,
    val location: LocationVo?,
    val mediaContent: List<MediaContent>,
    val mediaType: Int,
    val nickName: String,
    val portrait: String,
    val pushTime: String,
    val relationType: Int,
    val sex: Int,
    val status: Int,
    val topicId: Long,
    val topicName: String,
    val userId: String,
    val userNo: Int
)
