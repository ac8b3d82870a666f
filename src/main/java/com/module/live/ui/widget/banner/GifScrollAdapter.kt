/*
 * Shows a list of gift messages through an adapter. Each row shows the sender's portrait as a
 * circular image and a "Win N Times" label, where N is the gift's multiple times its count.
 * updateData replaces the whole list and asks the attached view to redraw, and rows are reused
 * through a ViewHolder stored in each view's tag.
 */
package com.module.live.ui.widget.banner

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.jalvedex.R
import app.image.ImageSource
import com.base.ui.shape.ShapeImageView
import com.hoho.base.ext.loadCircleImage
import com.module.live.model.LiveMsgGiftVo

class GifScrollAdapter : BaseAdapter() {

    /**
     * A null list counts as empty, so getCount returns 0.
     */
    var dataList: List<LiveMsgGiftVo>? = null

    override fun getItem(position: Int): LiveMsgGiftVo? {
        return dataList?.get(position)
    }

    fun updateData(dataList: List<LiveMsgGiftVo>?) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return dataList?.size ?: 0
    }

    inner class ViewHolder(view: View?) {
        var avatarView: ShapeImageView? = view?.findViewById(R.id.mLiveGifAvatar)
        var timesView: TextView? = view?.findViewById(R.id.mLiveGifTimes)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Without a convertView, a banner item is inflated and tagged with its ViewHolder.
        val view = convertView ?: View.inflate(parent.context, R.layout.item_gif_banner, null).also { it.tag = ViewHolder(it) }
        // This cast relies on every view this adapter creates being tagged with a ViewHolder
        // before it is returned.
        val holder = view.tag as ViewHolder
        val item = getItem(position)
        holder.avatarView?.also {
            it.loadCircleImage(ImageSource.url(item?.formUser?.portrait))
        }
        val multiple = item?.present?.multiple
        val count = item?.present?.count
        multiple?.let {
            count?.let {
                // For example, multiple 3 and count 5 gives "Win 15 Times". If either value is
                // null, the label is left as it is.
                val timesStr = multiple * count
                holder.timesView?.also {
                    it.text = "Win $timesStr Times"
                }
            }
        }

        return view
    }
}
