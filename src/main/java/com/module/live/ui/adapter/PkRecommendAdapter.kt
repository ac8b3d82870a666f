/*
 * Fills one row of the PK recommendation list. The avatar and the charm level icon are loaded from
 * cached URLs, with the icon's radius set from 18dp, followed by the nickname and fan count.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import app.core.AppUtils
import app.image.ImageSource
import res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.PkRecommendVo

class PkRecommendAdapter : BaseQuickAdapter<PkRecommendVo, BaseViewHolder>(R.layout.item_pk_recommend) {
    override fun convert(helper: BaseViewHolder, item: PkRecommendVo) {
        val avatar = helper.getView<ImageView>(R.id.pk_recommend_avatar)
        val levelImg = helper.getView<ImageView>(R.id.pk_recommend_charm)

        // 头像
        avatar.loadImageWithCallback(
            source = ImageSource.fromCachedUrl(item.portrait)
        )

        // 等级
        levelImg.loadAdaptiveImage(
            source = ImageSource.fromCachedUrl(item.charmIcon),
            radius = AppUtils.dpToPxRounded(18f),
            scale = 1.0f,
        )

        // 昵称
        helper.setText(R.id.pk_recommend_nick_name, item.nickName)

        // The fan count is inserted as-is before the fixed " Fans" label, with no number
        // formatting or localisation.
        helper.setText(R.id.pk_recommend_fans, "${item.fans} Fans")

    }
}
