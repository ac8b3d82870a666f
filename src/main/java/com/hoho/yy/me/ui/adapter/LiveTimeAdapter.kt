/*
 * Binds one row per day of live time. Each row shows the day label and that day's valid time,
 * formatted from milliseconds, above a nested list of that day's time segments drawn by
 * TimeDetailAdapter.
 */
package com.hoho.yy.me.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import api.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.LiveTimeVo
import com.hoho.base.utils.TimeUtils

class LiveTimeAdapter : BaseQuickAdapter<LiveTimeVo, BaseViewHolder>(R.layout.item_live_time) {

    override fun convert(holder: BaseViewHolder, item: LiveTimeVo) {

        // A new nested adapter is created on every bind, so a recycled row never keeps the
        // previous day's segments.
        val adapter = TimeDetailAdapter()
        val rvDetail = holder.getView<RecyclerView>(R.id.rv_detail)
        holder.setText(R.id.tv_day, item.day)
        holder.setText(R.id.tv_day_valid_time, item.validTime?.let { TimeUtils.formatMillis(it) })

        rvDetail.adapter = adapter
        // When timeDetails is null, the new adapter stays empty and the nested list shows nothing.
        item.timeDetails?.let{
            adapter.setList(it)
        }

    }
}
