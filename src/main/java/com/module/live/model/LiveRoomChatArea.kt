package com.module.live.model

/**
 * 提示语区域bean
 */
data class LiveRoomChatArea(
    /**
     * 图标1
     */
    val icon1: String? = null,
    /**
     * 图标2
     */
    val icon2: String? = null,
    /**
     * 提示语
     */
    val msg: String? = null,
    /**
     * 顶部渐变色开始
     */
    val topGradientStart: String? = null,
    /**
     * 顶部渐变色结束
     */
    val topGradientEnd: String? = null,
    /**
     * 内容渐变色开始
     */
    val contentGradientStart: String? = null,
    /**
     * 内容渐变色结束
     */
    val contentGradientEnd: String? = null
) : Data()
