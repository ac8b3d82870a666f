package app.liveroom

import android.view.View
import com.module.live.model.LiveMsgVo

/**
 * Empty View Holder for message types
 * that don't need to show UI in live room
 */
class EmptyViewHolder(itemView: View) : LiveMsgViewHolder(itemView) {

    /**
     * Bind does nothing, and the item view keeps whatever it was given.
     */
    override fun bind(msg: LiveMsgVo?, index: Int) {
    }
}
