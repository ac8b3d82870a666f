package com.hoho.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.conversation.ConversationVo
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.MsgConversationVo
import com.hoho.msg.model.MsgLocalSource
import com.hoho.msg.model.MsgNoticeCountVo
import com.hoho.msg.model.MsgRemoteSource
import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.conversation.ConversationManager
import com.hoho.yy.im.friendship.FriendshipListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide keeper of message counts: the IM SDK's conversation events (through
 * ConversationManager) are stored in the local conversation table, and the summed unread count,
 * together with the server's notice count (likes, comments, follows), is published as LiveData.
 */
class MsgManager private constructor() : FriendshipListener {

    companion object {
        private val instance by lazy { MsgManager() }

        @JvmStatic
        @JvmName("getInstanceAlias32")
        fun getInstance(): MsgManager = instance

        /** Registers for conversation events and loads the first counts; each IM login loads them again. */
        @JvmStatic
        fun start() {
            ConversationManager.getInstance().setFriendshipProvider(instance)
            ImSdk.addListener(object : ImEventListener() {
                override fun onLogin(loginRlt: Int, desc: String?) {
                    instance.syncMsgState()
                }
            })
            instance.syncMsgState()
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val localSource by lazy { MsgLocalSource() }
    private val remoteSource by lazy { MsgRemoteSource() }

    private val appMsgCount = MutableLiveData<AppMsgCountNoticeVo>()
    val appMsgCountLiveData: LiveData<AppMsgCountNoticeVo> get() = appMsgCount
    val msgNoticeCountLiveData = MutableLiveData<MsgNoticeCountVo?>()

    /** The same LiveData, typed for IMsgService. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("appMsgCountLiveData")
    fun getAppMsgCountLiveData(): LiveData<AppMsgCountNoticeVo?> = appMsgCount as LiveData<AppMsgCountNoticeVo?>

    /**
     * Stores the conversations in the local table, keeping the flags only this device sets (pinned,
     * muted, friend, chat), then recounts.
     */
    fun dispatchConversations(list: List<ConversationVo>) {
        val rows = list.map { MsgConversationVo.conversationVo2MsgConversationVo(it) }
        scope.launch {
            withContext(Dispatchers.IO) {
                rows.forEach { row ->
                    val old = row.id?.let { localSource.getMsgConversation(it) } ?: return@forEach
                    row.isTop = old.isTop
                    row.isShield = old.isShield
                    row.isFriend = old.isFriend
                    row.isChat = old.isChat
                }
                localSource.upsertMsgConversations(rows)
            }
            publishCounts()
        }
    }

    /** Reloads the server notice count and the IM conversation list, then recounts. */
    fun syncMsgState() {
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) { remoteSource.fetchNoticeCount() }
                if (result != null && result.isSuccess) msgNoticeCountLiveData.value = result.data
            } catch (e: Exception) {
            }
            publishCounts()
        }
        ConversationManager.getInstance().clear()
        ConversationManager.getInstance().getConversationList()
    }

    private suspend fun publishCounts() {
        val rows = withContext(Dispatchers.IO) { localSource.getMsgConversations() }
        val unread = rows.filter { !it.isShield }.sumOf { it.unRead }
        val other = msgNoticeCountLiveData.value?.msgCount ?: 0
        appMsgCount.value = AppMsgCountNoticeVo(unread, other, unread + other)
    }

    override fun onFriendsLoaded(friends: List<ConversationVo>) = dispatchConversations(friends)

    override fun onFriendsAdded(friends: List<ConversationVo>) = dispatchConversations(friends)

    override fun onFriendsUpdated(friends: List<ConversationVo>) = dispatchConversations(friends)

    /** A conversation was deleted in the IM SDK: drop its row and recount. */
    override fun onFriendStatusChanged(id: String, isNew: Boolean) {
        scope.launch {
            withContext(Dispatchers.IO) { localSource.countUnread(id) }
            publishCounts()
        }
    }
}
