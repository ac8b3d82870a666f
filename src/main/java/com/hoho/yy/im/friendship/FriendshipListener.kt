package com.hoho.yy.im.friendship

import app.conversation.ConversationVo

/**
 * Friends arrive as ConversationVo lists, not user objects.
 */
interface FriendshipListener {
  fun onFriendsLoaded(friends: List<ConversationVo>)
  fun onFriendsAdded(friends: List<ConversationVo>)
  fun onFriendsUpdated(friends: List<ConversationVo>)
  fun onFriendStatusChanged(id: String, isNew: Boolean)
}
