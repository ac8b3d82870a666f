/*
 * Backs a RecyclerView of live rooms inflated from item_live_home_page, keeping the list it is
 * given and growing that list in place when more rooms arrive.
 */
package com.module.livepull.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import com.module.live.model.LiveHomeVo

class LiveHomeAdapter : RecyclerView.Adapter<LiveHomeAdapter.LiveHomeViewHolder>() {
    /**
     * Null until setLiveList runs, and in that state getItemCount reports zero.
     */
    private var liveList: MutableList<LiveHomeVo>? = null
    fun setLiveList(mRoomList: MutableList<LiveHomeVo>) {
        // Keeps the caller's list object itself, so rooms appended later also show up in the
        // caller's list.
        liveList = mRoomList
        // Replaces whatever the adapter showed, so the whole list is reported changed.
        notifyDataSetChanged()
    }

    fun appendLiveList(liveList: List<LiveHomeVo>) {
        // The old size is the first inserted position: with 5 rooms and 3 new ones, positions 5 to
        // 7 are reported as inserted.
        val temp = this.liveList?.size ?: 0
        this.liveList?.addAll(liveList)
        notifyItemRangeInserted(temp, liveList.size)
    }

    override fun getItemCount(): Int {
        return liveList?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveHomeAdapter.LiveHomeViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_live_home_page, parent, false)
        return LiveHomeViewHolder(view)
    }

    override fun onBindViewHolder(holder: LiveHomeViewHolder, position: Int) {
    }

    class LiveHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
