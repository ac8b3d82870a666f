/*
 * Binds each mic-seat user to a list row. Each row after the first overlaps its left neighbour.
 * The seat badge gets a rounded, white-bordered background coloured by the row's list position,
 * and shows the seat number counted from one.
 */
package com.module.live.ui.widget.gifView

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.utils.DimenUtils
import com.module.live.model.LiveMsgUser
import app.core.AppUtils
import res.R

class MicSeatAdapter : BaseQuickAdapter<LiveMsgUser, BaseViewHolder>(R.layout.item_mic_seat){

    override fun convert(holder: BaseViewHolder, item: LiveMsgUser) {
        val viewContainer = holder.getView<FrameLayout>(R.id.item_gif_view)
        val seatView = holder.getView<ShapeTextView>(R.id.tv_mic_seat_index)
        val index = getItemPosition(item)
        var params = viewContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Rows after the first are pulled 6dp left so the seats overlap. The first row's margins
        // are reset explicitly because a recycled view may still carry the negative margin.
        if (index != 0){
            params.setMargins(DimenUtils.dp2px(viewContainer.context, -6f), 0, 0, 0)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        viewContainer.layoutParams = params
        seatView.shapeBuilder().setCornerRadius(AppUtils.dpToPxRounded(10f))
            .setSolidColor(getSeatColor(index))
            .setStrokeWidth(AppUtils.dpToPxRounded(1f))
            .setStrokeColor(Color.WHITE)
            .build()
        // The label adds one to micSeatIndex, so an index of 2 is shown as 3.
        seatView.text = (item.micSeatIndex?.plus(1)).toString()
    }

    /**
     * There are eight fixed colours for positions 0 to 7. Position 8 and beyond reuse the colour
     * of position 0.
     */
    fun getSeatColor(pos: Int): Int{
        val color = when(pos){
            0 -> Color.parseColor("#FB438E")
            1 -> Color.parseColor("#7F50FA")
            2 -> Color.parseColor("#30D158")
            3 -> Color.parseColor("#32ADE6")
            4 -> Color.parseColor("#FF9500")
            5 -> Color.parseColor("#00C7BE")
            6 -> Color.parseColor("#A2845E")
            7 -> Color.parseColor("#0A84FF")
            else -> Color.parseColor("#FB438E")
        }
        return color;
    }

}
