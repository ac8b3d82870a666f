/*
 * Wraps the IM chat manager and a lazily created MsgApi service. Marking conversations as read is
 * a local IM call, while the three suspend fetches pass their arguments straight to the network
 * API and return its result.
 */
package com.hoho.msg.model

import com.hoho.base.model.MsgConversationVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.msg.MsgApi
import com.hoho.net.NetEngine
import com.hoho.yy.im.chat.ImChatManager

class MsgRemoteSource {
    private val chatManager: ImChatManager = ImChatManager.getInstance()
    private val msgApi by lazy {
        NetEngine.getLazyInstance().createService<MsgApi>(MsgApi::class.java)
    }

    /**
     * 置为已读ID
     */
    fun markConversationsRead(usersSets: List<MsgConversationVo>?) {
        if (!usersSets.isNullOrEmpty()) {
            // A null or empty list does nothing, and only conversations whose unRead is above zero
            // are passed to deleteConversation.
            usersSets.forEach {item->
                if (item.unRead>0) {
                    chatManager.deleteConversation(item.id)
                }
            }
        }
    }


    suspend fun fetchNoticeCount():ResultVo<MsgNoticeCountVo>?{
        return msgApi.getMsgNoticeCount()
    }

    suspend fun fetchLikedPage(isRead: Boolean?, page: Int): PagedResultVo<List<MsgReceiveLikedVo>> {
        return msgApi.requestReceiveAtAndComments(isRead, page)
    }


    /**
     * This calls requestReceiveLikes, whereas fetchLikedPage calls requestReceiveAtAndComments.
     */
    suspend fun fetchLikedPageNext(isRead: Boolean?, page: Int): PagedResultVo<List<MsgReceiveLikedVo>> {
        return msgApi.requestReceiveLikes(isRead, page)
    }
}
