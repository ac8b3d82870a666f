/*
 * Binds each VipItemVo to a fixed-width card in a row of three, styling the card by its select
 * flag and choosing which price texts to show from payType. convert first forces the root width,
 * then swaps the background shape and check icon, fills the duration and save-rate labels, and
 * finally computes a total by multiplying a price by ssTime with BigDecimal. Only payType 3 and
 * payType 0 show price views; any other value hides all four.
 */
package com.hoho.user.ui.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.jalvedex.R
import com.hoho.base.model.VipItemVo
import app.core.AppUtils
import com.android.lib.utils.ScreenUtils as DensityUtils
import com.android.lib.utils.ResourceUtils
import java.math.BigDecimal

class VipItemAdapter : BaseQuickAdapter<VipItemVo, BaseViewHolder>(R.layout.item_vip) {

    // Screen width minus two 24dp margins, split into three items
    private var itemWidth = ((ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(24.toFloat()) * 2) / 3)

    override fun convert(holder: BaseViewHolder, item: VipItemVo) {
        val tvDuration: AppCompatTextView = holder.getView(R.id.tv_duration)
        val rootView: ShapeConstraintLayout = holder.getView(R.id.root_view)
        val ivSelect: ImageView = holder.getView(R.id.iv_select)
        val tvPrice: TextView = holder.getView(R.id.tv_price)
        val tvPerMonth: TextView = holder.getView(R.id.tv_per_month)
        val tvRealPrice: TextView = holder.getView(R.id.tv_real_price)
        val tvPerMonthAmount: TextView = holder.getView(R.id.tv_per_month_amount)

        val layoutParams = rootView.layoutParams
        // Every card gets this same width, whatever width the item layout declares.
        layoutParams.width = itemWidth
        rootView.layoutParams = layoutParams

        // Only select == 1 counts as selected; any other value gets the unselected background.
        // Both branches rebuild the shape, so a recycled holder never keeps the previous item's
        // styling.
        if (item.select == 1) {
            ivSelect.visibility = View.VISIBLE
            rootView.shapeBuilder
                .cornerRadius(DensityUtils.dpToPxOrDefault(dp = 12f))
                .solidColor(Color.parseColor("#FEF8F1"))
                .build()
        } else {
            ivSelect.visibility = View.GONE
            rootView.shapeBuilder
                .cornerRadius(DensityUtils.dpToPxOrDefault(dp = 12f))
                .solidColor(ResourceUtils.getColor(R.color.vip_item_unselected))
                .build()
        }

        tvDuration.text =context.resources.getString(R.string.vip_duration, item.ssTime)

        holder.setVisible(R.id.tv_save_rate, item.isDisplaySaveRate)
        // The text is set even while the label is hidden; for example, saveRate 20 gives "-20%".
        holder.setText(R.id.tv_save_rate, "-" + item.saveRate + "%")

        tvPrice.visibility = if (item.payType == 3) View.VISIBLE else View.GONE
        tvPerMonth.visibility = if (item.payType == 0) View.VISIBLE else View.GONE
        if (item.payType == 3) {
            tvPrice.text = context?.resources?.getString(R.string.vip_price, item.price)
        }
        if (item.payType == 0) {
            tvPerMonth.text = "${item.perMonthPrice}" + context?.resources?.getString(R.string.per_month)
        }
        try {
            // Parsed before the visibility lines, so a non-numeric ssTime throws here and leaves
            // both total views with their earlier visibility and text.
            val time = BigDecimal(item.ssTime)
            tvRealPrice.visibility = if (item.payType == 3) View.VISIBLE else View.GONE
            tvPerMonthAmount.visibility = if (item.payType == 0) View.VISIBLE else View.GONE
            if (item.payType == 3) {
                // Example: price 9.99 and ssTime 12 give "$119.88", because BigDecimal
                // multiplication adds the scales of its operands.
                tvRealPrice.text = "\$" + BigDecimal(item.price).multiply(time)
            }
            if (item.payType == 0) {
                tvPerMonthAmount.text =
                    BigDecimal(item.perMonthPrice).multiply(time).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
