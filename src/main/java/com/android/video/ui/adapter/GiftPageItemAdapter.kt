/*
 * Binds a page of GiftVo items, highlights the background of the clicked row and reports selection
 * changes through itemClick. clickedPosition drives the highlight in convert, and selectedPosition
 * remembers the last reported row. A click on a new row rebinds the old row, which clears its
 * highlight, and calls itemClick. A click on the current row only replays the pulse.
 */
package com.android.video.ui.adapter

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.base.ui.shape.ShapeImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.GiftVo
import app.image.ImageSource
import com.jalvedex.R

class GiftPageItemAdapter(
    datas:  MutableList<GiftVo>,
    val itemClick: (GiftVo) -> Unit = {}
) : BaseQuickAdapter<GiftVo, BaseViewHolder>(R.layout.item_gift_page, datas) {
    // Both positions start at 0, so tapping the first row before any other never calls itemClick.
    var clickedPosition = 0
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: GiftVo) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tagIcon = holder.getView<ShapeImageView>(R.id.iv_tag_icon)
        val viewBg = holder.getView<View>(R.id.view_bg)
        val countLayout = holder.getView<ShapeTextView>(R.id.tv_count)
        // icon
        ivIcon.loadAdjustedImage(
                model = ImageSource.of(item.icon),
                placeholderId = R.drawable.ic_gift_placeholder,
                scaleType = ImageView.ScaleType.FIT_XY
        )
        // 设置文本
        holder.setText(R.id.tv_name, item.presentName)
            .setText(R.id.tv_price, item.price.toString())

        if (clickedPosition == holder.adapterPosition) {
            viewBg.isVisible = true
        } else {
            viewBg.isVisible = false
        }

        // A count of 0 or below hides the label.
        countLayout.isVisible = item.count > 0
        if (item.count > 0) {
            // There is no cap here, so a count of 12345 shows "X12345".
            countLayout.text = "X" + item.count
        }
        if (!item.tagIcon.isNullOrEmpty()) {
            tagIcon.isVisible = true
            tagIcon.loadScaledImage(
                    model = ImageSource(item.tagIcon),
                    targetDp = 20
            )
        } else {
            tagIcon.isInvisible = true
        }

        holder.itemView.setOnClickListener {
            // The highlight appears at once. The old row is cleared by its full rebind from
            // notifyItemChanged, because clickedPosition no longer matches it.
            viewBg.isVisible = true

            val entryGiftNumAnimator =
                ValueAnimator.ofFloat(1f, 0.5f, 1f).setDuration(300).apply {
                    addUpdateListener { animation ->
                        val scale = animation.animatedValue as Float
                        ivIcon.scaleX = scale
                        ivIcon.scaleY = scale
                    }
                }
            entryGiftNumAnimator.start()

            // clickedPosition is updated before the equality check, so a repeated tap still keeps
            // the highlight on this row.
            clickedPosition = holder.adapterPosition
            if (clickedPosition == selectedPosition){
                return@setOnClickListener
            }
            notifyItemChanged(selectedPosition)
            selectedPosition = clickedPosition
            itemClick(item)
        }
    }
}
