package com.module.live.model

import com.alibaba.fastjson.annotation.JSONField
import com.hoho.base.model.MyDecorationVo

/**
 * Open so KickOutRoomVo can extend it. role is the only non-null field and defaults to 0.
 */
open class Data(
    var id: String? = null,
    var name: String? = null,
    var levelIcon: String? = null,
    var level: Int? = 0,
) {
    var avatar: String? = null

    /**
     * Pins the JSON key to isVip instead of a name derived from the accessor.
     */
    @JSONField(name = "isVip")
    var isVip: Boolean? = false

    /** The name the message factory sets it by; the same flag, written once as isVip. */
    var vip: Boolean? @JSONField(serialize = false) get() = isVip; @JvmName("assignVip") set(value) { isVip = value }

    var specialUserNo: String? = null//靓号
    var specialUserNoExpireTime: Long? = null    //靓号过期时间
    var badgeList: MutableList<MyDecorationVo>? = null
    var bubble: MyDecorationVo? = null
    var role: Int = 0
}
