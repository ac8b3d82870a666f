/*
 * Draws red packet choice rows showing an amount and a count. The selected flag picks the icon,
 * the input background and the background image, and isSuper only matters when a row is selected.
 */
package com.module.live.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.setDrawableLeft
import com.module.live.model.RedPacketSettingVo
import res.R

class RedPacketSettingAdapter :
    BaseQuickAdapter<RedPacketSettingVo, BaseViewHolder>(R.layout.item_red_packet_setting) {

    override fun convert(holder: BaseViewHolder, item: RedPacketSettingVo) {

        val imgBg = holder.getView<ImageView>(R.id.imgBg)
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        val tvChanSuper = holder.getView<TextView>(R.id.tvChanSuper)

        tvAmount.text = item.amount.toString()
        tvNum.text = item.num.toString()
        // Every branch sets tvChanSuper, the tvNum icon, the tvNum background and imgBg, so a
        // recycled row carries nothing over from its previous item.
        if (item.isSelect) {
            tvNum.setDrawableLeft(drawableRes = R.drawable.ic_cf_red)
            tvNum.setBackgroundResource(R.drawable.bg_red_packet_input_select)
            // A selected super entry shows tvChanSuper and the super background. A selected plain
            // entry hides the label and uses the other background.
            if (item.isSuper) {
                tvChanSuper.visibility = View.VISIBLE
                imgBg.setImageResource(R.drawable.ic_red_packet_bg_super)
            }else{
                tvChanSuper.visibility = View.GONE
                imgBg.setImageResource(R.drawable.ic_red_packet_bg_no_super)
            }
        } else {
            // Unselected rows hide tvChanSuper even when isSuper is true.
            tvChanSuper.visibility = View.GONE
            tvNum.setBackgroundResource(R.drawable.bg_red_packet_input)
            tvNum.setDrawableLeft(drawableRes = R.drawable.ic_cf)
            imgBg.setImageResource(R.drawable.bg_red_packet_bg)

        }
    }

}
