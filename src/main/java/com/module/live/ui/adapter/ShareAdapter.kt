/*
 * Shows share targets in item_living_share rows, each with a name and an icon.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadImageSafe
import com.hoho.base.model.ShareVo
import res.R

class ShareAdapter :
    BaseQuickAdapter<ShareVo, BaseViewHolder>(R.layout.item_living_share) {

    override fun convert(holder: BaseViewHolder, item: ShareVo) {
        val imgIcon = holder.getView<ImageView>(R.id.imgIcon)
        // The icon is loaded from a local resource held in item.res rather than from a cached URL.
        imgIcon.loadImageSafe(
            imageSource = ImageSource.fromResource(item.res)
        )
        holder.setText(R.id.tvName, item.name)
    }
}
