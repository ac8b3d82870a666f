/*
 * Maps the msg_conversation table in Room, one row per conversationId; fields marked @Ignore live
 * only in memory and are not stored. The companion factory copies a ConversationVo into a new
 * entity. compareTo sets the list order: pinned conversations first, then the newest last message
 * first. Sorting a list of these entities by their natural order gives that display order.
 */
package com.hoho.base.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.conversation.ConversationVo

/**
 * 会话本地数据实体类
 */
@Entity(tableName = "msg_conversation")
class MsgConversationVo(

    /** 会话ID */
    @PrimaryKey
    var conversationId: String = "",
    var unRead: Int = 0,

    var id: String? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    var title: String? = null,
    var isGroup: Boolean = false,
    var isTop: Boolean = false,
    var lastMessageTime: Long = 0,
    var extra: String? = null,
    var status: Int = 0,
    var isFriend: Boolean = false,
    var isChat: Boolean = false,
    /** 会话类型 */
    var conversationType: Int = 1,
    var draftText: String? = null,
    /** 以下带 @Ignore 的属性不存入数据库
     *  @see TYPE_NORMAL_ITEM
     *  @see TYPE_TOP_ITEM */
    @Ignore
    var itemType:Int = 0,
    var isShield:Boolean = false,
    @Ignore
    var onlineStatus:Int = 1,
    @Ignore
    var laborUnionImage:String = "",
    @Ignore
    var laborUnionNo:String = "",
    @Ignore
    var liveRoomId: Long = 0,

    @Ignore
    var userId:String = "",

    /**
     * 用户类型，5 为主播
     */
    @Ignore
    var userType: Int = 0
) : Comparable<MsgConversationVo> {

    /** 是否主播 */
    fun isAnchor(): Boolean {
        // userType is an @Ignore field, so this check reflects only a value set in memory, never
        // one read from the table.
        return userType == 5
    }

    companion object {

        /** 会话类型定义 */
        const val CONVERSATION_C2C: Int = 1
        const val CONVERSATION_GROUP: Int = 2
        const val CONVERSATION_GAME: Int = 3
        const val CONVERSATION_SYS: Int = 4

        /**
         * These are values for the in-memory itemType field, which defaults to 0 and so matches
         * neither of them.
         */
        const val TYPE_TOP_ITEM: Int = 100
        const val TYPE_NORMAL_ITEM: Int = 101

        /** 将会话对象转换为本地会话实体 */
        fun conversationVo2MsgConversationVo(conversationVo: ConversationVo): MsgConversationVo {
            // A null conversationId becomes an empty string because the primary key is non-null.
            // extra and status come from lastMessage, and status is 0 when there is no last
            // message. Every other field keeps its default.
            return MsgConversationVo(
                conversationId = conversationVo.conversationId ?: "",
                unRead = conversationVo.unReadCount,
                id = conversationVo.id,
                avatar = conversationVo.avatar,
                gender = 0,
                title = conversationVo.title,
                isGroup = conversationVo.isGroup,
                isTop = conversationVo.isTop,
                lastMessageTime = conversationVo.lastMessageTime,
                extra = conversationVo.lastMessage?.displayText,
                status = conversationVo.lastMessage?.status ?: 0,
                draftText = conversationVo.draftText
            )
        }

        /** 是否主播 */
        fun isAnchor(conversationVo: MsgConversationVo): Boolean {
            return conversationVo.userType == 5
        }
    }

    /**
     * Equality and hash code come from Any, so two instances with the same conversationId are
     * still distinct entries in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "MsgConversationVo(conversationId='$conversationId', unRead=$unRead, id=$id, avatar=$avatar, gender=$gender, title=$title, isGroup=$isGroup, isTop=$isTop, lastMessageTime=$lastMessageTime, extra=$extra" +
                ", status=$status" +
                ",draftText=$draftText" +
                ",userType=$userType)"
    }

    /**
     * 置顶会话在前，其余按最后消息时间倒序
     */
    override fun compareTo(other: MsgConversationVo): Int {
        // Pin state decides first, so a pinned conversation at time 10 sorts before an unpinned
        // one at time 50.
        if (this.isTop && !other.isTop) {
            return -1
        }
        if (!this.isTop && other.isTop) {
            return 1
        }
        // When both share a pin state, time 50 sorts before time 10, and equal times return 0.
        return if (this.lastMessageTime > other.lastMessageTime) {
            -1
        } else if (this.lastMessageTime < other.lastMessageTime) {
            1
        } else {
            0
        }
    }
}
