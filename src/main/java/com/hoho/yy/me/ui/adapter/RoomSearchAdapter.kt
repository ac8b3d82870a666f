/*
 * Binds each RoomSearchVo in a paged search result to a room row. The row shows a circular room
 * image, the name, the tag name as title and a lock icon when the room is locked. It also shows a
 * hot count rounded by NumberFormatUtils.formatRoundedCount and a looping Lottie animation.
 * LoadMoreModule lets the base adapter append further pages.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.view.AppLottieView
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.utils.NumberFormatUtils

class RoomSearchAdapter :
    BaseQuickAdapter<RoomSearchVo, BaseViewHolder>(com.jalvedex.R.layout.room_search_item), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: RoomSearchVo) {
        var roomIconIv = holder.getView<AppCompatImageView>(com.jalvedex.R.id.roomIcon)
        var roomNameTv: TextView = holder.getView<AppCompatTextView>(com.jalvedex.R.id.roomNameText)
        // roomBadgeTv is looked up but never set here, so it keeps whatever the layout gives it.
        var roomBadgeTv = holder.getView<AppCompatTextView>(com.jalvedex.R.id.roomBadge)
        var roomLockIv: ImageView = holder.getView<AppCompatImageView>(com.jalvedex.R.id.roomLockIcon)
        var roomHotCountTv: TextView = holder.getView<AppCompatTextView>(com.jalvedex.R.id.roomHotCountText)
        var titleText: TextView = holder.getView<AppCompatTextView>(com.jalvedex.R.id.titleText)
        var lottieView = holder.getView<AppLottieView>(com.jalvedex.R.id.roomLottie)
        roomIconIv.loadCircleImageSafe(ImageSource.fromUrl(item.roomImage))
        roomNameTv.setText(item.roomName)
        // Both branches set the lock icon's visibility, so a reused holder cannot keep a lock from
        // an earlier room.
        if (item.isLock) {
            roomLockIv.visibility = android.view.View.VISIBLE
        } else {
            roomLockIv.visibility = android.view.View.GONE
        }
        // The raw hotCount goes through formatRoundedCount before display; the rounding rule lives
        // in that utility.
        roomHotCountTv.setText(NumberFormatUtils.formatRoundedCount(item.hotCount))
        titleText.setText(item.tagName)
        // The animation is set and started again on every bind, so each visible row restarts it
        // from the beginning when it is rebound.
        lottieView.setAnimation("audio_black.json")
        lottieView.loop(true)
        lottieView.playAnimation()
    }

}
