/*
 * Binds a conversation row by forwarding the item, its position and the total count to
 * MsgConversionItemLayout, and does nothing extra if the view is of another type.
 */
package com.hoho.msg.ui.adapter

import android.view.View
import app.recycler.BaseViewHolder2
import com.hoho.base.model.MsgConversationVo
import com.hoho.msg.ui.widget.MsgConversionItemLayout

/**
 * 会话列表viewholder
 */
class MsgConversationViewHolder(itemView: View) : BaseViewHolder2<MsgConversationVo>(itemView) {

    override fun bindData(vo: MsgConversationVo?, position: Int, count: Int) {
        super.bindData(vo, position, count)
        (itemView as? MsgConversionItemLayout)?.bindConversation(vo, 101, position, count)
    }
}
