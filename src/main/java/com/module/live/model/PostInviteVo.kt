package com.module.live.model

/**
 * Only all is a property; index, time and userIds are constructor parameters only.
 */
class PostInviteVo(
    /**
     * 是否全部邀请粉丝
     */
    var all: Boolean,

    /**
     * 如果不是，邀请第几次
     */
    index: Int,

    /**
     * 时间期限
     */
    time: Long,

    /**
     * 粉丝id
     */
    userIds: List<Long>
)
