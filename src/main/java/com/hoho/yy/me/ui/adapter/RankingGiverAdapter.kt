/*
 * Fills each row of a giver ranking list from a record: name, points, age with a sex-dependent
 * icon and background, and three remote images for the portrait, country flag and wealth badge.
 * The adapter also mixes in LoadMoreModule, so paging is handled by that module while convert
 * fills one row at a time.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.setDrawableLeft
import com.hoho.base.model.RankingGiverRecordVo
import app.core.AppUtils
import app.image.ImageSource
import res.R

/**
 * Items inflate item_ranking_giver_1 and also implement LoadMoreModule.
 */
class RankingGiverAdapter : BaseQuickAdapter<RankingGiverRecordVo, BaseViewHolder>(R.layout.item_ranking_giver_1),
    LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: RankingGiverRecordVo
    ) {
        val sexAge = holder.getView<TextView>(R.id.sexAge)
        val country = holder.getView<ImageView>(R.id.country)
        val wealthIcon = holder.getView<ImageView>(R.id.wealthIcon)
        val headerView = holder.getView<ImageView>(R.id.header_view)
        holder.setText(R.id.name, item.nickName)
        holder.setText(R.id.points, item.value.toString())
        sexAge.text = item.age.toString()
        // Sex 1 picks the female icon and background, 2 the male pair, and any other value falls
        // back to the female pair.
        when(item.sex){
            1 -> {
                sexAge.setDrawableLeft(R.drawable.sex_female_icon)
                sexAge.setBackgroundResource(R.drawable.sex_female_text_bg)
            }
            2 -> {
                sexAge.setDrawableLeft(R.drawable.sex_male_icon)
                sexAge.setBackgroundResource(R.drawable.sex_mele_text_bg)
            }
            else -> {
                sexAge.setDrawableLeft(R.drawable.sex_female_icon)
                sexAge.setBackgroundResource(R.drawable.sex_female_text_bg)
            }
        }
        // Rows are recycled, so each image view is cleared before its optional load; with a null
        // portrait, country or wealth URL the view stays empty instead of showing an earlier row's
        // image.
        headerView.setImageDrawable(null)
        item.portrait?.let {
            headerView.loadCircleImageSafe(ImageSource.fromCachedUrl(it))
        }
        country.setImageDrawable(null)
        item.countryImg?.let {
            // Country and wealth icons are requested at 18 dp on each side, converted and rounded
            // to whole pixels.
            country.loadAdaptiveImage(ImageSource.fromCachedUrl(it),targetWidth = AppUtils.dpToPxRounded(18f), targetHeight = AppUtils.dpToPxRounded(18f))
        }
        wealthIcon.setImageDrawable(null)
        item.wealthIcon?.let {
            wealthIcon.loadAdaptiveImage(ImageSource.fromCachedUrl(it),targetWidth = AppUtils.dpToPxRounded(18f), targetHeight = AppUtils.dpToPxRounded(18f))

        }
    }
}
