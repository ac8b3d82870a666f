package com.module.live.model

/**
 * all, index, time and userIds are all properties.
 */
class PostInviteVo(
    /**
     * 是否全部邀请粉丝
     */
    var all: Boolean,

    /**
     * 如果不是，邀请第几次
     */
    var index: Int,

    /**
     * 时间期限
     */
    var time: Long,

    /**
     * 粉丝id
     */
    var userIds: List<Long>
)
