package com.module.live.model

/**
 * Parameters are declared with val, so each is readable as a property.
 */
class LiveUpdateInfoVo(
    val id: Long,
    val name: String?,
    // 直播间名
    val roomName: String,
    val count: Int?
)
