package com.module.live.model

/**
 * 发布红包类型
 * */
data class RedPacketSettingVo(
    var amount: Int? = null,
    var isSuper: Boolean=false,
    var num: Int? = null, //   数量，即几个红包
    var settingId: Long? = null,
    var sort: Int? = null,
    var type: Int? = null,
    var waitTime: Long? = null,
    var isSelect: Boolean=false
)
