/*
 * Binds AlbumVo entries into cover tiles. An album entry shows its image with rounded corners, and
 * any other entry shows the add-cover drawable instead. The check mark follows isChoose on every
 * row, and iv_down_line shows only on unchosen albums whose albumId is nonzero.
 */
package com.module.livePush.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.AlbumVo
import res.R

class AnchorCoverAdapter : BaseQuickAdapter<AlbumVo, BaseViewHolder>(R.layout.item_anchor_cover) {

    /**
     * 10dp converted to pixels once, on the first bind, and reused for every row.
     */
    private val radius by lazy {
        AppUtils.dpToPxRounded(10f)
    }

    override fun convert(holder: BaseViewHolder, item: AlbumVo) {
        val album = item.isAlbum
        val ivCover = holder.getView<AppCompatImageView>(R.id.iv_cover)
        val ivDownLine = holder.getView<AppCompatImageView>(R.id.iv_down_line)
        val ivCheck = holder.getView<AppCompatImageView>(R.id.iv_check)
        // INVISIBLE rather than GONE keeps the tile's layout the same whether chosen or not.
        ivCheck.visibility = if (item.isChoose) View.VISIBLE else View.INVISIBLE
        if (album) {
            ivCover.loadScaledImageSafe(ImageSource.fromCachedUrl(item.url), context, radius)
            // Hidden when chosen or when albumId is 0, so an entry with albumId 0 and isChoose
            // false still hides it.
            ivDownLine.visibility =  if (item.isChoose || item.albumId == 0L) View.INVISIBLE else View.VISIBLE
        } else {
            // Set explicitly because a reused view may still be VISIBLE from an earlier album row.
            ivDownLine.visibility = View.INVISIBLE
            ivCover.setImageResource(R.drawable.ic_cover_add)
        }

    }
}
