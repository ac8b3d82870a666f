/*
 * Provides the base holder for live-room message rows and a factory that picks a layout and
 * subclass from a message code. Subclasses fill their views in bind. setInfo stores room info for
 * them to read. The factory inflates layouts from the application context with no parent. Any code
 * it does not match gets an empty holder around a zero-sized plain view.
 */
package app.liveroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.BaseApp
import com.hoho.base.model.LiveInfoVo
import com.module.live.model.LiveMsgVo
import com.module.live.ui.adapter.LiveMsgAdapter
import app.channel.R

abstract class LiveMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Starts as null and changes only through setInfo or a direct assignment.
     */
    var liveInfo: LiveInfoVo? = null

    abstract fun bind(msg: LiveMsgVo?, index: Int)

    fun setInfo(liveInfo: LiveInfoVo?) {
        this.liveInfo = liveInfo
    }

    companion object {
        fun create(parent: ViewGroup?, adapter: LiveMsgAdapter, code: Int): RecyclerView.ViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(BaseApp.getInstance())
            var view: View
            return when {
                code == LiveMsgVo.MSG_TYPE_TEXT
                        || code == LiveMsgVo.MSG_TYPE_GIFT
                        || code == LiveMsgVo.MSG_TYPE_JOIN
                        || code == LiveMsgVo.MSG_TYPE_RED_PACKET_SEND -> {
                    // Inflating with a null root means the layout's own root layout attributes are
                    // not applied.
                    view = layoutInflater.inflate(R.layout.t3, null)
                    TextMsgViewHolder(view, adapter)
                }
                // These four codes share the about layout; the holder gives special formatting
                // only to the follow code.
                code == LiveMsgVo.MSG_TYPE_ABOUT
                        || code == LiveMsgVo.MSG_TYPE_GZ
                        || code == LiveMsgVo.MSG_TYPE_LIVE_SETTING
                        || code == LiveMsgVo.MSG_TYPE_LIVE_KICK_OUT -> {
                    view = layoutInflater.inflate(R.layout.r3, null)
                    AboutViewHolder(view)
                }
                code == LiveMsgVo.MSG_TYPE_VIP -> {
                    view = layoutInflater.inflate(R.layout.u3, null)
                    VipMsgViewHolder(view, adapter)
                }
                code == LiveMsgVo.MSG_TYPE_LIVE_ROOM_CHAT_AREA_MSG -> {
                    view = layoutInflater.inflate(R.layout.s3, null)
                    LiveRoomChatAreaViewHolder(view)
                }
                else -> {
                    // The zero-by-zero layout params make an unsupported message take no space in
                    // the list.
                    EmptyViewHolder(View(parent?.context).apply {
                        layoutParams = ViewGroup.LayoutParams(0, 0)
                    })
                }
            }
        }
    }
}
