/*
 * Renders live room cards with a caller-supplied height, a rounded cover image and an optional tag
 * image. The corner radius and the screen density are read once, when the adapter is created, and
 * reused for every bind. A tag appears only when tagImage is non-empty and tagEffectType is 1;
 * every other combination hides the tag view.
 */
package com.module.live.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadBitmapScaled
import com.hoho.base.ext.loadScaledImageSafe
import app.core.AppUtils as DensityUtil
import com.module.live.model.LiveHomeVo
import app.core.AppUtils
import app.image.ImageSource
import res.R

/**
 * itemHeight is used as pixels, because it is written straight into the container's layout params
 * height.
 */
class LiveRoomCardAdapter(val itemHeight: Int) :
    BaseQuickAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_room_card) {

    // 圆角半径像素值
    private var cornerRadius: Int = AppUtils.dpToPxRounded(10f)
    // 屏幕缩放因子
    private var screenScale: Float = DensityUtil.getDensity()

    override fun convert(holder: BaseViewHolder, item: LiveHomeVo) {
        val ivRoom = holder.getView<AppCompatImageView>(R.id.iv_room_card_cover)
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.room_card_container)
        // The height is set on every bind, so each reused holder gets the same value. It is
        // written into the container's existing layout params object.
        constraintLayout.getLayoutParams().height = itemHeight
        holder.setText(R.id.tv_room_card_name, item.roomName)
        val ivTag = holder.getView<AppCompatImageView>(R.id.iv_room_card_tag)

        // The same placeholder drawable serves for loading and for errors. cornerRadius is 10dp
        // converted to pixels, for example 30px at density 3.
        ivRoom.loadScaledImageSafe(
            imageSource = ImageSource.fromCachedUrl(item.roomImage),
            owner = null, radius = cornerRadius,
            placeholder = R.drawable.ic_room_cover_placeholder,
            errorDrawable = R.drawable.ic_room_cover_placeholder
        )

        // 根据标签类型加载不同标签
        if (!TextUtils.isEmpty(item.tagImage)) {
            when (item.tagEffectType) {
                0 -> {
                    ivTag.setVisibility(View.GONE)
                }

                1 -> {
                    if (!TextUtils.isEmpty(item.tagImage)) {
                        ivTag.setVisibility(View.VISIBLE)
                        // The tag bitmap is scaled by the device density captured at construction,
                        // for example 3.0 on a density-3 screen.
                        ivTag.loadBitmapScaled(
                            ImageSource.fromCachedUrl(item.tagImage),
                            scale = screenScale
                        )
                    } else {
                        ivTag.setVisibility(View.GONE)
                    }
                }

                else -> {
                    ivTag.setVisibility(View.GONE)
                }
            }
        } else {
            // Each branch that hides the tag sets GONE explicitly, so a reused holder cannot keep
            // showing a previous room's tag.
            ivTag.setVisibility(View.GONE)
        }
    }
}
