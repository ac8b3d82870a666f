/*
 * Binds conversation rows from item_msg_conversation, each with a delete area beside the item
 * view. For each row it sizes that area by whether AppUtil2.isPrivilegedName accepts the
 * conversation id. It hands drawing to MsgConversionItemLayout and forwards taps to the two
 * constructor callbacks, which default to no-ops.
 */
package com.hoho.msg.ui.adapter

import android.util.Log
import android.widget.FrameLayout
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.MsgConversationVo
import com.hoho.msg.R
import com.hoho.msg.ui.widget.MsgConversionItemLayout
import com.hoho.yy.im.util.AppUtil2

class MsgAdapter(
    val MsgConItemClick: (model: MsgConversationVo) -> Unit = {},
    val MsgDeleteClick: (model: MsgConversationVo) -> Unit = {}
) :
    BaseQuickAdapter<MsgConversationVo, BaseViewHolder>(R.layout.item_msg_conversation) {


    // Converted once on first use from 80 dp, e.g. 240 px at a density of 3.
    private val deleteWidth by lazy {
        ScreenUtils.dpToPxInt(dp = 80f)
    }

    override fun convert(holder: BaseViewHolder, item: MsgConversationVo) {
        val msgConItemView = holder.getView<MsgConversionItemLayout>(R.id.msg_con_item_view)
        val deleteView = holder.getView<FrameLayout>(R.id.fl_msg_delete)

        val deleteParams = deleteView.layoutParams


        // Collapse the delete area for non-normal conversations
        if (AppUtil2.isPrivilegedName(item.id)){
            Log.d("deleteView--->","isNoNormalMsg")
            deleteParams.width = 0
            deleteView.layoutParams = deleteParams
            deleteView.tag = true
        }else{
            // Recycled views may have been collapsed for an earlier item, so width and tag are
            // reset on every bind.
            deleteParams.width = deleteWidth
            deleteView.layoutParams = deleteParams
            deleteView.tag = false
        }
        msgConItemView.bindConversation(item, item.itemType, holder.adapterPosition,itemCount)


        msgConItemView.setOnClickListener {
            MsgConItemClick.invoke(item)
            Log.d("MsgAdapter----->", "msgConItemView")
        }

        // This listener stays attached even when the area is collapsed to zero width.
        deleteView.setOnClickListener {
            MsgDeleteClick.invoke(item)
            Log.d("MsgAdapter----->", "ivMsgDelete")
        }
    }

}
