package com.hoho.yy.im.conversation

import app.conversation.ConversationVo
import com.hoho.yy.im.friendship.FriendshipListener

/**
 * Single shared instance; the private constructor leaves the companion as the only creator.
 */
class ConversationManager private constructor() {

  companion object {
    private val instance: ConversationManager = Holder.getInstance()
    fun getInstance(): ConversationManager {
      return instance
    }

    /**
     * Holder builds the instance once, when it is first accessed.
     */
    private object Holder {
      private val instance = ConversationManager()

      fun getInstance(): ConversationManager {
        return instance
      }
    }
  }

  private val dataSource = ConversationDataSource()

  fun clear() {
    dataSource.resetSyncState()
  }

  // Uses the data source's default callbacks.
  fun pinConversation(id: String, isPinned: Boolean) {
    dataSource.deleteConversation(id, isPinned)
  }

  /**
   * The default callbacks do nothing, so a failure is dropped unless onFail is passed.
   */
  fun deleteConversation(
    id: String,
    clearMessages: Boolean,
    onSuccess: () -> Unit = {},
    onFail: (Int, String?) -> Unit = { _, _ -> },
  ) {
    dataSource.deleteConversation(id, clearMessages, onSuccess, onFail)
  }

  fun loadConversations() = getConversationList()

  fun getConversationList(
    onSuccess: (List<ConversationVo>?) -> Unit = {},
    onFail: (Int, String?) -> Unit = { _, _ -> },
  ) {
    dataSource.getConversationList(onSuccess, onFail)
  }

  /**
   * A null id is passed straight through to the data source.
   */
  fun getUnreadCount(conversationID: String?, result: (Int) -> Unit) {
    dataSource.getUnreadCountSafe(conversationID, result)
  }

  fun setConversationDraft(
    id: String,
    draft: String,
    onSuccess: () -> Unit = {},
    onFail: (Int, String?) -> Unit = { _, _ -> },
  ) {
    dataSource.setConversationDraft(id, draft, onSuccess, onFail)
  }

  fun setFriendshipProvider(provider: FriendshipListener) {
    dataSource.setProvider(provider)
  }
}
