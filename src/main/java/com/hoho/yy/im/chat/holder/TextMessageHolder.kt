/*
 * Shows a text message with emoji rendering. It reads an optional bubble value from the message's
 * cloud custom data to pick the text color, and sets the text size from the adapter's chat type.
 */
package com.hoho.yy.im.chat.holder

import android.view.View
import android.widget.TextView
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.yy.im.component.face.FaceHelper
import app.message.MessageVo

////////////////////////////////////////////////////////////////////////////////
//
// 文本消息界面
//
////////////////////////////////////////////////////////////////////////////////
class TextMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    private var textView: TextView? = null
    /**
     * With no bubble, the color depends on the sender. With a bubble, the self color is always
     * used, so an incoming message that has a bubble also gets message_text_self.
     */
    private fun colorFor(bubble: String?, msg: MessageVo): Int {
        val color: Int
        val empty = bubble == null || bubble.length == 0
        if (empty) {
            color = ResourceUtils.getColor(if (msg.isSelf) R.color.message_text_self else R.color.message_text_other)
        } else {
            color = ResourceUtils.getColor(R.color.message_text_self)
        }
        return color
    }

    override fun getLayoutId(): Int
        = R.layout.message_text

    override fun initViews() {
        textView = rootView.findViewById<TextView>(R.id.msg_body_tv)
    }

    override fun layoutContent(msg: MessageVo, position: Int) {
        val message = msg.v2TimMessage
        var bubble: String? = null
        var customData = message?.cloudCustomData
        if (customData != null) {
            val json = MessageVo.parseLocalCustomData(customData)
            val bubbleValue = json?.get("bubble")
            if (bubbleValue != null) {
                // A bubble value that is not a String makes this cast throw.
                bubble = bubbleValue as String?
            }
        }
        val v = textView
        if (v != null) {
            v.setVisibility(View.VISIBLE)
            v.setTextColor(colorFor(bubble, msg))
            // A null display text is shown as empty.
            FaceHelper.showFace(v, msg.displayText ?: "", false)
        }
        // TYPE_PLAIN gets 13sp text. Any other chat type, or a holder with no adapter, gets 15sp.
        if (adapter?.chatType == MessageAdapter.TYPE_PLAIN) {
            if (textView != null) {
                textView!!.setTextSize(13f)
            }
        } else {
            if (textView != null) {
                textView!!.setTextSize(15f)
            }
        }
    }
}
