/*
 * Binds DecorateVo items into equal-size cells with an icon, a name, the first price and a
 * selection mark, and has load-more support from BaseQuickAdapter. The cell width and height are
 * computed once when the adapter is built, and convert applies them to every cell it binds.
 */
package com.hoho.yy.me.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo

class DecorateAdapter2 : BaseQuickAdapter<DecorateVo, BaseViewHolder>(
    R.layout.item_decorate
),
    LoadMoreModule {

    /**
     * Pixel size of each cell's root, set in init from the screen width; a later change only
     * reaches cells bound after it.
     */
    var itemWidth = 0
    var itemHeight = 0

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val totalHorizontalPadding = AppUtils.instance.dpToPxRounded(16f) * 2
        val spacing = AppUtils.instance.dpToPxRounded(9f)
        // Two cells share the width left after 16dp padding on each side and one 9dp gap. For
        // example, a 1080px screen at 3x density gives (1080 - 96 - 27) / 2 = 478px, with integer
        // division dropping the odd pixel.
        itemWidth = (screenWidth - totalHorizontalPadding - spacing) / 2
        val originalItemWidth = AppUtils.instance.dpToPxRounded(167f)
        val originalItemHeight = AppUtils.instance.dpToPxRounded(195f)
        // Height comes from the width and the 167x195dp reference cell through
        // ScreenUtils.getScaledHeight.
        itemHeight =
            ScreenUtils.getScaledHeight(itemWidth, originalItemWidth, originalItemHeight)

    }

    override fun convert(holder: BaseViewHolder, item: DecorateVo) {
        val imgDecorate = holder.getView<ImageView>(R.id.iv_decorate)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvLabel = holder.getView<TextView>(R.id.tv_decorate_name)
        val cl = holder.getView<ConstraintLayout>(R.id.cl_decorate)
        val vSelect = holder.getView<ImageView>(R.id.iv_select)
        vSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        tvLabel.text = item.decorateName

        imgDecorate.loadAdjustedImage(
            ImageSource.fromCachedUrl(item.icon),
            scaleType = ImageView.ScaleType.FIT_XY
        )
        // Type 2 gets a fixed 120dp image; other types get the layout's wrap_content back, as a
        // recycled cell may still hold the fixed size.
        if (item.decorateType == 2) {
            val imgLayoutParams = imgDecorate.layoutParams
            imgLayoutParams.width = AppUtils.instance.dpToPxRounded(120f)
            imgLayoutParams.height = AppUtils.instance.dpToPxRounded(120f)
            imgDecorate.layoutParams = imgLayoutParams
        } else {
            val imgLayoutParams = imgDecorate.layoutParams
            imgLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            imgLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            imgDecorate.layoutParams = imgLayoutParams
        }
        // The root is resized on every bind so recycled and new cells end up the same size.
        val clLayoutParams = cl.layoutParams
        clLayoutParams.width = itemWidth
        clLayoutParams.height = itemHeight
        cl.layoutParams = clLayoutParams
        // When priceVoList is null the price text is not set; an empty list shows "0", otherwise
        // only the first entry's price is shown.
        item.priceVoList?.let {
            if (it.isNotEmpty()) {
                tvPrice.text = it[0].price.toString()
            } else {
                tvPrice.text = "0"
            }
        }
    }


}
