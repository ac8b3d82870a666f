package com.module.live.model

import java.util.ArrayList

/**
 * 获取可发红包列表
 * */
data class RedPacketListVo(
    var list: ArrayList<RedPacketSettingVo>? = null,
    var serverCharge: String? = null
)
