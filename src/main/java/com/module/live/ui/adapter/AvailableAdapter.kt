/*
 * Binds red-packet items into rows that show a tip with the sender's shortened nickname and an
 * open button. Each bind stores the item in the button's tag and sets the adapter itself as the
 * listener. On a click, onClick reads the item back from the view, saves its redPacketId under a
 * fixed key and then calls the onClick callback.
 */
package com.module.live.ui.adapter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.applyForegroundColor
import com.hoho.base.ext.toSpannableString
import com.hoho.base.ext.truncate
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.utils.AppUtils
import live.R

class AvailableAdapter (
    var onClick: (LiveRoomRedPacketVo) -> Unit = {}
): BaseQuickAdapter<LiveRoomRedPacketVo, BaseViewHolder>(R.layout.item_available_red_packet), View.OnClickListener{

    override fun convert(holder: BaseViewHolder, item: LiveRoomRedPacketVo) {
        val tvLucky = holder.getView<TextView>(R.id.tv_lucky)
        val tvSend = holder.getView<TextView>(R.id.tv_send)

        tvSend.text = context.resources.getString(R.string.charitable_click_open).toSpannableString().applyForegroundColor()
        // The tag is rewritten on every bind, so a recycled row's button carries its current item
        // into the shared listener.
        tvSend.tag = item
        tvSend.setOnClickListener(this)
        val nickname = truncate(item.nickName, maxChars = 8)
        tvLucky.text = if (item.isSuper) {
            context.resources.getString(R.string.charitable_tip_super).format(nickname)
        } else {
            context.resources.getString(R.string.charitable_tip).format(nickname)
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_send) {
            val item = view.tag as LiveRoomRedPacketVo
            val data = Bundle()
            data.putLong("data", item.redPacketId)
            AppUtils.saveBundle("angpao_avaliable_button", data)
            onClick(item)
        }
    }
}
