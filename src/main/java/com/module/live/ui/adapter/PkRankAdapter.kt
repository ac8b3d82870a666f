/*
 * Binds PK ranking rows, each with a truncated nickname, a looping frame decoration, a place
 * number colored by rank, a coin count with a leading icon, an avatar thumbnail and an 18dp wealth
 * icon. The place number comes from where the row sits in the adapter, not from the data. One SVGA
 * cache belongs to the adapter and is passed to every frame load. LoadMoreModule lets the list
 * page in more entries.
 */
package com.module.live.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.ext.truncate
import com.hoho.base.utils.AppUtils as MediaLoader
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.model.PkRankVo
import com.opensource.svgaplayer.SVGAImageView
import res.R

class PkRankAdapter :
    BaseQuickAdapter<PkRankVo, BaseViewHolder>(R.layout.item_pk_rank),
    LoadMoreModule {

    /**
     * Created once per adapter, so all bound rows share a single cache.
     */
    private val svgaCache = SvgaLruCache()

    override fun convert(holder: BaseViewHolder, item: PkRankVo) {

        holder.setText(
            R.id.tvName,
            truncate(item.nickName)
        )
        val imgLevel = holder.getView<ImageView>(R.id.imgLevel)
        val imgAvatar = holder.getView<AppCompatImageView>(R.id.imgAvatar)
        val imgDecoration = holder.getView<SVGAImageView>(R.id.imgDecoration)
        MediaLoader.loadMedia(
            source = item.frame,
            view = imgDecoration,
            svgaCache = svgaCache,
            loop = true
        )
        val tvCf = holder.getView<TextView>(R.id.tvCf)
        val tvRanking = holder.getView<TextView>(R.id.tvRanking)
        // The position is zero-based, so the first row shows 1. Any header held by this adapter
        // would also be counted and would shift every number.
        val ranking = holder.absoluteAdapterPosition + 1
        // Places 1, 2 and 3 each get their own color, and all later places share one. The color is
        // set on every bind, so a recycled row never keeps an earlier color.
        when (ranking) {
            1 -> {
                tvRanking.setTextColor(Color.parseColor("#FF1C3B"))
            }

            2 -> {
                tvRanking.setTextColor(Color.parseColor("#FE6A28"))
            }

            3 -> {
                tvRanking.setTextColor(Color.parseColor("#F2C225"))
            }

            else -> {
                tvRanking.setTextColor(Color.parseColor("#ffa5adbb"))
            }
        }
        tvRanking.text = ranking.toString()
        // The start icon is set with a padding of 4 on each bind, before the text is filled in.
        tvCf.setDrawableStart(startDrawable = R.drawable.ic_cf_blue, padding = 4)
        // When coins is null, tvCf is cleared, so it never shows text from an earlier
        // row.
        tvCf.text = item.coins?.let { NumberFormatUtils.formatCountWithSuffix(it) } ?: ""
        imgAvatar.loadThumbnailImage(
            source = ImageSource.Companion.fromCachedUrl(item.portrait)
        )

        // Requests a square icon, with an aspect ratio of 1.0 and a size of 18dp.
        imgLevel.loadAdaptiveImage(
            source = ImageSource.Companion.fromCachedUrl(item.wealthIcon),
            aspectRatio = 1.0f,
            dimension = AppUtils.dpToPxRounded(18f)
        )
    }
}
