/*
 * Binds each conversation to a LiveChatConItemLayout. The layout gets the item, its item type, its
 * adapter position and the current item count, so it can render itself according to where it sits
 * in the list.
 */
package com.module.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.MsgConversationVo
import com.module.live.ui.widget.LiveChatConItemLayout
import res.R

class LiveConversationAdapter : BaseQuickAdapter<MsgConversationVo, BaseViewHolder>(R.layout.item_live_chat_conversation) {

    override fun convert(holder: BaseViewHolder, item: MsgConversationVo) {
        val message = holder.getView<LiveChatConItemLayout>(R.id.chat_conversation_item)
        message.bind(
            item, item.itemType, holder.adapterPosition, itemCount)
    }
}
