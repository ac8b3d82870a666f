/*
 * Renders LiveRoomTypeVo items as selectable text chips. It reuses the appraisal-tag row layout
 * and background drawables, switched by isSelect.
 */
package com.module.livePush.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.LiveRoomTypeVo
import res.R

class LiveRoomTypeAdapter : BaseQuickAdapter<LiveRoomTypeVo, BaseViewHolder>(R.layout.item_select_tag) {
    override fun convert(holder: BaseViewHolder, item: LiveRoomTypeVo) {
        val tvText = holder.getView<AppCompatTextView>(R.id.tv_text)
        tvText.setText(item.name)
        // Set on every bind, so a reused chip always matches its item's selection.
        tvText.setBackgroundResource(
            if (item.isSelect) R.drawable.xd_radius15_fe7fa7 else R.drawable.caozuo_tag_no_select
        )
    }
}
