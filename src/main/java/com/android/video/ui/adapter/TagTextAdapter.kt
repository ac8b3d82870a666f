/*
 * Shows each chat message as a tag. Text colour depends on whether the message is the user's own,
 * and FaceHelper renders the message text into the view.
 */
package com.android.video.ui.adapter

import android.graphics.Color
import com.base.ui.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.yy.im.component.face.FaceHelper
import chat.message.VideoChatMessageVo
import com.jalvedex.R

class TagTextAdapter : BaseQuickAdapter<VideoChatMessageVo, BaseViewHolder>(R.layout.item_chat_know) {
    override fun convert(holder: BaseViewHolder, item: VideoChatMessageVo) {
        val textView = holder.getView<ShapeTextView>(R.id.tagName)
        // Both branches set the colour, because a recycled view keeps the previous message's
        // colour.
        if(item.isMySelf){
            textView.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            textView.setTextColor(Color.parseColor("#FFD157"))
        }
        FaceHelper.setFaceText(textView, item.message, false)
    }
}
