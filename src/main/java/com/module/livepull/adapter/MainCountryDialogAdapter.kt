/*
 * Renders the country choices in a dialog as rounded rows with a flag and a name, coloring the
 * background and the text by each item's isSelect flag.
 */
package com.module.livepull.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import com.android.lib.utils.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.CountriesList

class MainCountryDialogAdapter :
    BaseQuickAdapter<CountriesList, BaseViewHolder>(R.layout.item_main_country_dialog) {

    /**
     * 2dp in rounded pixels, computed once per adapter on its first use.
     */
    private val radius by lazy { AppUtils.dpToPxRounded(2f) }
    override fun convert(holder: BaseViewHolder, item: CountriesList) {
        val ivFlag = holder.getView<AppCompatImageView>(R.id.ivCountryFlag)
        val llContainer = holder.getView<ShapeConstraintLayout>(R.id.countryContainer)
        // The first row always shows the bundled default flag and ignores item.img; every other
        // row loads its flag URL with the 2dp corner value.
        if (holder.adapterPosition == 0){
            ivFlag.loadAdaptiveImage(
                ImageSource.FACTORY.fromResource(R.drawable.default_country_flag)
            )
        }else{
            ivFlag.loadScaledImage(
                ImageSource.FACTORY.fromCachedUrl(item.img),
                context,
                radius
            )
        }
        // The shape is rebuilt on every bind, so a recycled row never keeps the previous row's
        // selected color; the corners are 30dp.
        llContainer.shapeBuilder()
            .setCornerRadius(AppUtils.dpToPxRounded(30f))
            .setSolidColor(
                ResourceUtils.getColor(
                    if (item.isSelect) R.color.country_selected_bg else R.color.country_normal_bg
                )
            )
            .build()

        holder.getView<AppCompatTextView>(R.id.tvCountryName)
            .run {
                this.text = item.name
                // The text color follows the same isSelect choice as the background, so both
                // switch together.
                this.setTextColor(
                    ResourceUtils.getColor(
                        if (item.isSelect) R.color.country_selected_text else R.color.country_normal_text
                    )
                )
            }
    }
}
