/*
 * Lists games by name and icon. The icon is loaded from its cached URL through loadScaledImage,
 * with the holder's context and the value 12.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadScaledImage
import com.module.live.model.LiveGameVo
import app.image.ImageSource
import res.R

class LiveGameAdapter : BaseQuickAdapter<LiveGameVo, BaseViewHolder>(R.layout.item_live_game) {
    override fun convert(holder: BaseViewHolder, item: LiveGameVo) {
        // setText returns the holder, so the icon view is fetched and loaded in the same chain.
        holder.setText(R.id.tv_game_name, item.gameName)
            .getView<ImageView>(R.id.iv_game_icon)
        .loadScaledImage(
            ImageSource.fromCachedUrl(item.iconImg),
            context,
            12)
    }
}
