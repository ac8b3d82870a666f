/*
 * Binds each RecommendFollowVo to a recommend-follow row, loading the portrait as a circle from a
 * cached URL and shortening the nickname. It also shows or hides the select mark from isSelect and
 * picks a sex icon from the numeric sex field.
 */
package com.hoho.home.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.home.module.RecommendFollowVo
import app.image.ImageSource
import com.jalvedex.R

/**
 * <p>推荐关注</p>
 */
class RecommendFollowAdapter : BaseQuickAdapter<RecommendFollowVo, BaseViewHolder>(R.layout.item_recommend_follow) {
    override fun convert(holder: BaseViewHolder, item: RecommendFollowVo) {

        val portraitView = holder.getView<AppCompatImageView>(R.id.ivPortrait)
        val selectView = holder.getView<AppCompatImageView>(R.id.ivSelect)
        val sexView = holder.getView<AppCompatImageView>(R.id.ivSex)
        val tvName: TextView = holder.getView<AppCompatTextView>(R.id.tvName)

        portraitView.loadCircleImageSafe(ImageSource.fromCachedUrl(item.portrait), context)

        // Names longer than five characters keep their first five plus "...", so "Alexander" shows
        // as "Alexa..."; a name of exactly five stays whole.
        if (item.nickName.length > 5)
            tvName.text = "${item.nickName.substring(0, 5)}..."
        else
            tvName.text = item.nickName

        if (item.isSelect) {
            selectView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so the row does not shift when selection toggles.
            selectView.visibility = View.INVISIBLE
        }
        selectView.setImageResource(R.drawable.ic_select)

        // Only 1 and 2 show an icon (2 female, 1 male); any other value uses GONE, which removes
        // the icon and its space.
        if (item.sex == 1 || item.sex == 2) {
            sexView.visibility = View.VISIBLE
            sexView.setImageResource(if (item.sex == 2) R.drawable.ic_sex_female else R.drawable.ic_sex_male)
        } else sexView.visibility = View.GONE
    }
}
