/*
 * Binds one recharge option per row: the diamond count, a price with a smaller yuan sign, an
 * optional bonus label, a background that marks the selected option, and an icon sized to a 54dp
 * height.
 */
package com.hoho.yy.me.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageSource
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.base.ui.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadBitmapFitSize
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.utils.spanWith
import res.R

class RechargeAdapter : BaseQuickAdapter<RechargeSettingVo, BaseViewHolder>(R.layout.item_recharge) {
    
    /**
     * The dp-to-pixel conversion runs once, on the first bind, and is reused for every row.
     */
    private val iconHeight by lazy { ScreenUtils.dpToPxInt(dp = 54f) }

    override fun convert(holder: BaseViewHolder, item: RechargeSettingVo) {
        val diamondTv = holder.getView<AppCompatTextView>(R.id.tv_diamond)
        val priceTv = holder.getView<AppCompatTextView>(R.id.tv_price)
        val giveTv = holder.getView<ShapeTextView>(R.id.tv_give_diamond)
        val iconIv = holder.getView<AppCompatImageView>(R.id.iv_icon)
        val container = holder.getView<ConstraintLayout>(R.id.cl_container)

        diamondTv.text = item.diamond.toString()
        // The "¥" is set at size 9, followed by a space and the amount at size 13, so a payAmount
        // of 6 shows a small sign before a larger 6.
        spanWith(priceTv).append("¥").setFontSize(9, true).appendSpace(3)
            .append(item.payAmount.toString()).setFontSize(13, true).create()
        // A bonus of 0 hides the label; any other value, such as 50, is formatted into the
        // recharge_give_diamond string.
        if(item.giveDiamond == 0) {
            giveTv.visibility = View.GONE
        } else {
            giveTv.visibility = View.VISIBLE
            giveTv.text = ResourceUtils.getFormattedString(R.string.recharge_give_diamond, item.giveDiamond)
        }

        // Both branches set a background so that a reused row never keeps the selection look of an
        // earlier item.
        if(item.isSelect) {
            container.setBackgroundResource(R.drawable.bg_recharge_selected)
        } else {
            container.setBackgroundResource(R.drawable.bg_recharge_unselected)
        }
        iconIv.loadBitmapFitSize(ImageSource.from(item.image), context, iconHeight)
    }

    /**
     * Ids follow the slot, not the item, so after a reorder the same id refers to whichever item
     * now occupies that position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
