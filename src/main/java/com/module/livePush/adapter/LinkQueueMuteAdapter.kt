/*
 * Binds LinkQueueListVo entries into queue rows like the plain queue list, adding an iv_open image
 * whose drawable reflects the entry's mute flag. LoadMoreModule lets the list page in more
 * entries. Both the avatar placeholder and the gender icon branch on sex: 1 gives the male
 * drawables, any other value the female ones.
 */
package com.module.livePush.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.LinkQueueListVo
import res.R

class LinkQueueMuteAdapter :
    BaseQuickAdapter<LinkQueueListVo, BaseViewHolder>(R.layout.item_link_queue_mute),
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
        holder.getView<TextView>(R.id.tv_name).text = item.nickName?.trim()
        val iv_open = holder.getView<AppCompatImageView>(R.id.iv_open)
        // A muted entry shows the close drawable and an unmuted one the open drawable; this
        // adapter only reads mute and never changes it.
        iv_open.setImageResource(
            if (item.mute) R.drawable.queue_close_btn else R.drawable.queue_open_btn
        )
        holder.setImageResource(R.id.iv_gender,
            when (item.sex) {
                1 -> R.drawable.gender_male
                else -> R.drawable.gender_female
            })
    }
}
