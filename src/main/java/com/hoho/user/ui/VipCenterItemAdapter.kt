package com.hoho.user.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.VipCenterItemVo
import com.hoho.user.R2

class VipCenterItemAdapter : BaseQuickAdapter<VipCenterItemVo, BaseViewHolder>(R2.Layout2.item_vip_center)
{
    override fun convert(holder: BaseViewHolder, item: VipCenterItemVo) {
        val icon = holder.getView<AppCompatImageView>(R2.Id.iv_vip_center_icon)
        val name = holder.getView<AppCompatTextView>(R2.Id.tv_vip_center_name)
        // item.res goes to setImageResource, so it must be a drawable resource id, not a URL or
        // bitmap.
        icon.setImageResource(item.res)
        name.setText(item.name)
    }
}
