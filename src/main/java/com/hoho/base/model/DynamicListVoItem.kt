/*
 * Holds one dynamic list entry: author, content, media, location, topic and counter fields, plus
 * mutable flags that callers change in place after construction.
 */
package com.hoho.base.model

import com.jalvedex.R

/**
 * The counters, hasLike, frame and relationType are vars so they can be updated without copying;
 * the four display flags start false and bg starts at a drawable resource id.
 */
data class DynamicListVoItem(
    var commentCount: Int,
    var frame: String,
    val content: String,
    val createTime: Long,
    val dynamicId: String,
    var forwardCount: Int,
    var hasLike: Boolean = false,
    val hotComment: HotComment,
    val isCheck: Boolean,
    val isDisabled: Boolean,
    var likeCount: Int = 0,
    val location: LocationVo?,
    val mediaContent: List<MediaContent>?,
    val mediaType: Int,
    val nickName: String,
    val portrait: String,
    val pushTime: Long,
    var relationType: Int,
    val sex: Int,
    val status: Int,
    val topicId: String,
    val topicName: String,
    val userId: String,
    val userNo: Int,
    var isExpand: Boolean = false,
    var isShowTime:Boolean = false,
    var bg: Int = R.drawable.dynamic_item_background,
    var isShowLine:Boolean = false,
    var isShowMargin:Boolean = false,
)
