/*
 * Binds each room member to a circular avatar, a name with an optional VIP badge, a sex icon and a
 * wealth icon. LoadMoreModule lets the list take further pages of members.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.module.live.model.LiveMemberVo
import app.core.AppUtils
import app.image.ImageSource
import res.R

class LiveMemberAdapter : BaseQuickAdapter<LiveMemberVo, BaseViewHolder>(R.layout.item_live_member),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveMemberVo) {
        // sex == 1 selects the male defaults, and every other value falls through to the female
        // ones. The sex icon below follows the same rule.
        holder.getView<ImageView>(R.id.iv_member_avatar).loadCircleImageSafe(ImageSource.fromCachedUrl(item.portrait),
            placeholderRes = -1,
            errorRes = if (item.sex == 1) R.drawable.ic_default_avatar_male else R.drawable.ic_default_avatar_female)
        val tvName = holder.getView<TextView>(R.id.tv_member_name)
        // The VIP drawable goes in the end slot. Non-VIP members pass null there, so a reused row
        // drops a badge left from a previous member.
        tvName.setCompoundDrawables(
            null,
            null,
            if (item.vip) AppUtils.getDrawable(R.drawable.ic_vip) else null,
            null
        )
        val ivSex = holder.getView<ImageView>(R.id.iv_member_sex)
        ivSex.setImageResource(if (item.sex == 1) R.drawable.ic_sex_male else R.drawable.ic_sex_female)
        val wealthIcon = holder.getView<ImageView>(R.id.iv_member_wealth)
        // The wealth icon is loaded at a height of 18dp converted to pixels, with ratio 1.0, so
        // width and height match.
        wealthIcon.loadAdaptiveImage(ImageSource.fromCachedUrl(item.wealthIcon), heightPx = AppUtils.dpToPxRounded(18f), ratio = 1.0f)
        holder.setText(R.id.tv_member_name, item.nickName)
    }
}
