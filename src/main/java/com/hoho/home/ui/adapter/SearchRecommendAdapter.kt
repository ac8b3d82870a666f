/*
 * Binds recommended rooms from SearchRecommendAnchorVo into item_room cells laid out two per row.
 * The cell size is computed once per adapter from the screen width and applied to view_coverage on
 * every bind. The cover, tag label, member count and room name are filled after that.
 */
package com.hoho.home.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.base.ui.widget.CenterTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.module.SearchRecommendAnchorVo
import com.jalvedex.base.base.BaseListAdapter
import app.image.ImageSource
import res.R
import app.core.AppUtils as DisplayUtils

class SearchRecommendAdapter : BaseListAdapter<SearchRecommendAnchorVo, BaseViewHolder>(R.layout.item_room) {

    /**
     * Half of the screen width minus 71dp, e.g. a 1080 px screen at 3x density gives (1080 - 213)
     * / 2 = 433 px with integer division.
     */
    private var itemWidth = (ScreenUtils.getScreenWidth() - DisplayUtils.dpToPxRounded(71f)) / 2
    private var itemHeight = ScreenUtils.getScaledHeight(itemWidth, 152, 152)
    private val radius by lazy {
        DisplayUtils.dpToPxRounded(4f)
    }


    override fun convert(holder: BaseViewHolder, item: SearchRecommendAnchorVo) {
        val itemView = holder.getView<View>(R.id.view_coverage)
        val ivCover = holder.getView<AppCompatImageView>(R.id.iv_cover)
        val tvLabel = holder.getView<CenterTextView>(R.id.tv_label)
        val tvMemberCount = holder.getView<AppCompatTextView>(R.id.tv_member_count)
        val tvRoomName = holder.getView<AppCompatTextView>(R.id.tv_room_name)

        // The size is reassigned on every bind, so each recycled holder gets the computed cell
        // size.
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        itemView.layoutParams = layoutParams

        // A null or empty roomImage uses the bundled default cover instead of a URL load.
        if (TextUtils.isEmpty(item.roomImage)) {
            ivCover.loadScaledImage(ImageSource.fromResource(R.mipmap.ic_room_cover_default), context, radius)
        } else {
            // The cover is requested at two thirds of the cell size, e.g. a 433 px width gives
            // (433 / 1.5).toInt() = 288.
            ivCover.loadScaledImageSafe(ImageSource.fromCachedUrl(item.roomImage), context, radius, (itemWidth/1.5).toInt(), (itemHeight/1.5).toInt(),
                R.mipmap.ic_room_cover_placeholder, R.mipmap.ic_room_cover_placeholder)
        }

        tvLabel.text = item.tagName
        // Only roomType 6 gets the ic_room_label icon at the start of the label; other types clear
        // it so recycled cells drop it.
        if (item.roomType == 6) {
            val pkDrawable = DisplayUtils.getDrawable(R.mipmap.ic_room_label)
            tvLabel.setCompoundDrawables(pkDrawable, null, null, null)
        } else {
            tvLabel.setCompoundDrawables(null, null, null, null)
        }

        tvMemberCount.text = NumberFormatUtils.formatCountWithSuffix(item.hotCount)
        tvRoomName.text = NumberFormatUtils.truncateWithEllipsis(item.roomName)

    }

}
