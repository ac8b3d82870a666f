/*
 * Shows one gift per cell: its icon from a cached URL, its name, and its count shortened by
 * NumberFormatUtils.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.GiftVo
import com.hoho.base.utils.NumberFormatUtils
import app.image.ImageSource
import com.jalvedex.R

class GiftAdapter : BaseQuickAdapter<GiftVo, BaseViewHolder>(R.layout.q4) {
    override fun convert(holder: BaseViewHolder, item: GiftVo) {
        val icon = holder.getView<ImageView>(R.id.w9)
        icon.loadAdjustedImage(
            ImageSource.FACTORY.fromCachedUrl(item.icon),
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        )
        holder.setText(R.id.Lm, item.presentName)
        // count is widened to Long for the formatter, which decides the suffix.
        holder.setText(R.id.Km, NumberFormatUtils.formatCountWithSuffix(item.count.toLong()))
    }
}
