/*
 * Feeds live-room messages into a RecyclerView. Each message's code is used as its view type when
 * LiveMsgViewHolder creates the holder. Every bind gives the holder the current room info before
 * the message itself.
 */
package com.module.live.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.LiveMsgViewHolder
import com.hoho.base.model.LiveInfoVo
import com.module.live.model.LiveMsgVo

class LiveMsgAdapter(
    var items: List<LiveMsgVo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var liveInfo: LiveInfoVo? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveMsgViewHolder.Companion.create(parent, this, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msgHolder = holder as LiveMsgViewHolder
        msgHolder.setInfo(liveInfo)
        msgHolder.bind(items[position], position)
    }

    /**
     * Only stores the value and notifies nothing, so rows already on screen pick it up at their
     * next bind.
     */
    fun setLiveInfoValue(liveInfoVo: LiveInfoVo?) {
        this.liveInfo = liveInfoVo
    }
}
