package chat

import app.message.MessageVo
import com.hoho.yy.im.chat.holder.MessageAdapter

/** Source of a chat's message list; the registered adapter is told of every change. */
interface DataProvider {
    val messages: MutableList<MessageVo>
    fun register(adapter: MessageAdapter?)
}
