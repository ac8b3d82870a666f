package com.module.live.model

/**
 * Parameters lack val or var, so none of them is readable as a property.
 */
class LiveUpdateInfoVo(
    id: Long,
    name: String?,
    // 直播间名
    roomName: String,
    count: Int?
)
