/*
 * Binds live rooms into grid cells with a cover, an optional tag icon, PK and red-packet badges, a
 * hot count, a title and a host ID. Full binds go through convert. A partial update carrying a
 * Boolean payload only shows or hides the overlay layout, without rebinding the rest of the row.
 * gap and topMargin default to width / 1.5 truncated to Int, so a width of 300 gives 200.
 */
package com.module.live.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeImageView
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.ext.setDrawableLeft
import com.module.live.model.LiveHomeVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.jalvedex.base.base.BaseListAdapter
import app.core.AppUtils as ResUtils
import app.image.ImageSource
import live.R

class LiveListAdapter(
    val width: Int,
    val height: Int,
    var gap: Int = (width / 1.5).toInt(),
    var topMargin: Int = (width / 1.5).toInt(),
    var bottomMargin: Int = 0,
    var leftMargin: Int = 0,
    var showTag: Boolean = false,
) :
    BaseListAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_list) {
    private val radius by lazy {
        ResUtils.dpToPxRounded(6f)
    }

    /**
     * An empty payload list means a full bind, which is handed to the base adapter's two-argument
     * bind and ends in convert. Only the first payload is checked, and a non-Boolean payload
     * leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A Boolean payload only toggles the overlay layout
            if (payloads[0] is Boolean) {
                val boolean = payloads[0] as Boolean
                holder.getView<ConstraintLayout>(R.id.cl_overlay).isVisible = boolean
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveHomeVo) {
        val ivAvatar = holder.getView<AppCompatImageView>(R.id.iv_avatar)
        val ivViewNumber = holder.getView<AppCompatTextView>(R.id.tv_view_number)
        val ivTitle = holder.getView<AppCompatTextView>(R.id.tv_title)
        val ivNumberId = holder.getView<AppCompatTextView>(R.id.tv_id)
        val mulActivity = holder.getView<AppCompatImageView>(R.id.iv_pk)
        val ivIcoTag = holder.getView<AppCompatImageView>(R.id.iv_tag)
        val giftRedPacketLogo = holder.getView<ShapeImageView>(R.id.iv_red_packet)

        // With showTag off, the tag icon is GONE. With showTag on but no tag image, it is only
        // INVISIBLE, so it keeps its layout space.
        if (showTag) {
            if (!TextUtils.isEmpty(item.tagImage)) {
                ivIcoTag.isVisible = true
                ivIcoTag.loadAdaptiveImage(
                    imageSource = ImageSource.fromUrl(item.tagImage)
                )
            } else {
                ivIcoTag.isInvisible = true
            }

        } else {
            ivIcoTag.isVisible = false
        }
        // A null pking counts as not in PK; the icon is then INVISIBLE rather than GONE, so the
        // layout doesn't shift.
        mulActivity.visibility = if (item.pking == true) View.VISIBLE else View.INVISIBLE

        // A null haveRedPacket hides the red-packet logo, the same as false.
        if (item.haveRedPacket == true){
            giftRedPacketLogo.isVisible = true
        } else {
            giftRedPacketLogo.isVisible = false
        }

        if (TextUtils.isEmpty(item.roomImage)) {
            ivAvatar.loadScaledImage(
                context = context,
                source = ImageSource.fromResource(R.drawable.ic_room_default),
                radius = radius
            )
        } else {
            // URL covers are requested at 230 by 230 with a placeholder for loading and failure;
            // the default-drawable branch passes no size.
            ivAvatar.loadScaledImage(
                context = context,
                source = ImageSource.fromUrl(item.roomImage),
                radius = radius,
                width = 230,
                height = 230,
                placeholderResId = R.drawable.ic_room_placeholder,
                errorResId = R.drawable.ic_room_placeholder
            )
        }
        ivViewNumber.text = NumberFormatUtils.formatCountWithSuffix(item.hotCount ?: 0L)

        // The default truncation length is used here, unlike the follow adapter, which passes 20.
        ivTitle.text = NumberFormatUtils.truncateWithEllipsis(item.roomName)

        // When isUserIdMissing returns true, the special number is styled as a tag. Otherwise the
        // plain ID is restored, and every attribute the tag style may have changed is reset for
        // recycled cells.
        if (AppUtils.isUserIdMissing(item.specialUserNo,item.specialUserNoExpireTime)){
            ivNumberId.textSize = 13f
            ivNumberId.applyTagStyle(item.specialUserNo)
        } else {
            ivNumberId.textSize = 12f
            ivNumberId.setBackgroundResource(0)
            ivNumberId.setDrawableLeft(0)
            ivNumberId.setTextColor(ResUtils.getColor(R.color.color_user_id))
            // An empty or null userNo leaves the ID line blank rather than showing "ID:" alone.
            if (!TextUtils.isEmpty(item.userNo)) {
                ivNumberId.text = "ID:${item.userNo}"
            } else {
                ivNumberId.text = ""
            }
        }
    }
}
