/*
 * Shows photo URLs with single selection. toggleSelect keeps at most one chosen position in a set
 * and redraws every row. convert then shows a mask over the row whose position is in the set. The
 * selection is held as an index, not as a URL.
 */
package com.module.livePush.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import app.image.ImageSource
import res.R

class PhotoSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_select) {


    /**
     * Holds zero or one position, because toggleSelect clears it before adding.
     */
    private val selectedPositions = HashSet<Int>(1)

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivMask = holder.getView<ImageView>(R.id.iv_photo_mask)
        val ivImage = holder.getView<ImageView>(R.id.iv_photo)
        ivImage.loadAdaptiveImage(ImageSource.fromCachedUrl(item))

        // adapterPosition is compared with the stored index, so selecting 2 masks only the third
        // row.
        if (selectedPositions.contains(holder.adapterPosition)) {
            //是否选中
            ivMask.visibility = View.VISIBLE
        } else {
            ivMask.visibility = View.GONE
        }
    }


    /**
     * Exposes the same value as a property under its own JVM getter name, avoiding a clash with
     * getSelectedPosition.
     */
    @get:JvmName("selectedPositionValue") val selectedPosition: Int? get() = getSelectedPosition()

    fun getSelectedPosition(): Int? {
        // Null when nothing is selected.
        return selectedPositions.toList().firstOrNull()
    }


    /**
     * Tapping the selected position again deselects it, and tapping another replaces it: selecting
     * 1, then 3, leaves only 3.
     */
    fun toggleSelect(position: Int) {
        if (selectedPositions.contains(position)) {
            //已经点击过，点击取消
            selectedPositions.remove(position)
        } else {
            //还没有点击过，先清除所有，再添加新的
            selectedPositions.clear()
            selectedPositions.add(position)
        }
        // Full refresh, so the old row drops its mask and the new one gains it.
        notifyDataSetChanged()
    }
}
