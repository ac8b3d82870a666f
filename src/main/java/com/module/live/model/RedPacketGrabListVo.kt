package com.module.live.model

/**
 * 领红包列表
 * */
data class RedPacketGrabListVo(
    val amount: Int? = 0,
    val best: Boolean= false,
    val createTime: String? = null,
    val nickName: String? = null,
    val portrait: String? = null,
    val recordId: Long? = 0,
    val userId: Long? = 0
)
