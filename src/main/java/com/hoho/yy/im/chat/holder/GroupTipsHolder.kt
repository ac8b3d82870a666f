/*
 * Shows a one-line group tip in the chat list. The tip is either a short list of member names
 * followed by a fixed suffix, or the message's own display text, depending on the message status.
 * Because tipsView is lateinit, bind relies on initViews having already been called.
 */
package com.hoho.yy.im.chat.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalvedex.R
import app.message.MessageVo

////////////////////////////////////////////////////////////////////////////////
//
// 提示消息界面
//
////////////////////////////////////////////////////////////////////////////////
class GroupTipsHolder(itemView: View) : MessageContentHolder2(itemView) {
    private lateinit var tipsView: TextView

    /**
     * 构建组成员名称
     */
    private fun buildMemberNames(msg: MessageVo?): String {
        // Builds a comma list from the tip's member list. For example, with members A and B the
        // result is "A，B", and with A, B and C it is "A，B，C". With four or more members only the
        // first two names are kept and "等" is added, so A to E gives "A，B等".
        var builder = ""
        val memberList = msg?.v2TimMessage?.groupTipsElem?.memberList
        val count = memberList?.size ?: 0
        if (count > 0) {
            for (i in 0 until count) {
                val info = memberList?.get(i)
                // A member with an empty nickname is shown by user ID instead.
                val name = if (TextUtils.isEmpty(info?.nickName)) info?.userID else info?.nickName
                if (i == 0) {
                    builder += name
                } else if (i == 2 && count > 3) {
                    builder += "等"
                    break
                } else {
                    builder += "，$name"
                }
            }
        } else {
            // With no members, the name of the member who performed the operation is used, or an
            // empty string if that is absent.
            builder = msg?.v2TimMessage?.groupTipsElem?.opMember?.nickName ?: ""
        }
        return builder
    }

    /**
     * 显示消息
     */
    override fun bind(msg: MessageVo?, position: Int) {
        super.bind(msg, position)
        if (msg == null) {
            return
        }
        // Only statuses 259 and 264 set the text; any other status leaves the TextView as it was.
        if (msg.status == 259) {
            // 加入公会
            tipsView.text = buildMemberNames(msg) + " 加入公会"
        } else if (msg.status == 264) {
            tipsView.text = msg.displayText
        }
    }

    override fun getLayoutId(): Int
        = R.layout.message_group_tips

    override fun initViews() {
        // The !! makes this throw if the layout has no chat_tips_tv view.
        tipsView = rootView.findViewById<TextView>(R.id.chat_tips_tv)!!
    }
}
