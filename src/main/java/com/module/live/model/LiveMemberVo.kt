package com.module.live.model

import com.hoho.base.model.MyDecorationVo

/** A member of a live room (audience, admin or banned user), as the room's member lists return it. */
class LiveMemberVo(
    var userId: String? = null,
    var nickName: String? = null,
    var portrait: String? = null,
    var sex: Int = 0,
    var vip: Boolean = false,
    var wealthIcon: String? = null,
    var frame: String? = null,
    var decorateList: List<MyDecorationVo>? = null,
    var specialUserNo: String? = null,
    var specialUserNoExpireTime: Long? = null
)
