package com.hoho.base.bus

/**
 * 关注事件
 *
 * @property isFollow 是否关注
 * @property userId 关注用户id
 */
class FollowBus
    (
    val isFollow: Boolean = false,
    val userId: String?,
)
