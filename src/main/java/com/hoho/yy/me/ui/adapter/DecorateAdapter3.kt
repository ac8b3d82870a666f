/*
 * Binds decoration items into grid cells, loading each item's icon from a cached URL and hiding
 * two other image views in the cell. The constructor computes a cell width and height once from
 * the screen width and exposes them as public fields; convert does not read them. Load-more paging
 * comes from the library's LoadMoreModule.
 */
package com.hoho.yy.me.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo
import app.core.AppUtils
import app.image.ImageSource
import com.jalvedex.R

class DecorateAdapter3 : BaseQuickAdapter<DecorateVo, BaseViewHolder>(R.layout.n4), LoadMoreModule {
    var itemWidth = 0
    var itemHeight = 0

    init {
        // Two columns with 16dp side padding and a 9dp gap, keeping a 167:186 ratio
        val singleWidth =
            (ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(16f) * 2 - AppUtils.dpToPxRounded(9f)) / 2
        // For example, a 1080 px screen at 3x density gives (1080 - 48*2 - 27) / 2 = 478 px,
        // because integer division drops the remainder.
        itemWidth = singleWidth
        itemHeight = ScreenUtils.getScaledHeight(
            singleWidth,
            AppUtils.dpToPxRounded(167f),
            AppUtils.dpToPxRounded(186f)
        )
    }

    override fun convert(holder: BaseViewHolder, item: DecorateVo) {
        val icon = holder.getView<ImageView>(R.id.Ya)
        // Both views are hidden on every bind, so a recycled cell never shows them.
        holder.getView<ImageView>(R.id.pa).visibility = View.GONE
        holder.getView<ImageView>(R.id.Y9).visibility = View.GONE
        // CENTER_INSIDE keeps the whole icon visible and never scales it up.
        icon.loadAdjustedImage(
            ImageSource.FACTORY.fromCachedUrl(item.icon),
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        )
    }
}
