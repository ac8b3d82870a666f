package com.module.live.model

/**
 * 直播点赞实体类
 * @property likeCount Int 点赞数量
 * @property userId String? 用户id
 * @property portrait String? 头像
 * @constructor
 */
data class LiveLikeVo (
    val likeCount: Int,
    val userId: String? = null,
    val portrait: String? = null
    )
