/*
 * Shows each banner entry's image in ivBannerImage, loading it from its URL through the cached
 * image source and the scaled-image loader.
 */
package com.module.livepull.adapter

import android.widget.ImageView
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.LiveListBannerVo
import com.jalvedex.R

class LiveListBannerAdapter :
    BaseQuickAdapter<LiveListBannerVo, BaseViewHolder>(R.layout.item_live_list_banner) {
    override fun convert(holder: BaseViewHolder, item: LiveListBannerVo) {
        val imageView = holder.getView<ImageView>(R.id.ivBannerImage)
        imageView.loadScaledImage(
            ImageSource.FACTORY.fromCachedUrl(item.image),
            context,
            30
        )

    }
}
