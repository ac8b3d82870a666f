/*
 * Displays a conversation list. Each row is a MsgConversionItemLayout built in code and filled by
 * MsgConversationViewHolder. Each row also gets a long-click callback that hands the row's
 * MsgConversationVo to whichever listener is set at the moment of the press.
 */
package com.hoho.msg.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerAdapter
import com.hoho.base.model.MsgConversationVo
import com.hoho.msg.ui.widget.MsgConversionItemLayout

/**
 * Description: 会话列表adapter
 */
class MsgConversationAdapter(context: Context) :
    RecyclerAdapter<MsgConversationVo, MsgConversationViewHolder>(context) {

    /**
     * Kept as a property because item views are constructed from this context rather than inflated
     * from the parent view group.
     */
    private val context3 = context
    private var longClickListener: ConversationLongClickListener? = null
    
    fun setConversationLongClickListener(listener: ConversationLongClickListener?) {
        this.longClickListener = listener
    }
    
    fun getLongClickListener(): ConversationLongClickListener? {
        return longClickListener
    }

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): MsgConversationViewHolder {
        val view = MsgConversionItemLayout(context3)
        return MsgConversationViewHolder(view)
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is MsgConversationViewHolder) {
            val item = getItem(position)
            viewHolder.bindData(item, position, itemCount)

            // 设置长按监听
            viewHolder.itemView.setOnLongClickListener {
                // A null item leaves the long press unconsumed. A non-null item consumes it even
                // when no listener is set, because the listener is looked up only when the press
                // happens.
                if (item == null) {
                    return@setOnLongClickListener false
                }
                longClickListener?.onConversationLongClicked(item)
                true
            }
        }
    }
    
    /**
     * 会话列表长按监听接口
     */
    interface ConversationLongClickListener {
        fun onConversationLongClicked(conversationVo: MsgConversationVo)
    }
}
