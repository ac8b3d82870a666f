/*
 * Concrete chat layout that, each time chat info is set, stores it and then loads the first page
 * of messages using an empty anchor.
 */
package com.hoho.msg.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.hoho.yy.im.chat.model.ChatVo
import app.message.MessageVo

class ChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsChatLayout(context, attrs, defStyleAttr) {

    override fun setChatInfo(chatInfo: ChatVo) {
        super.setChatInfo(chatInfo)
        loadChatMessages(MessageVo())
    }
}
