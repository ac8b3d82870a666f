/*
 * Binds each gift record to one item_live_gift row: the gift name with its count, the sender
 * nickname, an icon stretched to fill its view, the formatted creation time and the coin amount.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageSource
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.utils.TimeUtils
import com.module.live.model.LiveGiftListVo
import com.jalvedex.base.base.BaseListAdapter
import res.R

class LiveGiftListAdapter : BaseListAdapter<LiveGiftListVo, BaseViewHolder>(R.layout.item_live_gift) {

    override fun convert(holder: BaseViewHolder, item: LiveGiftListVo) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvCoinName = holder.getView<TextView>(R.id.tvCoinName)
        val tvCoin = holder.getView<TextView>(R.id.tvCoin)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val imgLiveGift = holder.getView<ImageView>(R.id.imgLiveGift)

        // Name and count share one label joined by a multiplication sign, so a presentName of Rose
        // with a presentCount of 3 shows as Rose×3.
        tvName.text = "${item.presentName}×${item.presentCount}"
        tvCoinName.text = item.fromNickName
        imgLiveGift.loadAdjustedImage(
            ImageSource.fromCachedUrl(item.icon),
            scaleType = ImageView.ScaleType.FIT_XY
        )
        tvTime.text = TimeUtils.formatTime(time = item.createTime)
        // Coins always get a leading plus sign, so a coin value of 50 reads +50.
        tvCoin.text = "+${item.coin}"
    }
}
