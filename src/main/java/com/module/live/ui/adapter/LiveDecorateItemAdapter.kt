/*
 * Shows each decoration's icon and name, and marks the decoration the user has applied with an
 * in-use badge.
 */
package com.module.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadHolderImage
import com.hoho.base.model.DecorateLiveRoomItemVo
import res.R

class LiveDecorateItemAdapter :
    BaseQuickAdapter<DecorateLiveRoomItemVo, BaseViewHolder>(R.layout.item_live_decorate) {
    override fun convert(holder: BaseViewHolder, item: DecorateLiveRoomItemVo) {
        holder.loadHolderImage(
            R.id.iv_decorate_icon,
            item.icon,
        )
            .setText(R.id.tv_decorate_name, item.decorateName)

        if (item.isUserDecorate) {
            holder.setImageResource(R.id.iv_decorate_using, R.drawable.ic_decorate_using)
        } else {
            // The badge is cleared explicitly because holders are reused, so a row could otherwise
            // keep the badge left by an earlier item.
            holder.setImageDrawable(R.id.iv_decorate_using, null)
        }
    }
}
