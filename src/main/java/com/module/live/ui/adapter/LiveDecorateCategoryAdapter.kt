/*
 * Shows one row per decoration category, with an icon and the category name. The icon comes from
 * the category's current decoration when one is set, otherwise from the first entry of
 * decorateList. When that list is null or empty, a bundled default drawable is used instead.
 */
package com.module.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadHolderImage
import com.hoho.base.model.DecorateLiveRoomVo
import res.R

class LiveDecorateCategoryAdapter :
    BaseQuickAdapter<DecorateLiveRoomVo, BaseViewHolder>(R.layout.item_live_decorate) {
    override fun convert(holder: BaseViewHolder, item: DecorateLiveRoomVo) {
        if (item.currentDecorate != null) {
            holder.loadHolderImage(
                R.id.iv_decorate_icon,
                item.currentDecorate?.icon,
            )
                .setText(R.id.tv_decorate_name, item.decorateCategoryName)
        } else {
            // This branch is reached only when currentDecorate is null. isNullOrEmpty covers both
            // a missing list and an empty one before index 0 is read below.
            if (item.decorateList.isNullOrEmpty()) {
                holder.setImageResource(R.id.iv_decorate_icon, R.drawable.ic_decorate_default)
                    .setText(R.id.tv_decorate_name, item.decorateCategoryName)
            } else {
                item.decorateList?.let {
                    holder.loadHolderImage(
                        R.id.iv_decorate_icon,
                        item.decorateList!![0].icon,
                    )
                        .setText(R.id.tv_decorate_name, item.decorateCategoryName)
                }
            }
        }
    }
}
