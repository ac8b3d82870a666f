/*
 * Renders LiveRoomTagVo items as rounded tags. The container's shape and the text color are
 * rebuilt on every bind from isSelect, and roomType decides whether an icon sits before the name.
 * Only roomType 6 gets the icon; every other value clears it, so reused rows lose an earlier icon.
 */
package com.module.livePush.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.hoho.base.ext.clearDrawables
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.LiveRoomTagVo
import res.R

class LiveRoomTagAdapter : BaseQuickAdapter<LiveRoomTagVo, BaseViewHolder>(R.layout.item_live_room_tag) {
    override fun convert(holder: BaseViewHolder, item: LiveRoomTagVo) {
        val tvText = holder.getView<AppCompatTextView>(R.id.tv_tag)
        val clContainer = holder.getView<ShapeConstraintLayout>(R.id.cl_container)

        if (item.isSelect) {
            // 选中态样式设置
            tvText.setTextColor(Color.parseColor("#FFFFFF"))
            // Fill and stroke share one color, so no separate border shows; corners are rounded by
            // 17dp in pixels.
            clContainer.shapeBuilder()
                .setRadius(clContainer.dpToPx(17))
                .setSolidColor(Color.parseColor("#7F50FA"))  // 选中状态背景色
                .setStrokeColor(Color.parseColor("#7F50FA"))
                .build()
        } else {
            // 未选中态样式设置
            tvText.setTextColor(Color.parseColor("#222222"))
            // Same radius as the selected state, so only the colors change between states.
            clContainer.shapeBuilder()
                .setRadius(clContainer.dpToPx(17))
                .setSolidColor(Color.parseColor("#F4F5F9"))  // 未选中状态背景色
                .setStrokeColor(Color.parseColor("#F4F5F9"))
                .build()
        }
        tvText.text = item.name
        when (item.roomType) {
            // 5 and 8 end the same way as the else branch, with no drawable.
            5, 8 -> tvText.clearDrawables()
            // Only roomType 6 shows the tag icon at the start of the text, with a 4dp value passed
            // along.
            6 -> tvText.setDrawableStart(R.drawable.ic_room_tag, tvText.dpToPx(4))
            else -> tvText.clearDrawables()
        }

    }

}
