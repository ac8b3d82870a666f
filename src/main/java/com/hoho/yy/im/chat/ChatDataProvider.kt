package com.hoho.yy.im.chat

import app.message.MessageVo
import chat.DataProvider
import com.hoho.yy.im.chat.holder.MessageAdapter
import com.tencent.imsdk.v2.V2TIMMessageReceipt

/**
 * The open chat's message list (oldest first). ChatDataSource changes it; each change is passed to
 * the registered MessageAdapter as an update code (0 refresh, 1 inserted at top, 3 appended,
 * 4 changed, 5 removed, 6 data set changed).
 */
class ChatDataProvider : DataProvider {

    interface TypingCallback {
        fun onTyping()
    }

    interface TypingListener {
        fun onTyping()
    }

    override val messages: MutableList<MessageVo> = ArrayList()
    private var adapter: MessageAdapter? = null
    private var typingCallback: TypingCallback? = null
    private var typingListener: TypingListener? = null
    private var historyEnd = false

    override fun register(adapter: MessageAdapter?) {
        this.adapter = adapter
    }

    fun setTypingListener(callback: TypingCallback?) {
        typingCallback = callback
    }

    fun registerListener(listener: TypingListener?) {
        typingListener = listener
    }

    /** The peer is typing. */
    fun notifyTyping() {
        typingCallback?.onTyping()
        typingListener?.onTyping()
    }

    fun setEndOfHistory(end: Boolean) {
        historyEnd = end
    }

    fun isEndOfHistory(): Boolean = historyEnd

    /** Older messages (oldest first) go to the top; newer ones to the end. A null message only refreshes the header. */
    fun loadMessages(list: List<MessageVo>?, front: Boolean) {
        val items = list.orEmpty().filter { m -> messages.none { it.msgId != null && it.msgId == m.msgId } }
        if (front) {
            messages.addAll(0, items)
            adapter?.postUpdate(1, items.size)
        } else {
            messages.addAll(items)
            adapter?.postUpdate(3, items.size)
        }
    }

    fun addMessage(msg: MessageVo?) {
        if (msg == null) {
            adapter?.postUpdate(1, 0)
            return
        }
        if (messages.any { it.msgId != null && it.msgId == msg.msgId }) {
            updateMessage(msg)
            return
        }
        messages.add(msg)
        adapter?.postUpdate(3, 1)
    }

    /** Places the message by its timestamp. */
    fun insertMessage(msg: MessageVo) {
        val index = messages.indexOfFirst { it.timestamp > msg.timestamp }
        if (index < 0) {
            addMessage(msg)
        } else {
            messages.add(index, msg)
            adapter?.postUpdate(6, 0)
        }
    }

    fun updateMessage(msg: MessageVo) {
        val index = messages.indexOfFirst { it === msg || (it.msgId != null && it.msgId == msg.msgId) }
        if (index < 0) return
        messages[index] = msg
        adapter?.postUpdate(4, index)
    }

    fun removeMessage(msg: MessageVo) {
        val index = messages.indexOfFirst { it === msg || (it.msgId != null && it.msgId == msg.msgId) }
        if (index < 0) return
        messages.removeAt(index)
        adapter?.postUpdate(5, index)
    }

    fun clearMessages() {
        messages.clear()
        adapter?.postUpdate(0, 0)
    }

    fun onAllDeleted() = clearMessages()

    fun onRevoked(msgId: String?) {
        val index = messages.indexOfFirst { msgId != null && it.msgId == msgId }
        if (index < 0) return
        messages[index].status = MessageVo.STATUS_REVOKED
        adapter?.postUpdate(4, index)
    }

    /** The peer has read everything it received up to the receipt's time. */
    fun onReceipt(receipt: V2TIMMessageReceipt) {
        messages.forEachIndexed { index, msg ->
            if (msg.isSelf && !msg.isPeerRead && msg.timestamp <= receipt.timestamp) {
                msg.isPeerRead = true
                adapter?.postUpdate(4, index)
            }
        }
    }
}
