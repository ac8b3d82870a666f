/*
 * Feeds a pager of live rooms through BaseQuickAdapter, one item_live_home_list row per room,
 * under several list-setting names that all end in setList.
 */
package com.module.livepull.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.live.model.LiveHomeVo
import com.jalvedex.R

class LiveHomeStubAdapter :
    BaseQuickAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_home_list) {
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: LiveHomeVo) {
    }

    // LiveAudienceActivity's names: the pager shows the given rooms, one page each.
    fun setItems(list: Collection<LiveHomeVo>?) = setList(list)
    fun submitList(list: Collection<LiveHomeVo>?) = setList(list)
    fun setData(list: Collection<LiveHomeVo>?) = setList(list)
    /**
     * Returns null instead of throwing when the position is outside the data.
     */
    fun getItemOrNull(position: Int) = data.getOrNull(position)
    /**
     * Null when no view holder is currently laid out for that position, or when the row has no
     * view with that id.
     */
    fun findViewById(position: Int, id: Int): View? =
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(id)
}
