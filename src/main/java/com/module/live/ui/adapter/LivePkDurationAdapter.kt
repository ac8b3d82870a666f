/*
 * Lists the selectable PK durations. Each row shows pkTime divided by 60 followed by the entry's
 * name, and the selected entry gets a check image and a different text color.
 */
package com.module.live.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.live.model.PkDurationVo
import res.R

class LivePkDurationAdapter : BaseQuickAdapter<PkDurationVo, BaseViewHolder>(R.layout.item_live_pk_duration) {
    override fun convert(helper: BaseViewHolder, item: PkDurationVo) {
        val tvName = helper.getView<AppCompatTextView>(R.id.tv_pk_duration)
        val ivSelect = helper.getView<AppCompatImageView>(R.id.iv_pk_select)
        // Integer division drops the remainder: a pkTime of 300 shows "5" before the name, and 90
        // shows "1".
        tvName.text = (item.pkTime / 60).toString() + item.name
        if (item.select) {
            ivSelect.visibility = View.VISIBLE
            tvName.setTextColor(Color.parseColor("#7F50FA"))
        } else {
            // GONE removes the check image's space on unselected rows.
            ivSelect.visibility = View.GONE
            tvName.setTextColor(Color.parseColor("#222222"))
        }
    }
}
