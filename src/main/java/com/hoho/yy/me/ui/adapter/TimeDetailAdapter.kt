/*
 * Binds one live-time segment: its valid duration formatted from milliseconds, its formatted start
 * time, and a status label chosen by isActive.
 */
package com.hoho.yy.me.ui.adapter

import api.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.TimeDetails
import com.hoho.base.utils.TimeUtils

class TimeDetailAdapter : BaseQuickAdapter<TimeDetails, BaseViewHolder>(R.layout.item_time_detail) {

    override fun convert(holder: BaseViewHolder, item: TimeDetails) {
        // When validTime is null, null is passed as the text instead of a formatted duration.
        holder.setText(R.id.tv_valid_time, item.validTime?.let { TimeUtils.formatMillis(it) })
        holder.setText(R.id.tv_start_time, TimeUtils.formatDateTime(item.startTime))

        // The status text is set in both branches, so a recycled row never keeps the other state's
        // label.
        if (item.isActive) {
            holder.setText(R.id.tv_status, "（Effective）")
        } else {
            holder.setText(R.id.tv_status, "（Invalid）")
        }

    }
}
