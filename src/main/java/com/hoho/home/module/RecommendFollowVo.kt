/*
 * Holds one user's profile fields and tags, plus a mutable selection flag that defaults to true,
 * so each new instance starts selected.
 */
package com.hoho.home.module

import com.hoho.base.model.TagList

data class RecommendFollowVo(
    val birthday: Long,
    val nickName: String,
    val onlineStatus: Int,
    val onlineStatusChangeTime: Long,
    val photo: List<PhotoVo>?, //主页图片列表
    val portrait: String,
    val sex: Int,
    val signature: String,
    val tags: List<TagList>,
    val userId: String,
    val userNo: String,
    val userType: Int,
    var isSelect: Boolean = true,
)
