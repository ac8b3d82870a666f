/*
 * Binds each HomeGameVo to an item_play_recommend row, putting the game name and the user count
 * (as plain toString, with no suffix formatting) into text views and loading the icon URL into the
 * iv image view.
 */
package com.hoho.home.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadScaledImage
import com.hoho.home.module.HomeGameVo
import app.image.ImageSource
import res.R

class HomeGameAdapter : BaseQuickAdapter<HomeGameVo, BaseViewHolder>(R.layout.item_play_recommend) {


    override fun convert(holder: BaseViewHolder, item: HomeGameVo) {
        holder.run {
            setText(R.id.tv_name, item.gameName)
            setText(R.id.tv_count, item.userCount.toString())
            getView<ImageView>(R.id.iv).loadScaledImage(ImageSource.fromCachedUrl(item.iconImg), context, 12)
        }
    }
}
