/*
 * Binds one PK history row with both sides' avatars, nicknames and the match time, then turns the
 * numeric result into a pair of mirrored badges. Implementing LoadMoreModule gives this
 * BaseQuickAdapter its load-more support for paging through further records.
 */
package com.module.live.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageSource
import res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.utils.TimeUtils
import com.module.live.model.PkRecordVo

class PkRecordAdapter :
    BaseQuickAdapter<PkRecordVo, BaseViewHolder>(R.layout.item_pk_record), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PkRecordVo) {
        val leftAvatar = helper.getView<AppCompatImageView>(R.id.pk_record_avatar)
        val rightAvatar = helper.getView<AppCompatImageView>(R.id.pk_record_peer_avatar)
        val leftResult = helper.getView<ImageView>(R.id.pk_record_result)
        val rightResult = helper.getView<ImageView>(R.id.pk_record_peer_result)

        // 左侧头像
        leftAvatar.loadThumbnailImage(
            url = ImageSource.fromCachedUrl(item.portrait),
        )
        // 右侧头像
        rightAvatar.loadThumbnailImage(
            url = ImageSource.fromCachedUrl(item.peerPortrait),
        )

        helper.setText(R.id.pk_record_nick_name, item.nickName)
        helper.setText(R.id.pk_record_peer_nick_name, item.peerNickName)
        // createTime is passed straight to TimeUtils.formatTime, which decides the shown format.
        helper.setText(R.id.pk_record_time, TimeUtils.formatTime(item.createTime))

        // 结果为 0 时隐藏结果图标
        if (item.result != 0) {
            // Both badges are always given the same visibility, so a row never shows one side's
            // result alone.
            leftResult.visibility = View.VISIBLE
            rightResult.visibility = View.VISIBLE
        } else {
            leftResult.visibility = View.GONE
            rightResult.visibility = View.GONE
        }

        // Result 1 is drawn as a left win, 2 as a right win and 3 as a draw. Each pair is
        // mirrored, so the left side's win badge pairs with the right side's lose badge.
        when (item.result) {
            1 -> {
                leftResult.setBackgroundResource(R.drawable.pk_result_win)
                rightResult.setBackgroundResource(R.drawable.pk_result_lose)
            }
            2 -> {
                leftResult.setBackgroundResource(R.drawable.pk_result_lose)
                rightResult.setBackgroundResource(R.drawable.pk_result_win)
            }
            3 -> {
                leftResult.setBackgroundResource(R.drawable.pk_result_draw)
                rightResult.setBackgroundResource(R.drawable.pk_result_draw)
            }
        }

    }

}
