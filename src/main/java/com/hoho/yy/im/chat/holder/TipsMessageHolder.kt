/*
 * Shows system tips in the chat list. The text comes from recall strings, HTML display text,
 * friend-status strings, a nickname join notice, or plain message text, chosen by the message's
 * status and view type. The first branch that matches sets the text; when none matches, the
 * previous text stays.
 */
package com.hoho.yy.im.chat.holder

import android.text.Html
import android.view.View
import android.widget.TextView
import com.jalvedex.R
import app.message.MessageVo

////////////////////////////////////////////////////////////////////////////////
//
// 提示消息界面
//
////////////////////////////////////////////////////////////////////////////////
class TipsMessageHolder(itemView: View) : MessageContentHolder2(itemView) {
    private lateinit var tipsView: TextView

    /**
     * 显示消息
     */
    override fun bind(msg: MessageVo?, position: Int) {
        super.bind(msg, position)

        if (msg == null) {
            return
        }
        val context = rootView.context
        // This writes to the message object itself, so later binds of the same message see the
        // recall text. A pinned message from someone else keeps its own text.
        if (msg.status == 275) {
            if (msg.isSelf) {
                msg.displayText = context.getString(R.string.recall_self)
            } else if (!msg.isPinned) {
                msg.displayText = context.getString(R.string.recall_other)
            }
        }

        // Because && binds tighter than ||, this matches status 275, or any view type from 257 to
        // 263 inclusive. A null display text leaves the old text in place.
        if (msg.status == 275 || msg.viewType >= 257 && msg.viewType <= 263) {
            if (msg.displayText != null) {
                tipsView.text = Html.fromHtml(msg.displayText.toString())
            }
        } else if (msg.status == 3 && msg.viewType == 264) {
            tipsView.text = context.getString(if (msg.isBlack) R.string.friend_tips_black else R.string.friend_tips_normal)
        } else if (msg.viewType == 259) {
            // 加入公会
            tipsView.text = msg.v2TimMessage?.nickName + "加入公会"
        } else if (msg.viewType == 152) {
            // View type 152 shows the raw message text without HTML parsing.
            tipsView.text = msg.text
        }
    }

    override fun getLayoutId(): Int
        = R.layout.message_tips

    override fun initViews() {
        // The !! makes this throw if message_tips has no chat_tips_tv view.
        tipsView = rootView.findViewById<TextView>(R.id.chat_tips_tv)!!
    }
}
