/*
 * Pages through live rooms in a ViewPager, inflating item_live_home_page for each page. The page
 * view itself is the key object returned by instantiateItem, which isViewFromObject compares
 * against.
 */
package com.module.livepull.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.jalvedex.R
import com.module.live.model.LiveHomeVo

class LiveHomePagerAdapter : PagerAdapter() {
    private var liveList: MutableList<LiveHomeVo>? = null
    fun setLiveList(mRoomList: MutableList<LiveHomeVo>) {
        liveList = mRoomList
        notifyDataSetChanged()
    }

    fun appendLiveList(liveList: List<LiveHomeVo>) {
        this.liveList?.addAll(liveList)
        // PagerAdapter has no range notifications, so appending rooms refreshes the whole pager.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return liveList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.item_live_home_page, container, false)
        // The view id is set to the position so that destroyItem can find this page in the
        // container again by that id.
        view.id = position
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = container.findViewById<View>(position)
        container.removeView(view)
    }
}
