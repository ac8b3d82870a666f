package com.hoho.yy.im.conversation.model

import java.io.Serializable

/**
 * Every field is nullable, so a missing value stays null.
 */
data class SystemConversationVo(
  var conversationId: String?,
  var type: Int?,
  var conversationType: Int?,
  var version: Int?,
) : Serializable
