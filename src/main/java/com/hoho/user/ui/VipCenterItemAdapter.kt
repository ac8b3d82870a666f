/*
 * Binds each VipCenterItemVo to one item_vip_center row, taking the icon from the item's res and
 * the label from its name; the base adapter stores the list and recycles the rows.
 */
package com.hoho.user.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.VipCenterItemVo
import com.jalvedex.R

class VipCenterItemAdapter : BaseQuickAdapter<VipCenterItemVo, BaseViewHolder>(R.layout.item_vip_center)
{
    override fun convert(holder: BaseViewHolder, item: VipCenterItemVo) {
        val icon = holder.getView<AppCompatImageView>(R.id.iv_vip_center_icon)
        val name = holder.getView<AppCompatTextView>(R.id.tv_vip_center_name)
        icon.setImageResource(item.res)
        name.setText(item.name)
    }
}
