/*
 * Mutable holder whose adminUpLimit starts at 0 and list at null, both nullable.
 */
package com.module.live.model

class LiveRoomAdminListVo {
    /**
     * 当前房间管理员数量上限
     */
    var adminUpLimit: Int? = 0

    /**
     * 管理员列表
     */
    var list: List<LiveMemberVo>? = null
}
