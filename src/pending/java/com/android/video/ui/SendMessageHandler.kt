/*
 * Runs after a message is sent. For the plain text view type, it appends a VideoChatMessageVo
 * built from the display text to the chat adapter and scrolls the list to it. It logs success for
 * every view type.
 */
package com.android.video.ui

import chat.message.VideoChatMessageVo
import com.hoho.base.ext.logSuccess
import com.tencent.imsdk.v2.V2TIMMessage
import app.message.MessageVo

internal class SendMessageHandler(
    private val msg: MessageVo,
    private val activity: VideoChatActivity
) : (V2TIMMessage?) -> Unit {

    override fun invoke(message: V2TIMMessage?) {
        // 10001: plain text message
        if (this.msg.viewType == 10001) {
            val chatMessage = VideoChatMessageVo(this.msg.displayText.toString(), true)
            this.activity.getVideoChatMessageAdapterOf().addData(chatMessage)
            // Scrolls to the last index, data.size - 1, so the newest entry comes into view.
            this.activity.getMessageRecyclerOf().scrollToPosition(this.activity.getVideoChatMessageAdapterOf().data.size - 1)
        }
        this.activity.logSuccess("发送成功-->")
    }
}
