/*
 * Fills item_rank rows for a live room ranking with a nickname, a score, a circular 36dp avatar, a
 * charm icon, a live badge and a rank marker. The rank chooses between a plain text number and a
 * medal image, and the two views are toggled in opposite directions so that exactly one of them
 * shows. showTop and showTopEnabled hold one flag, which updateShowTop also writes.
 */
package com.module.live.ui.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageSafe
import com.hoho.base.model.LiveRoomRankItemVo
import res.R

class LiveRoomRankAdapter :
    BaseQuickAdapter<LiveRoomRankItemVo, BaseViewHolder>(R.layout.item_rank) {

    var showTop: Boolean = false
    /**
     * Reads and writes showTop directly, so both names refer to the same value.
     */
    var showTopEnabled: Boolean get() = showTop; set(v) { showTop = v }

    @SuppressLint("SuspiciousIndentation")
    override fun convert(holder: BaseViewHolder, item: LiveRoomRankItemVo) {
        // Rank 5 shows tvRank and hides imgRank, and rank 2 does the reverse. imgStartLiving
        // appears only when onlineStatus is 4.
        holder.setText(R.id.tvName, item.nickName)
            .setText(R.id.tvDiamond, item.score)
            .setVisible(R.id.tvRank, item.rank.toInt() > 3)
            .setVisible(R.id.imgRank, item.rank.toInt() <= 3)
            .setVisible(R.id.imgStartLiving, item.onlineStatus.toInt() == 4)

        val imgAvatar = holder.getView<AppCompatImageView>(R.id.imgAvatar)
        val imgLevel = holder.getView<AppCompatImageView>(R.id.imgLevel)

        val avatarSize = AppUtils.dpToPxRounded(36f)
        imgAvatar.loadCircleImageSafe(
            ImageSource.fromCachedUrl(item.portrait),
            width = avatarSize,
            height = avatarSize
        )
        imgLevel.loadImageSafe(
            imageSource = ImageSource.fromCachedUrl(item.charmIcon),
        )

        // Any rank that is not above 3 and is not 1 or 2, including 0 or a negative value, falls
        // to else and gets the third-place medal.
        when {
            item.rank.toInt() > 3 -> holder.setText(R.id.tvRank, item.rank)
            item.rank.toInt() == 1 -> holder.setImageResource(R.id.imgRank, R.drawable.rank_first)
            item.rank.toInt() == 2 -> holder.setImageResource(R.id.imgRank, R.drawable.rank_second)
            else -> holder.setImageResource(R.id.imgRank, R.drawable.rank_third)
        }
    }

    fun updateShowTop(showTop: Boolean) {
        this.showTop = showTop
    }
}
