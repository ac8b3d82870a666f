/*
 * Shows each video's cover image from item.cover in a simple list. Each image is loaded scaled,
 * with a 4 dp corner radius, and the same placeholder drawable is used both while loading and on
 * error.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import api.R
import app.image.ImageSource
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.VideoDetailVo

class CoverPreviewAdapter : BaseQuickAdapter<VideoDetailVo, BaseViewHolder>(R.layout.item_cover_preview){
    override fun convert(holder: BaseViewHolder, item: VideoDetailVo) {
        // This adapter reads item.cover, while the other adapters in this package load item.url.
        holder.getView<ImageView>(R.id.iv_cover).loadScaledImage(ImageSource.fromUrl(item.cover),
            context,ScreenUtils.instance.dpToPxInt(dp = 4f),
            errorRes = R.drawable.ic_image_placeholder,
            placeholderRes = R.drawable.ic_image_placeholder)
    }

}
