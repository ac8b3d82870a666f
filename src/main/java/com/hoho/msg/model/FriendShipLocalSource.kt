/*
 * Wraps two DAOs from the app database, one for chat users and one for search users, and exposes
 * suspend reads and writes plus LiveData streams of each table. Both DAOs are created lazily, so
 * the database singleton is first requested when a method is called, not when this object is
 * built.
 */
package com.hoho.msg.model

import androidx.lifecycle.LiveData
import com.hoho.base.db.AppDatabase
import com.hoho.base.db.ChatUserDao
import com.hoho.base.db.SearchUserDao
import com.hoho.base.model.ChatUserVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.utils.AppContextHolder

class FriendShipLocalSource {

    private val friendShipDao: SearchUserDao by lazy {
        AppDatabase.getInstance(AppContextHolder.application).searchUserDao
    }

    private val chatUserDao: ChatUserDao by lazy {
        AppDatabase.getInstance(AppContextHolder.application).conversationDao
    }

    suspend fun clearChatUsers() {
        chatUserDao.deleteAll()
    }

    suspend fun deleteChatUser(userId: String?) {
        // A null id does nothing, and getChatUser likewise returns null without querying.
        userId ?: return
        chatUserDao.deleteByUserId(userId)
    }

    suspend fun getChatUser(userId: String?): ChatUserVo? {
        userId ?: return null
        return chatUserDao.getByUserId(userId)
    }

    fun getChatUsersLive(): LiveData<List<ChatUserVo>> {
        return chatUserDao.getAllLive()
    }

    suspend fun insertChatUsers(vararg vos: ChatUserVo) {
        // The spread copies the vararg into a fresh array for the DAO, and a call with no
        // arguments passes an empty array.
        chatUserDao.insertOrReplaceArray(arrayOf(*vos))
    }

    suspend fun updateChatUser(vo: ChatUserVo) {
        chatUserDao.update(vo)
    }


    suspend fun clearSearchUsers() {
        friendShipDao.deleteAll()
    }

    suspend fun deleteSearchUsers(vararg vos: SearchUserVo): Int {
        return friendShipDao.delete(*vos)
    }

    suspend fun deleteSearchUser(userId: String) {
        this.friendShipDao.deleteByUserId(userId)
    }

    suspend fun getAllSearchUsers(): List<SearchUserVo> {
        // Null entries from the DAO are dropped, so callers get a list of non-null users.
        return friendShipDao.getAll().filterNotNull()
    }

    fun getSearchUsersLive(): LiveData<List<SearchUserVo>> {
        return friendShipDao.getAllLive()
    }

    suspend fun replaceSearchUsers(list: List<SearchUserVo>) {
        friendShipDao.insertOrReplace(list)
    }

    suspend fun saveSearchUsers(list: List<SearchUserVo>) {
        friendShipDao.deleteAllAfterInsertAsync(list)
    }
}
