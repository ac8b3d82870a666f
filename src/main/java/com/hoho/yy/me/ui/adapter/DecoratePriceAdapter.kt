/*
 * Lists the duration and price options for a decoration and highlights one of them. A tap first
 * reports the tapped DecoratePriceVo to the registered DecorateListener, then moves the highlight.
 * Moving the highlight rebinds every row.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.DecorateListener

class DecoratePriceAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<com.hoho.base.model.DecoratePriceVo, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
        com.jalvedex.R.layout.decorate_price_item,
    ) {

    /**
     * Starts at 0, so the first option is highlighted before any tap.
     */
    private var selectedPosition = 0

    private var listener: DecorateListener? = null

    override fun convert(holder: BaseViewHolder, item: com.hoho.base.model.DecoratePriceVo) {
        val priceTv = holder.getView<TextView>(com.jalvedex.R.id.priceItemText)
        holder.setText(com.jalvedex.R.id.priceItemText, formatTime(item))

        if (selectedPosition == holder.adapterPosition) {
            priceTv.setBackgroundResource(com.jalvedex.R.drawable.selected_background)
        } else {
            priceTv.setBackgroundResource(com.jalvedex.R.drawable.normal_background)
        }

        // The listener sees the item before the highlight moves; with no listener set, the tap
        // only moves the highlight.
        priceTv.setOnClickListener {
            listener?.onPriceSelected(item)
            setSelectedPosition(holder.adapterPosition)
        }
    }

    /**
     * timeType 1, 2 and 3 add the unit to time, so time 3 with timeType 2 gives "3 hours"; any
     * other timeType gives "0".
     */
    private fun formatTime(vo: com.hoho.base.model.DecoratePriceVo): String {
        if (vo.timeType == 1) {
            return "${vo.time} min"
        } else if (vo.timeType == 2) {
            return "${vo.time} hours"
        } else if (vo.timeType == 3) {
            return "${vo.time} day"
        }

        return "0"
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The whole list is redrawn so the old row loses its background and the new row gains it.
        notifyDataSetChanged()
    }

    fun setListener(listener: DecorateListener) {
        this.listener = listener
    }
}
