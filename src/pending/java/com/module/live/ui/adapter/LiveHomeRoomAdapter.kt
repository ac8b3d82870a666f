/*
 * Binds a single-layout, load-more list of live rooms. Each row toggles the red packet, turntable
 * and black overlays from the item's flags, loads the room, country and frame images, and sets the
 * name, hot count and notification text.
 */
package com.module.live.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeImageView
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.base.ext.loadBitmapFitSize
import com.hoho.base.ext.loadScaledImage
import com.module.live.model.LiveHomeVo
import app.channel.R
import app.core.AppUtils
import app.image.ImageSource

class LiveHomeRoomAdapter : BaseQuickAdapter<LiveHomeVo, BaseViewHolder>(R.layout.o5), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LiveHomeVo) {
        val avatarImageView = holder.getView<ImageView>(R.id.ge)
        val avatarFrameImageView = holder.getView<ImageView>(R.id.he)
        val countryImageView = holder.getView<ImageView>(R.id.fe)
        val v_red_packet_bg = holder.getView<ShapeView>(R.id.kl)
        val v_red_packet_icon = holder.getView<ShapeImageView>(R.id.yf)

        val v_layout = holder.getView<ConstraintLayout>(R.id.vk)
        // 转盘覆盖层
        val v_fg = holder.getView<ShapeView>(R.id.xk)
        val v_fg_icon = holder.getView<ShapeImageView>(R.id.yk)

        // Each flag sets visibility both ways, so a recycled row drops the previous room's
        // overlays; a null flag counts as false.
        if (item.haveRedPacket == true) {
            v_red_packet_bg.visibility = View.VISIBLE
            v_red_packet_icon.visibility = View.VISIBLE
        } else {
            v_red_packet_bg.visibility = View.GONE
            v_red_packet_icon.visibility = View.GONE
        }

        if (item.turntable == true) {
            v_fg.visibility = View.VISIBLE
            v_fg_icon.visibility = View.VISIBLE
        } else {
            v_fg.visibility = View.GONE
            v_fg_icon.visibility = View.GONE
        }

        if (item.isShowBlack == true) {
            v_layout.visibility = View.VISIBLE
        } else {
            v_layout.visibility = View.GONE
        }

        // The room image is rounded by 6dp in pixels and its request is capped at 180 by 180, with
        // a shared placeholder and error drawable.
        val source = ImageSource.FACTORY.fromCachedUrl(item.roomImage)
        loadScaledImage(
            avatarImageView,
            source,
            context,

            roundedDpValue = AppUtils.dpToPxRounded(6f),
            maxWidth = 180,
            maxHeight = 180,
            placeholderRes = R.drawable.G7,
            errorRes = R.drawable.G7,
        )
          // The country image gets only a 1dp rounding and no placeholder or error drawable.
          loadScaledImage(
            countryImageView,
            ImageSource.FACTORY.fromCachedUrl(item.countryImage),
              context,
              roundedDpValue = AppUtils.dpToPxRounded(1f),
        )

        holder.setText(R.id.Bs, item.roomName)
        // String templates turn a null hotCount or notification into the text null.
        holder.setText(R.id.ys, "${item.hotCount}")
        holder.setText(R.id.zs, "${item.notification}")

        // The tag image is drawn over the avatar as its frame through loadBitmapFitSize, with a
        // 20dp rounding.
        val frameSource = ImageSource.FACTORY.fromCachedUrl(item.tagImage)
        loadBitmapFitSize(
            avatarFrameImageView,
            frameSource,
            roundedDpValue = AppUtils.dpToPxRounded(20f),
        )
    }
}
