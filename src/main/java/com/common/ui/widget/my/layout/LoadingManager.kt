package com.common.ui.widget.my.layout

import com.hoho.yy.im.conversation.ConversationManager

/**
 * Loading of the conversation list shared by the message pages: refresh reloads it from IM (the
 * result reaches the pages through MsgManager); hideLoading ends the loading state.
 */
class LoadingManager private constructor() {
    var isLoading = false
        private set

    fun hideLoading() {
        isLoading = false
    }

    fun refresh() {
        isLoading = true
        ConversationManager.getInstance().getConversationList({ isLoading = false }, { _, _ -> isLoading = false })
    }

    companion object {
        private val instance = LoadingManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
