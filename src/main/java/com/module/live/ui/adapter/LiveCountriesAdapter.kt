/*
 * Shows each recommended country as one image loaded from its URL with rounded corners. The 2dp
 * radius is converted to pixels lazily on first bind and shared by all rows; no text or click
 * handling is bound.
 */
package com.module.live.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.RecommendCountriesVo
import app.core.AppUtils as ResUtils
import app.image.ImageSource
import live.R

class LiveCountriesAdapter : BaseQuickAdapter<RecommendCountriesVo, BaseViewHolder>(R.layout.item_live_countries) {
    private val radius by lazy {
        ResUtils.dpToPxRounded(2f)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendCountriesVo) {
        holder.getView<AppCompatImageView>(R.id.iv_country).loadScaledImage(
            context = context,
            source = ImageSource.fromUrl(item.img),
            radius = radius,
        )
    }
}
