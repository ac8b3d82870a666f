/*
 * Declares what a chat screen must expose: its input, message and notice layouts and the current
 * ChatVo, plus refresh, scrolling, keyboard and editor-state actions driven by a MessageVo.
 */
package com.hoho.msg.ui.widget

import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.widget.ImInputLayout
import com.hoho.yy.im.chat.widget.MessageLayoutImpl
import app.message.MessageVo
import notice.NoticeLayout

interface ChatView {

    val inputLayout: ImInputLayout
    val messageLayout: MessageLayoutImpl
    val noticeLayout: NoticeLayout
    fun refresh()

    fun scrollToBottom()

    val chatInfo: ChatVo?

    fun setChatInfo(chatInfo: ChatVo)

    fun hideKeyboard()

    fun setEditorState(info: MessageVo, enter: Boolean)
}
