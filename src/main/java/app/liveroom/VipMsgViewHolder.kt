package app.liveroom

import android.view.View
import android.widget.TextView
import com.module.live.model.LiveMsgVo
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.LiveMsgAdapter
import app.channel.R

/** The VIP prompt line; a tap hands the message to the room, which opens the VIP dialog. */
class VipMsgViewHolder(view: View, val adapter: LiveMsgAdapter) : LiveMsgViewHolder(view) {

    private val tvVip = itemView.findViewById<TextView>(R.id.live_msg_vip_text)

    override fun bind(msg: LiveMsgVo?, index: Int) {
        itemView.setOnClickListener { msg?.let { LiveRoomListenerManager.getInstance().onLiveMsgClick(it) } }
        tvVip.visibility = View.VISIBLE
    }
}
