/*
 * Mutable holder whose four fields all start null until assigned.
 */
package com.hoho.base.model

class FeedbackConversationVo {
    var conversationId: String? = null
    var type: Int? = null
    var conversationType: Int? = null
    var version: Int? = null
}
