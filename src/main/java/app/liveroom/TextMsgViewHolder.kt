package app.liveroom

import android.view.View
import android.widget.TextView
import com.module.live.model.Data
import com.module.live.model.LiveMsgVo
import com.module.live.ui.adapter.LiveMsgAdapter
import live.text.LiveTextFactory
import app.channel.R

/** A chat line (text, gift, join, red packet sent): the sender's name, then the message. */
class TextMsgViewHolder(view: View, val adapter: LiveMsgAdapter) : LiveMsgViewHolder(view) {

    private val tvMsg = itemView.findViewById<TextView>(R.id.live_msg_text)

    override fun bind(msg: LiveMsgVo?, index: Int) {
        val name = (msg?.data as? Data)?.name
        // A gift line says who sent which gift (count), a join line who joined, as the message texts write them.
        when (msg?.code) {
            LiveMsgVo.MSG_TYPE_GIFT -> LiveTextFactory.setGiftMessage(tvMsg, msg, liveInfo?.userId.orEmpty())
            LiveMsgVo.MSG_TYPE_JOIN -> LiveTextFactory.setChatMessage(tvMsg, msg)
            else -> tvMsg.text = if (name.isNullOrEmpty()) msg?.msg else "$name: ${msg?.msg.orEmpty()}"
        }
        // Tapping a line opens its sender's card in the room (the room's onLiveMsgClick).
        itemView.setOnClickListener { msg?.let { com.module.live.observer.LiveRoomListenerManager.getInstance().onLiveMsgClick(it) } }
    }
}
