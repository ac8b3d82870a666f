/*
 * Binds each red-packet record to one tip line that names the user. isSuper picks between the
 * super and the regular charity format string. The nickname is cut with truncate to 8 before it is
 * put into the chosen format.
 */
package com.module.live.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.truncate
import com.hoho.base.model.LiveRoomRedPacketVo
import res.R

class LiveCharityTipAdapter : BaseQuickAdapter<LiveRoomRedPacketVo, BaseViewHolder>(R.layout.item_live_charity_tip) {

    override fun convert(holder: BaseViewHolder, item: LiveRoomRedPacketVo) {
        val tvTip = holder.getView<TextView>(R.id.tv_charity_tip)
        val userName = truncate(item.nickName, 8)
        val tipMsg: String
        // Any exception from the resource lookup or from String.format is caught, so the row still
        // gets text instead of failing the bind.
        try {
            if (item.isSuper) {
                val format = context.resources.getString(R.string.charitable_tip_super)
                tipMsg = String.format(format, userName)
                tvTip.setText(tipMsg)
            } else {
                val format = context.resources.getString(R.string.charitable_tip)
                tipMsg = String.format(format, userName)
                tvTip.setText(tipMsg)
            }
        } catch (e: Exception) {
            // The fallback is the truncated name followed by a fixed English phrase, whichever
            // value isSuper has.
            tvTip.setText("$userName super Charitabl")
        }
    }
}
