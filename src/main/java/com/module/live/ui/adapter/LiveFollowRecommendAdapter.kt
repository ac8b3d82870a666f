/*
 * Binds followed or recommended live rooms into cards with a rounded cover, a tag label, a hot
 * count, a shortened room name and a host ID line. The cover falls back to a bundled default when
 * the room has no image URL; otherwise the URL is loaded with a placeholder for loading and
 * errors. The ID line switches between a styled special number and the plain ID. Each branch
 * resets the attributes the other sets, so recycled rows don't keep stale styling.
 */
package com.module.live.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.base.ui.widget.CenterTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.isServerTimeAfter
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.ext.setDrawableLeft
import com.module.live.model.LiveHomeVo
import com.hoho.base.utils.NumberFormatUtils
import com.jalvedex.base.base.BaseListAdapter
import app.core.AppUtils as ResUtils
import app.image.ImageSource
import live.R
import app.log.Logger

class LiveFollowRecommendAdapter : BaseListAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_follow_recommend) {
    private val radius by lazy {
        ResUtils.dpToPxRounded(13f)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: LiveHomeVo
    ) {
        Logger.debug("convert----------------${item.roomName}")
        val mView = holder.getView<View>(R.id.item_root)
        val ivAvatar = holder.getView<AppCompatImageView>(R.id.iv_avatar)
        val tvLabel = holder.getView<CenterTextView>(R.id.tv_label)
        val ivViewNumber = holder.getView<AppCompatTextView>(R.id.tv_view_number)
        val ivTitle = holder.getView<AppCompatTextView>(R.id.tv_title)
        val tvId = holder.getView<AppCompatTextView>(R.id.tv_id)

        if (TextUtils.isEmpty(item.roomImage)) {
            ivAvatar.loadScaledImage(
                context = context,
                source = ImageSource.fromResource(R.drawable.ic_room_default),
                radius = radius
            )
        } else {
            ivAvatar.loadScaledImage(
                context = context,
                source = ImageSource.fromUrl(item.roomImage),
                radius = radius,
                placeholderResId = R.drawable.ic_room_placeholder,
                errorResId = R.drawable.ic_room_placeholder
            )
        }

        tvLabel.text = item.tagName

        // Only room type 6 gets a leading label icon; the else branch clears it because this view
        // may be reused from a type-6 row.
        when (item.roomType) {
            6 -> {
                val drawable= ResUtils.getDrawable(R.drawable.ic_label_room_type)
                tvLabel.setCompoundDrawables(drawable, null, null, null)
            }

            else -> {
                tvLabel.setCompoundDrawables(null, null, null, null)
            }
        }

        // A null hot count is shown as 0.
        ivViewNumber.text = NumberFormatUtils.formatCountWithSuffix(item.hotCount ?: 0L)

        ivTitle.text = NumberFormatUtils.truncateWithEllipsis(item.roomName, 20)

        // The special number is used when it is non-null and isServerTimeAfter returns false for
        // its expiry time. Otherwise the plain ID is shown, with size, background, icon and colour
        // reset.
        if (item.specialUserNo != null
            && !item.specialUserNoExpireTime.isServerTimeAfter()){
            tvId.textSize = 13f
            tvId.applyTagStyle(item.specialUserNo)
        } else {
            tvId.textSize = 12f
            tvId.setBackgroundResource(0)
            tvId.setDrawableLeft(0)
            tvId.setTextColor(ResUtils.getColor(R.color.color_user_id))
            // An empty or null userNo leaves the line blank instead of showing a bare "ID:"
            // prefix.
            if (!TextUtils.isEmpty(item.userNo)) {
                tvId.text = "ID:${item.userNo}"
            } else {
                tvId.text = ""
            }
        }
    }
}
