package com.module.live.model

import java.io.Serializable

/**
 * 第三方游戏实体类

 */
data class LiveGameVo(
    val gameId: Long?,//游戏id
    val gameMaker: Int?,//游戏厂商
    val gameName: String?,//游戏名称
    var iconImg: String?,//游戏icon图片地址
    val url: String?,//游戏地址
    val userCount: Long?,//游戏在线人数
    val screen: Int? = 1//游戏屏幕展示

) : Serializable
