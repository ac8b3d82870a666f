/*
 * Binds LinkQueueListVo entries into queue rows showing a round avatar, a wealth badge, the name
 * with an optional VIP tag, and a gender icon. LoadMoreModule lets the list page in more entries.
 * A sex value of 1 picks the male drawables, and every other value picks the female ones.
 */
package com.module.livePush.adapter

import android.widget.ImageView
import android.widget.TextView
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.LinkQueueListVo
import res.R

class LinkQueueAdapter :
    BaseQuickAdapter<LinkQueueListVo, BaseViewHolder>(R.layout.item_link_queue),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LinkQueueListVo) {
        holder.getView<ImageView>(R.id.iv_avatar)
            .loadCircleImage(ImageSource.fromCachedUrl(item.portrait),
                fallbackResId = when (item.sex) {
                    1 -> R.drawable.masters_logo_man
                    else -> R.drawable.masters_logo_woman
                }
            )
        holder.getView<ImageView>(R.id.iv_wealth)
            .loadAdaptiveImage(ImageSource.fromCachedUrl(item.wealthIcon), heightPx = AppUtils.dpToPxRounded(18f), ratio = 1f)
        holder.getView<TextView>(R.id.tv_name)
            .setCompoundDrawables(
                null, null,
                if (item.vip) AppUtils.getDrawable(R.drawable.vip_tag) else null, null
            )
        // Surrounding spaces are trimmed, and a null nickname leaves the name empty.
        holder.getView<TextView>(R.id.tv_name).text = item.nickName?.trim()
        holder.setImageResource(R.id.iv_gender,
            when (item.sex) {
                1 -> R.drawable.gender_male
                else -> R.drawable.gender_female
            })
    }

}
