/*
 * Exposes chat-user storage to the UI by forwarding each call to a lazily created ChatRepository
 * inside coroutines started with the launch extension. Writes return nothing. A single-user lookup
 * is published through chatUsersLiveData, where each new lookup replaces the last, and the full
 * list is the repository's own LiveData.
 */
package com.hoho.msg.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launch
import com.hoho.base.model.ChatUserVo
import com.hoho.msg.repo.ChatRepository

class ChatViewModel : ViewModel() {

    private val chatRepo by lazy { ChatRepository() }
    val chatUsersLiveData = MutableLiveData<ChatUserVo>()

    /**
     * The vararg array is spread back into saveUsers, so one call saves every given user.
     */
    fun insertChatUserAll(vararg chatUserVo: ChatUserVo) {
        launch({
            chatRepo.saveUsers(*chatUserVo)
        })
    }

    fun queryChatUserByUserId(userId: String?) {
        launch({
            chatUsersLiveData.value = chatRepo.findUser(userId)
        })
    }

    fun deleteChatUserByUserId(userId: String?) {
        launch({
            chatRepo.removeFriend(userId)
        })
    }

    fun updateChatUser(chatUser: ChatUserVo) {
        launch({
            chatRepo.saveUser(chatUser)
        })
    }

    fun getChatUserList(): LiveData<List<ChatUserVo>> {
        return chatRepo.chatUsers
    }
}
