/*
 * Single entry point for chat operations: a process-wide singleton that forwards each call to one
 * lazily created ChatDataSource. Listeners, sending, recall, local inserts, paging, deletion and
 * chat switching all go through that shared source, so every caller works on the same chat state
 * and listener set. Send and load calls report back through lambda callbacks; the send defaults
 * are no-ops, so a caller that passes no onFail never learns of a failure.
 */
package com.hoho.yy.im.chat

import app.message.MessageVo
import com.hoho.yy.im.chat.model.ChatVo
import com.tencent.imsdk.v2.V2TIMMessage
import listener.ChatListener

class ImChatManager private constructor() {

    companion object {
        /**
         * Filled from the holder when the companion initializes, so the manager is built on first
         * access to the companion.
         */
        val instance: ImChatManager = InstanceHolder.instance
        /**
         * The instance property already compiles to a getInstance() getter, so this function takes
         * another JVM name to avoid a signature clash; Java callers see getInstanceFun().
         */
        @JvmName("getInstanceFun")
        fun getInstance(): ImChatManager = instance

        private object InstanceHolder {
            val instance: ImChatManager = ImChatManager()
        }
    }

    /**
     * Created by the first call that needs it; Kotlin's default lazy is synchronized, so
     * concurrent first calls still get one source.
     */
    private val chatDataSource: ChatDataSource by lazy {
        ChatDataSource()
    }

    fun addListener(listener: ChatListener) {
        chatDataSource.addListener(listener)
    }

    fun removeListener(listener: ChatListener) {
        chatDataSource.removeListener(listener)
    }

    /**
     * A String second argument selects this overload, while a call with only msgVo, or with a
     * Boolean, resolves to the next one.
     */
    fun sendMessage(
        msgVo: MessageVo,
        targetUid: String,
        onSuccess: ((ChatDataProvider?) -> Unit) = {},
        onFail: ((code: Int, desc: String?) -> Unit) = { _, _ -> }
    ) {
        chatDataSource.sendC2CMessage(msgVo, targetUid, onSuccess, onFail)
    }

    fun sendMessage(
        msgVo: MessageVo,
        cancelOption: Boolean = false,
        onSuccess: ((ChatDataProvider?) -> Unit) = {},
        onFail: ((code: Int, desc: String?) -> Unit) = { _, _ -> }
    ) {
        chatDataSource.sendMessage(msgVo, cancelOption, onSuccess, onFail)
    }

    fun sendMessageWithOption(
        msgVo: MessageVo,
        cancelOption: Boolean = false,
        onSuccess: ((ChatDataProvider?) -> Unit) = {},
        onFail: ((code: Int, desc: String?) -> Unit) = { _, _ -> }
    ) = sendMessage(msgVo, cancelOption, onSuccess, onFail)

    fun sendCustomMessage(
        msgVo: MessageVo,
        targetUid: String,
        onSuccess: ((ChatDataProvider?) -> Unit) = {},
        onFail: ((code: Int, desc: String?) -> Unit) = { _, _ -> }
    ) = sendMessage(msgVo, targetUid, onSuccess, onFail)

    /**
     * Unlike sendMessage, success hands back the raw V2TIMMessage rather than a ChatDataProvider.
     */
    fun sendOnlineMessage(
        msgVo: MessageVo,
        targetUid: String,
        onSuccess: ((V2TIMMessage?) -> Unit) = {},
        onFail: ((code: Int, desc: String?) -> Unit) = { _, _ -> }
    ) {
        chatDataSource.sendMessageWithCallback(msgVo, targetUid, onSuccess, onFail)
    }

    fun recallMessage(msg: MessageVo) {
        chatDataSource.revokeMessage(msg)
    }

    fun inserLocalMessage(
        msg: MessageVo,
        targetUid: String,
        onSuccess: ((V2TIMMessage?) -> Unit) = {},
        onFail: ((code: Int, desc: String?) -> Unit) = { _, _ -> }
    ) {
        chatDataSource.addLocalMessage(msg, targetUid, onSuccess, onFail)
    }

    /**
     * No default callbacks here, so callers must supply both the page handler and the failure
     * handler; lastMsg goes straight to loadChatMessages.
     */
    fun loadPreviousMessages(
        lastMsg: MessageVo,
        onSuccess: ((provider: ChatDataProvider?) -> Unit),
        onFail: ((code: Int, desc: String?) -> Unit)
    ) {
        chatDataSource.loadChatMessages(lastMsg, onSuccess, onFail)
    }

    fun deleteMessage(delMsg: MessageVo) {
        chatDataSource.deleteMessage(delMsg)
    }

    /**
     * Returns shouldFilterMessage's result unchanged; showSystemMsg defaults to true.
     */
    fun checkMessage(msg: V2TIMMessage?, showSystemMsg: Boolean = true): Boolean {
        return chatDataSource.shouldFilterMessage(msg, showSystemMsg)
    }

    fun deleteConversation(targetUid: String?) {
        chatDataSource.markC2CRead(targetUid)
    }

    fun deleteConversations(targetUids: List<String>?) {
        chatDataSource.markAllC2CRead(targetUids)
    }

    /**
     * recursive defaults to false, and clearAllMessages relies on that default because it passes
     * no third argument.
     */
    fun syncMessages(
        onSuccess: (() -> Unit),
        onFail: ((code: Int, desc: String?) -> Unit),
        recursive: Boolean = false
    ) {
        chatDataSource.deleteAllMessages(onSuccess, onFail, recursive)
    }

    /** Deletes every message of the open chat. */
    fun clearAllMessages(onSuccess: (() -> Unit), onFail: ((code: Int, desc: String?) -> Unit)) = syncMessages(onSuccess, onFail)

    fun saveChat(chatVo: ChatVo?) {
        chatDataSource.openChat(chatVo)
    }

    fun deleteChat(chatVo: ChatVo?) {
        chatDataSource.setChatVo(chatVo)
    }

    fun clearChatData() {
        chatDataSource.destroy()
    }
}
