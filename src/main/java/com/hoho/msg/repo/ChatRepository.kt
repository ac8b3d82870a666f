/*
 * Wraps a local friendship store for chat users: every suspend method hands its write or lookup
 * straight to that store, while chatUsers relays the store's live user list to observers.
 */
package com.hoho.msg.repo

import androidx.lifecycle.MediatorLiveData
import com.hoho.base.model.ChatUserVo
import com.hoho.base.other.BaseRepository
import com.hoho.msg.model.FriendShipLocalSource

class ChatRepository : BaseRepository() {
    private val friendShipLocalSource by lazy { FriendShipLocalSource() }
    val chatUsers = MediatorLiveData<List<ChatUserVo>>()

    /**
     * Runs at construction, so the lazy store is created at once; while chatUsers has active
     * observers, each list the store emits replaces its value.
     */
    init {
        val data = friendShipLocalSource.getChatUsersLive()
        chatUsers.addSource(data) {
            chatUsers.value = it
        }
    }

    suspend fun clearFriendShips() {
        friendShipLocalSource.clearSearchUsers()
    }

    suspend fun removeFriend(userId: String?) {
        friendShipLocalSource.deleteChatUser(userId)
    }

    suspend fun saveUsers(vararg vos: ChatUserVo) {
        friendShipLocalSource.insertChatUsers(*vos)
    }

    suspend fun findUser(userId: String?): ChatUserVo? {
        return friendShipLocalSource.getChatUser(userId)
    }

    suspend fun saveUser(vo: ChatUserVo) {
        friendShipLocalSource.updateChatUser(vo)
    }
}
