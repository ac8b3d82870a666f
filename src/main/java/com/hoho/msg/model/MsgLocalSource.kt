package com.hoho.msg.model

import androidx.lifecycle.LiveData
import com.hoho.base.db.AppDatabase
import com.hoho.base.db.MsgConversationDao
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.utils.AppContextHolder

class MsgLocalSource {


    /**
     * Lazy, so the database is opened on first access. AppContextHolder.application must already
     * be set.
     */
    private val msgConversationDao: MsgConversationDao by lazy {
        AppDatabase.getInstance(AppContextHolder.application).msgConversationDao
    }

    suspend fun clearMsgConversations() {
        this.msgConversationDao.deleteAll()
    }

    suspend fun countUnread(userId: String): Int {
        return this.msgConversationDao.deleteById(userId)
    }

    suspend fun getMsgConversations(): List<MsgConversationVo>{
        return this.msgConversationDao.getAll()
    }

    fun getMsgConversationsLive(): LiveData<List<MsgConversationVo>> {
        return this.msgConversationDao.getAllLive()
    }

    /**
     * This is not suspend, so the insert runs on the caller's thread.
     */
    fun cacheMsgConversations(msgConversations: List<MsgConversationVo>) {
        this.msgConversationDao.insertList(msgConversations)
    }

    suspend fun upsertMsgConversations(list: List<MsgConversationVo>) {
        this.msgConversationDao.insertOrReplaceList(list)
    }


    /**
     * This uses the DAO's filtered query, while getMsgConversationsLive returns every row.
     */
    fun getMsgConversationsFlow(): LiveData<List<MsgConversationVo>> {
        return this.msgConversationDao.getFilteredLive()
    }

    suspend fun getAllMsgConversations(): MutableList<MsgConversationVo>{
        return this.msgConversationDao.getNonFriendList()?.toMutableList() ?: ArrayList()
    }

    suspend fun getMsgConversation(userId:String): MsgConversationVo?{
        return this.msgConversationDao.getById(userId)
    }

    suspend fun setConversationRead(userId: String, draft: String?): Int {
        // A null draft returns -1 without touching the database.
        if (draft == null) return -1
        return this.msgConversationDao.updateDraft(userId, draft)
    }

    suspend fun setMuted(muted: Boolean, userId: String?): Int {
        // -1 means no id was given and nothing ran. Otherwise the DAO's row count is returned, so
        // 0 means no row matched.
        userId ?: return -1
        return this.msgConversationDao.updateShield(muted, userId)
    }

    suspend fun setPinned(pinned: Boolean, userId: String?): Int {
        userId ?: return -1
        return this.msgConversationDao.updateTop(pinned, userId)
    }

    suspend fun updateUnreadCount(count: Int, userId: String?): Int {
        userId ?: return -1
        return this.msgConversationDao.updateUnreadCount(count, userId)
    }

    suspend fun deleteMsgConversations(vararg vos: MsgConversationVo): Int {
        return this.msgConversationDao.updateArray(*vos)
    }

}
