/*
 * Binds charitable record rows for a load-more list: each row shows the nickname, one amount and
 * the formatted creation time, and showTotalAmount decides whether that amount is the record's
 * totalAmount or its amount.
 */
package com.module.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.utils.TimeUtils
import com.module.live.model.CharitableRecordVo
import app.channel.R

class CharitableRecordAdapter(
    var showTotalAmount: Boolean = false,
) : BaseQuickAdapter<CharitableRecordVo, BaseViewHolder>(R.layout.d4), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CharitableRecordVo) {
        holder.setText(R.id.cc, item.nickName)
        // The flag is read on every bind, so changing it only affects rows bound afterwards unless
        // the list is refreshed.
        if (showTotalAmount) {
            holder.setText(R.id.dc, "${item.totalAmount}")
        } else {
            holder.setText(R.id.dc, "${item.amount}")
        }

        holder.setText(R.id.ec, TimeUtils.formatTime(item.createTime))
    }
}
