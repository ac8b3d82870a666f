package com.hoho.yy.im.chat.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.MessageVo

/**
 * 占位 spacer ViewHolder
 *
 * viewType = -99 时使用。
 *
 * bind() 时根据 [visible] 标志切换显示:
 * - true: 可见, 高度 WRAP_CONTENT
 * - false: 不可见, 高度 0
 */
class SpacerHolder(itemView: View) : MessageViewHolder(itemView) {

    /** 控制 spacer 是否可见 */
    var visible = false

    override fun bind(msg: MessageVo?, position: Int) {
        // This relies on RecyclerView.LayoutParams, which inflating with the RecyclerView as
        // parent provides.
        val layoutParams = rootView.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            rootView.visibility = View.VISIBLE
        } else {
            // Zero height together with GONE keeps a hidden spacer from taking any space in the
            // list.
            layoutParams.height = 0
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            rootView.visibility = View.GONE
        }
        rootView.layoutParams = layoutParams
    }
}
