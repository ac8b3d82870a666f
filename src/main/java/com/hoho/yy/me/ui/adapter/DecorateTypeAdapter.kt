/*
 * Binds each decoration type as a name label whose text color and background color both switch
 * between a selected and a normal pair according to the item's select flag.
 */
package com.hoho.yy.me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.DecorateTypeVo
import app.core.AppUtils
import res.R

class DecorateTypeAdapter : BaseQuickAdapter<DecorateTypeVo, BaseViewHolder>(
    R.layout.item_decorate_type_layout) {
    override fun convert(holder: BaseViewHolder, item: DecorateTypeVo) {
        // Both colors are applied on every bind, so a recycled row never keeps a previous item's
        // selected look.
        val bgColor =  AppUtils.getColor(if (item.select) R.color.decorate_type_selected_bg else R.color.decorate_type_normal_bg)
        val tvColor =  AppUtils.getColor(if (item.select) R.color.decorate_type_selected_text else R.color.decorate_type_normal_text)
        holder.setText(R.id.name, item.name).setTextColor(R.id.name, tvColor).setBackgroundColor(R.id.name, bgColor)
    }
}
