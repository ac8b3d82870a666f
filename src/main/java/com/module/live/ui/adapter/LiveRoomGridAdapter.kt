/*
 * Renders live rooms as grid cells with a rounded cover, the room name and an optional tag. The
 * cell height is recomputed from the screen width on every bind. The corner radius and the density
 * are captured once, at construction.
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

class LiveRoomGridAdapter : BaseQuickAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_room_grid) {

    // 圆角半径像素值
    private var cornerRadius: Int = AppUtils.dpToPxRounded(10f)
    // 屏幕缩放因子
    private var screenScale: Float = DensityUtil.getDensity()

    override fun convert(holder: BaseViewHolder, item: LiveHomeVo) {
        // 计算 item 高度
        val itemWidth = (DensityUtil.getScreenWidth() - AppUtils.dpToPxRounded(110f)) / 2
        val shadow = holder.getView<ConstraintLayout>(R.id.room_grid_container)
        // The computed width is the screen width minus 110dp, halved. On a 1080px screen at
        // density 3, 110dp is 330px, so (1080 − 330) / 2 = 375px. That value becomes the
        // container's height, which makes the cell's height equal to this computed width.
        shadow.getLayoutParams().height = itemWidth

        val ivRoom = holder.getView<AppCompatImageView>(R.id.iv_room_grid_cover)
        holder.setText(R.id.tv_room_grid_name, item.roomName)
        val ivTag = holder.getView<AppCompatImageView>(R.id.iv_room_grid_tag)

        // The cover uses one placeholder drawable for both loading and error, rounded by
        // cornerRadius.
        ivRoom.loadScaledImageSafe(
            imageSource = ImageSource.fromCachedUrl(item.roomImage),
            owner = null, radius = cornerRadius,
            placeholder = R.drawable.ic_room_cover_placeholder,
            errorDrawable = R.drawable.ic_room_cover_placeholder
        )

        // 根据标签类型加载不同标签
        if (!TextUtils.isEmpty(item.tagImage)) {
            // A tag is shown only when tagImage is non-empty and tagEffectType is 1, and type 0
            // hides it. Other types hide it as well.
            when (item.tagEffectType) {
                0 -> {
                    ivTag.setVisibility(View.GONE)
                }

                1 -> {
                    if (!TextUtils.isEmpty(item.tagImage)) {
                        ivTag.setVisibility(View.VISIBLE)
                        // The tag bitmap is scaled by the density captured when the adapter was
                        // created.
                        ivTag.loadBitmapScaled(
                            ImageSource.fromCachedUrl(item.tagImage),
                            scale = screenScale
                        )
                    } else {
                        ivTag.setVisibility(View.GONE)
                    }
                }

                else -> ivTag.setVisibility(View.GONE)
            }
        } else {
            // Setting GONE here as well keeps a reused holder from showing an earlier room's tag.
            ivTag.setVisibility(View.GONE)
        }
    }
}
