/*
 * Binds PreviewSetVo items into settings rows with an icon, a name and a tip marker.
 */
package com.module.livePush.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.PreviewSetVo
import res.R

class PreviewSetAdapter : BaseQuickAdapter<PreviewSetVo, BaseViewHolder>(R.layout.item_preview_set) {
    override fun convert(holder: BaseViewHolder, item: PreviewSetVo) {
        // icon is a drawable resource id, and RoundTipShow toggles the view_has marker; each
        // setter returns the holder for chaining.
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_set_name, item.name)
            .setVisible(R.id.view_has, item.RoundTipShow)
    }
}
