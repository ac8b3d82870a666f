/*
 * Binds each jackpot entry to an avatar, an optional frame and a nickname. VIP entries get their
 * frame image loaded into the SVGA view, and non-VIP entries leave that view invisible.
 */
package com.module.live.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.truncate
import com.module.live.model.LiveMsgJackpotListVo
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageSource
import res.R

class LiveJackpotAdapter : BaseQuickAdapter<LiveMsgJackpotListVo, BaseViewHolder>(R.layout.item_live_jackpot) {

    override fun convert(holder: BaseViewHolder, item: LiveMsgJackpotListVo) {
        val imgHead = holder.getView<AppCompatImageView>(R.id.iv_jackpot_avatar)
        val imgFrame = holder.getView<SVGAImageView>(R.id.iv_jackpot_frame)
        val tvAnim = holder.getView<AppCompatTextView>(R.id.tv_jackpot_name)

        if (item.vip) {
            imgFrame.setVisibility(View.VISIBLE)
            imgFrame.loadImage(ImageSource.fromCachedUrl(item.frame), placeholderRes = -1, errorRes = -1)
        } else {
            // INVISIBLE, unlike GONE, keeps the frame view's space in the layout for non-VIP
            // entries.
            imgFrame.setVisibility(View.INVISIBLE)
        }

        // The male default avatar is the placeholder and the error image for every entry, whatever
        // the user is.
        imgHead.loadThumbnailImage(
            ImageSource.fromCachedUrl(item.portrait),
            errorRes = R.drawable.ic_default_avatar_male,
            placeholderRes = R.drawable.ic_default_avatar_male
        )
        // truncate is called with its default length here, while the charity tip passes 8.
        tvAnim.setText(truncate(item.nickName))
    }
}
