/*
 * Binds country entries into tappable tiles that show a rounded image from the item's URL and the
 * country name. Tapping a tile opens the live list for that country's code and name through the
 * router. The 2dp corner radius is converted to pixels once, on first bind, and reused for every
 * row.
 */
package com.module.live.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.CountriesList
import com.hoho.base.other.AppRouter
import app.core.AppUtils as ResUtils
import app.image.ImageSource
import live.R

class CountriesListAdapter(
) : BaseQuickAdapter<CountriesList, BaseViewHolder>(R.layout.item_countries_list) {
    private val radius by lazy {
        ResUtils.dpToPxRounded(2f)
    }

    override fun convert(holder: BaseViewHolder, item: CountriesList) {
        val constraintLayout = holder.getView<ShapeConstraintLayout>(R.id.cl_country)
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_country)
        val title = holder.getView<AppCompatTextView>(R.id.tv_country_name)

        imageView.loadScaledImage(context = context, source = ImageSource.fromUrl(item.img), radius = radius)
        title.text = item.name

        // The listener is replaced on each bind, so a recycled tile navigates for its current
        // item.
        constraintLayout.setOnClickListener { AppRouter.LiveRouter.openCountriesLive(item.code, item.name) }
    }
}
