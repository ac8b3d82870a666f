package app.conversation

import android.graphics.Bitmap
import app.message.MessageVo

/**
 * 会话数据对象
 *
 * :title，群聊或单聊的名称
 * :avatar，群聊或对方的头像
 * :id，群聊或对方的id
 * :conversationId，单聊或群聊conversationId
 *
 */
class ConversationVo : Comparable<ConversationVo> {
    var type = 0
    var unReadCount = 0
    var conversationId: String? = null //会话id
    var id: String? = null //群id或单聊id
    var avatar: String? = null
    var mentionCount = 0
    var title: String? = null //群聊或单聊的名称
    var icon: Bitmap? = null //头像bitmap
    var isGroup = false
    var isTop = false
    var lastMessageTime: Long = 0
    var lastMessage: MessageVo? = null
    var draftText: String? = null
    /**
     * The literal is compared first, so a null conversationId gives false rather than throwing.
     */
    val isAdministrator: Boolean
        get() = "c2c_administrator" == conversationId
    val isSystem: Boolean
        get() = "c2c_system" == conversationId

    /**
     * Sorts by lastMessageTime descending, so the most recent conversation comes first. It never
     * returns 0.
     */
    override fun compareTo(other: ConversationVo): Int {
        return if (lastMessageTime > other.lastMessageTime) -1 else 1
    }

    override fun toString(): String {
        return "ConversationVo(type=" + type + ", unRead=" + unReadCount + ", conversationId=" + conversationId + ", id=" + id + ", avatar=" + avatar + ", title=" + title + ", icon=" + icon + ", isGroup=" + isGroup + ", top=" + isTop + ", lastMessageTime=" + lastMessageTime + ",draftText=" + draftText + ", lastMessage=" + lastMessage + ")"
    }

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }
}
