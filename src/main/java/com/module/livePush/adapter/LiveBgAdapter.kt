/*
 * Shows background choices in two layouts chosen by itemType. Type 1 rows show a cropped, rounded
 * image with lock, in-use and pending-check markers, and type 2 rows show only a lock marker. The
 * lock and in-use markers depend on the shared theme property, which must be set before rows bind.
 * Any other itemType binds nothing.
 */
package com.module.livePush.adapter

import android.widget.ImageView
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeImageView
import app.image.ImageSource
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.LiveBgVo
import com.hoho.base.model.LiveRoomThemeVo
import res.R

class LiveBgAdapter : BaseMultiItemQuickAdapter<LiveBgVo, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_live_bg_image)
        addItemType(2, R.layout.item_live_bg_extra)
    }

    /**
     * While this is null, the lock and in-use markers keep whatever visibility the layout or a
     * reused row left.
     */
    var theme: LiveRoomThemeVo? = null

    override fun convert(holder: BaseViewHolder, item: LiveBgVo) {
        when (item.itemType) {
            1 -> {
                holder.getView<ShapeImageView>(R.id.iv_image).loadScaledImageSafe(
                    source = ImageSource.fromCachedUrl(item.url),
                    radius = ScreenUtils.dpToPxInt(dp = 10f),
                    scaleType = ImageView.ScaleType.CENTER_CROP
                )
                theme?.let {
                    holder.setVisible(R.id.iv_lock, !it.isUnlock)
                    // Shown only if the theme is unlocked and this image is in use; isUnlock false
                    // hides it even when isUse is true.
                    holder.setVisible(R.id.iv_use, it.isUnlock && item.isUse)
                }
                // Doesn't depend on theme, so it updates even when theme is null.
                holder.setVisible(R.id.iv_mask, item.isWaitCheck)
            }
            2 -> {
                theme?.let {
                    holder.setVisible(R.id.iv_lock, !it.isUnlock)
                }
            }
        }
    }
}
