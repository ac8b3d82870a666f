/*
 * Renders present choices in item_present rows. The item's own isDiamond and isGift checks decide
 * which extra views appear, and the name and the price text from onPrice are set on every row.
 */
package com.module.live.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.ext.loadImageSafe
import com.hoho.base.model.PresentBaseVo
import res.R

class PresentAdapter :
    BaseQuickAdapter<PresentBaseVo, BaseViewHolder>(R.layout.item_present) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PresentBaseVo) {
        val imgSelect = holder.getView<AppCompatImageView>(R.id.imgSelect)
        val imgIcon = holder.getView<AppCompatImageView>(R.id.imgIcon)
        val tvDesc = holder.getView<ShapeTextView>(R.id.tvDesc)

        // Diamond entries hide tvDesc with INVISIBLE, which keeps its space in the layout. Other
        // entries show the win count, so a winCount of 2 reads x2. Both branches set the
        // visibility, so recycled rows are reset.
        if (item.isDiamond()) {
            tvDesc.visibility = View.INVISIBLE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = "x${item.winCount}"
        }
        // imgSelect shows only for gifts and takes up no space for any other entry.
        imgSelect.visibility = if (item.isGift()) View.VISIBLE else View.GONE

        imgIcon.loadImageSafe(
            url = ImageSource.fromCachedUrl(item.icon),
            scaleType = android.widget.ImageView.ScaleType.CENTER_INSIDE
        )
        holder.setText(R.id.tvName, item.presentName)
            .setText(R.id.tvPrice, item.onPrice())
    }
}
