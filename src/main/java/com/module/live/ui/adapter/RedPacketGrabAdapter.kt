/*
 * Lists who grabbed a red packet, with one item_red_packet_grab row per entry showing the
 * nickname, the amount and a badge for the best grab. LoadMoreModule adds paging.
 */
package com.module.live.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.live.model.RedPacketGrabListVo
import res.R

class RedPacketGrabAdapter :
    BaseQuickAdapter<RedPacketGrabListVo, BaseViewHolder>(R.layout.item_red_packet_grab),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RedPacketGrabListVo) {

        val imgBest = holder.getView<ImageView>(R.id.imgBest)
        holder.setText(R.id.tvName,  item.nickName)
        holder.setText(R.id.tvAmount,  item.amount.toString())
        // The badge is set both ways on every bind, so a recycled row never keeps it.
        imgBest.visibility = if (item.best) View.VISIBLE else View.GONE
    }
}
