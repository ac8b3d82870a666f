/*
 * Declares the message module's contract: three LiveData streams of conversation lists, one of a
 * nullable app message count, and suspend calls for marking a conversation read, fetching
 * greetings, a single conversation and unread counts. As an ARouter IProvider, it lets other
 * modules look up an implementation.
 */
package com.hoho.base.service

import androidx.lifecycle.LiveData
import app.conversation.ConversationVo
import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MsgConversationVo
import com.hoho.net.ApiResult

/**
 * 消息模块服务接口
 */
interface IMsgService : IProvider {
    fun observeConversationList(): LiveData<List<MsgConversationVo>>
    fun observeAppMsgCount(): LiveData<AppMsgCountNoticeVo?>
    fun getConversationsObservable(): LiveData<List<MsgConversationVo>>
    fun observeConversations(): LiveData<List<MsgConversationVo>>
    suspend fun markConversationRead(id: String, content: String?)
    suspend fun requestGreetingList(userIds: List<String>): ApiResult<GreetingSayHaiVo>
    /**
     * Both the receiver id and the result are nullable, so callers must handle a missing
     * conversation.
     */
    suspend fun requestConversation(receiverId: String?): MsgConversationVo?
    suspend fun getUnreadCount(groupMsg: Boolean, parentId: String?): Int
     /**
      * This method is not suspend, so it can be called outside a coroutine.
      */
     fun registerListener(function: ConversationVo)
}
