/*
 * Binds recharge options into rows showing diamonds, price, an optional save-rate image, a bonus
 * diamond count and a buy button. Taps on the buy button go to the one listener set through
 * setItemClickListener, and until a listener is set, taps do nothing. The listener receives the
 * bound item and the holder's layout position at the moment of the tap.
 */
package com.hoho.base.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.RechargeSettingItems
import com.hoho.base.ui.DrawableShapeTextView
import app.image.ImageSource

class RechargeSettingAdapter2 : BaseQuickAdapter<RechargeSettingItems, BaseViewHolder>(R.layout.item_recharge_setting) {

    /**
     * Nullable, so clicks are dropped until a listener is registered; registering again replaces
     * the previous listener.
     */
    private var itemClickListener: ItemClickListener? = null
    interface ItemClickListener {
        fun onItemClick(item: RechargeSettingItems, position: Int)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    public override fun convert(holder: BaseViewHolder, item: RechargeSettingItems) {
        val label = holder.getView<ImageView>(R.id.iv_label)
        val tvBuy = holder.getView<ShapeTextView>(R.id.tv_buy)
        val bonus = holder.getView<DrawableShapeTextView>(R.id.tv_bonus)
        holder.setText(R.id.tv_item_diamond, item.diamond.toString())
        holder.setText(R.id.tv_item_price, item.price.toString())

        // INVISIBLE keeps the label's slot, so the row layout stays the same with or without an
        // image; a non-empty path is expanded to a full URL and stretched with FIT_XY.
        if (TextUtils.isEmpty(item.saveRateImage)) {
            label.visibility = View.INVISIBLE
        } else {
            label.visibility = View.VISIBLE
            label.loadImageWithCallback(
                ImageSource.getFullUrl(item.saveRateImage),
                scaleType = ImageView.ScaleType.FIT_XY
            )
        }

        // Only a positive giveDiamond shows the bonus count. Zero or a negative value hides the
        // bonus but keeps its space.
        if (item.giveDiamond > 0) {
            bonus.visibility = View.VISIBLE
            bonus.text = item.giveDiamond.toString()
        }else{
            bonus.visibility = View.INVISIBLE
        }

        // The buy button's white fill, 4 dp corners and 0.5 dp grey stroke are built in code on
        // each bind rather than taken from the layout.
        tvBuy.shapeBuilder().setSolidColor(Color.WHITE).setCornersRadius(ScreenUtils.instance.dpToPx(dp = 4f))
            .setStrokeWidth(ScreenUtils.instance.dpToPx(dp = 0.5f))
            .setStrokeColor(Color.parseColor("#D0D0D0")).build()

        // Each bind replaces the button's click listener, so a recycled button reports the item it
        // currently shows. The position is read when the button is tapped, not when the row is
        // bound.
        tvBuy.setOnClickListener {
            itemClickListener?.onItemClick(item, holder.layoutPosition)
        }

    }
}
