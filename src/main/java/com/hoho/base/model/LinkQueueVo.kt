package com.hoho.base.model

/**
 * canPush and inQueue default to true, and list starts as null.
 */
data class LinkQueueVo(
        // 是否可以主动推流，true 是，false 否
        var canPush: Boolean = true,
        // 当前用户数量
        var count: Int = 0,
        // 是否在连麦观众队列中，true 是，false 否
        var inQueue: Boolean = true,

        //连麦列表
        var list: ArrayList<LinkQueueListVo>? = null
)
