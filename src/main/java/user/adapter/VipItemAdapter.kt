/*
 * Renders VIP purchase plans as cards showing duration, price with unit, an optional save rate, a
 * discount label, and a check icon for subscription plans. selectedPosition decides which card is
 * highlighted, and a tap goes through selectPosition, which stores the new value and rebinds every
 * row. selectionMode picks between two highlight styles. With it on, the duration and save-rate
 * blocks get backgrounds, padding and margins; with it off, only text colors and the discount
 * label change.
 */
package user.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeFrameLayout
import com.common.ui.widget.my.shape.ShapeTextView
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.model.VipItemVo
import com.hoho.base.utils.SpannableBuilder
import com.hoho.user.R

class VipItemAdapter : BaseQuickAdapter<VipItemVo, BaseViewHolder>(R.layout.item_privilege_buy) {

    override fun convert(holder: BaseViewHolder, item: VipItemVo) {
        holder.getView<View>(R.id.fl_vip_container)
        val discountLabel = holder.getView<ShapeTextView>(R.id.ttv_discount_label)
        val vipGuide = holder.getView<ImageView>(R.id.iv_check)
        val time = holder.getView<ShapeTextView>(R.id.ttv_time)
        val saveRate = holder.getView<TextView>(R.id.tv_save_rate)
        val saveF = holder.getView<ShapeFrameLayout>(R.id.fl_save)
        val price = holder.getView<TextView>(R.id.ttv_price)
        if (item.subscription) {
            vipGuide.visibility = View.VISIBLE
        } else {
            vipGuide.visibility = View.GONE
        }
        // A row counts as selected when selectedPosition equals its adapter position minus one.
        // With the default of 1, the row at adapter position 2 starts highlighted.
        if (selectedPosition == holder.adapterPosition - 1) {
            price.setTextColor(Color.parseColor("#795538"))
            if (selectionMode) {
                // time and fl_save are cast to LinearLayout.LayoutParams, so both must sit
                // directly inside a LinearLayout, or the cast throws.
                val params = time.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                time.layoutParams = params
                time.setPadding(0, ScreenUtils.dpToPxInt(dp = 4f), 0, ScreenUtils.dpToPxInt(dp = 4f))
                time.setTextColor(Color.WHITE)
                // Only the top corners are rounded here, while fl_save below gets only its bottom
                // corners rounded.
                time.shapeBuilder()
                    .startColor(Color.parseColor("#ECBC7E"))
                    .endColor(Color.parseColor("#CE9E5E"))
                    .topLeftRadius(ScreenUtils.dpToPxInt(dp = 4f))
                    .topRightRadius(ScreenUtils.dpToPxInt(dp = 4f))
                    .commit()
                saveF.setPadding(0, ScreenUtils.dpToPxInt(dp = 7f), 0, ScreenUtils.dpToPxInt(dp = 7f))
                saveF.shapeBuilder()
                    .startColor(Color.parseColor("#ECBC7E"))
                    .endColor(Color.parseColor("#ECBC7E"))
                    .bottomLeftRadius(ScreenUtils.dpToPxInt(dp = 4f))
                    .bottomRightRadius(ScreenUtils.dpToPxInt(dp = 4f))
                    .commit()
                saveRate.setTextColor(Color.WHITE)
                val saveParams = saveF.layoutParams as LinearLayout.LayoutParams
                saveParams.setMargins(
                    0,
                    ScreenUtils.dpToPxInt(dp = 15f),
                    0,
                    0
                )
                saveF.layoutParams = saveParams
            } else {
                time.setTextColor(Color.parseColor("#795538"))
            }
            discountLabel.shapeBuilder()
                .solidColor(Color.parseColor("#FEF8F1"))
                .radius(ScreenUtils.dpToPxInt(dp = 4f))
                .strokeWidth(ScreenUtils.dpToPxInt(dp = 1f))
                .strokeColor(ResourceUtils.getColor(R.color.color_D0A060))
                .commit()
        } else {
            price.setTextColor(Color.parseColor("#000000"))
            // In selection mode, unselected rows get transparent backgrounds with the same padding
            // and margins as the selected style. time is also fixed at 27dp high, and the discount
            // label gets a 0.5dp stroke.
            if (selectionMode) {
                val params = time.layoutParams as LinearLayout.LayoutParams
                params.height = ScreenUtils.dpToPxInt(dp = 27f)
                params.setMargins(0, 0, 0, 0)
                time.setPadding(0, ScreenUtils.dpToPxInt(dp = 4f), 0, ScreenUtils.dpToPxInt(dp = 4f))
                time.layoutParams = params
                time.setBackgroundColor(Color.TRANSPARENT)
                time.setTextColor(Color.parseColor("#6A6E74"))
                saveF.setBackgroundColor(Color.TRANSPARENT)
                saveRate.setTextColor(Color.parseColor("#D0A060"))
                saveF.setPadding(0, ScreenUtils.dpToPxInt(dp = 7f), 0, ScreenUtils.dpToPxInt(dp = 7f))
                val saveParams = saveF.layoutParams as LinearLayout.LayoutParams
                saveParams.setMargins(
                    0,
                    ScreenUtils.dpToPxInt(dp = 15f),
                    0,
                    0
                )
                saveF.layoutParams = saveParams
                discountLabel.shapeBuilder()
                    .solidColor(android.graphics.Color.WHITE)
                    .radius(ScreenUtils.dpToPxInt(dp = 4f))
                    .strokeWidth(ScreenUtils.dpToPxInt(dp = 0.5f))
                    .strokeColor(Color.parseColor("#CCCCCC"))
                    .commit()
            } else {
                time.setTextColor(Color.parseColor("#222222"))
                // Outside selection mode, an unselected row's discount label has a white fill and
                // 4dp corners with no stroke.
                discountLabel.shapeBuilder()
                    .solidColor(android.graphics.Color.WHITE)
                    .radius(ScreenUtils.dpToPxInt(dp = 4f))
                    .commit()
            }
        }
        // adapterPosition is read at tap time, so the index stays right even after rows have
        // moved.
        holder.itemView.setOnClickListener {
            selectPosition(holder.adapterPosition - 1)
        }
        holder.setText(R.id.ttv_time, ResourceUtils.getFormattedString(R.string.vip_time_format, item.ssTime))
        try {
            // The percent sign is added after formatting, so a saveRate of 20 becomes the
            // save_rate_format text for 20 followed by "%".
            val saveRatePer = "${ResourceUtils.getFormattedString(R.string.save_rate_format, item.saveRate)}%"
            holder.setText(R.id.tv_save_rate, saveRatePer)
            // fl_save is shown only when saveRate parses to a non-zero number. If parsing throws,
            // the save-rate text stays set but this visibility is not changed.
            holder.setVisible(R.id.fl_save, item.saveRate.toDouble() != 0.0)
        } catch (e: Exception) {
        }
        holder.setText(
            R.id.ttv_price,
            SpannableBuilder.create(item.price)
                .append(ResourceUtils.getFormattedString(R.string.price_unit))
                .relativeSize(0.8f)
                .build()
        )
    }

    /**
     * Both the old and new highlighted rows need rebinding, so every row is refreshed. Pass the
     * index in selectedPosition's terms, which is adapter position minus one.
     */
    fun selectPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Read by convert on every bind, so a change shows only once rows are bound again.
     */
    var selectionMode: Boolean = false
    var selectedPosition = 1

    /**
     * The width is the screen width minus 16dp on each side and 2dp, split three ways. On a 1080px
     * screen at density 3 this gives (1080 - 96 - 6) / 3 = 326px, which is then passed to
     * scaleByRatio along with 111dp and 143dp.
     */
    private val itemWidth = ScreenUtils.scaleByRatio(
        ((ScreenUtils.screenWidth() - ScreenUtils.dpToPxInt(dp = 16f) * 2 - ScreenUtils.dpToPxInt(dp = 2f)) / 3).toInt(),
        ScreenUtils.dpToPxInt(dp = 111f),
        ScreenUtils.dpToPxInt(dp = 143f)
    )
}
