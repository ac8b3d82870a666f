/*
 * Keeps an item view and a message adapter, but its bind does nothing, so the view stays
 * unchanged.
 */
package app.liveroom

import android.view.View
import com.module.live.model.LiveMsgVo
import com.module.live.ui.adapter.LiveMsgAdapter

class AdapterViewHolder(var itemView: View, var adapter: LiveMsgAdapter) : LiveMsgViewHolder(itemView) {

    override fun bind(msg: LiveMsgVo?, index: Int) {
    }
}
