/*
 * Serializable bus event asking to open chat, with a page type taken from the two constants below.
 */
package com.hoho.base.bus

import java.io.Serializable

/**
 * 跳转聊天模块的事件,同时带上聊天页面的类型。
 * [LiveChatEvent]
 *
 */
data class LiveChatEvent(
    val pageType: Int,
    val uid: String,
    val nickName: String?,
    val fromPage: Int = 0,
    val avatar: String? = null,
) :
    BusEvent(), Serializable {
    /**
     * Maps portrait to avatar and leaves fromPage at 0.
     */
    constructor(type: Int, userId: String, userName: String?, portrait: String?) : this(type, userId, userName, avatar = portrait)
    companion object {
        const val LIVE_CHAT_MAIN_PAGE = 1
        const val LIVE_CHAT_P2P_PAGE = 2
    }
}
