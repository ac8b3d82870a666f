/*
 * Shows one banner page per VideoDetailVo. Each page inflates the video_detail_banner layout and
 * loads the item's url into its banner_image view, showing the placeholder drawable while the
 * image loads and again if loading fails.
 */
package com.hoho.yy.me.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.hoho.base.R as BaseR
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.VideoDetailVo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.image.ImageSource
import res.R

class VideoDetailBannerAdapter : BaseBannerAdapter<VideoDetailVo>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.video_detail_banner
    }

    public override fun bindData(holder: BaseViewHolder<VideoDetailVo>?, data: VideoDetailVo?, position: Int, pageSize: Int) {

        // If the holder or its item view is null, or the layout has no banner_image view, this
        // lookup yields null and the page is left unbound.
        val iconView = holder?.itemView?.findViewById<AppCompatImageView>(BaseR.id.banner_image)
        if (iconView != null) {
            val source = ImageSource.fromUrl(data?.url)
            iconView.loadAdjustedImage(
                source, owner = this,
                placeholderRes = BaseR.drawable.placeholder,
                errorRes = BaseR.drawable.placeholder,
            )
        }
    }
}
