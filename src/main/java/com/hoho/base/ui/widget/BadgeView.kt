/*
 * Horizontal row of badge images built from decoration records. Both setters remove existing
 * children, then walk the list in order and add an ImageView for each entry with decorateType 6
 * whose expireTime.isServerTimeAfter() is false, stopping after maxCount images (default 3).
 * setBadgeList gives each image a 20dp height with wrapped width; setFixedSizeBadgeList fixes each
 * to 40x18dp. showBadges and showSmallBadges only delegate to them.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.image.ImageSource
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.isServerTimeAfter
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.model.MyDecorationVo

class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {


    init {
        orientation = HORIZONTAL
    }

    /** The names the live room calls these by. */
    fun showBadges(item: List<MyDecorationVo>?) = setBadgeList(item)
    fun showSmallBadges(item: List<MyDecorationVo>?) = setFixedSizeBadgeList(item)

    fun setBadgeList(item: List<MyDecorationVo>?, maxCount: Int = 3) {
        // Null returns before clearing, so old badges stay; an empty list clears them and then
        // returns.
        if (item == null) {
            return
        }

        if (childCount > 0) {
            removeAllViews()
        }

        if (item.isEmpty()) {
            return
        }

        var currentCount = 0

        val list = item.size
        var i = 0
        // Example: five entries where 0, 2, 3 and 4 qualify, with maxCount 3: entries 0, 2 and 3
        // are shown and entry 4 is never checked.
        while (i < list && currentCount < maxCount) {
            val mal = item[i]
            val type = mal.decorateType
            if (type == 6 && !mal.expireTime.isServerTimeAfter()) {
                val imageView = ImageView(context)
                val p = ScreenUtils.dpToPxInt(dp = 20f)
                // Fixed 20dp height with wrapped width, and the image load targets that same
                // height.
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, p)
                layoutParams.marginEnd = ScreenUtils.dpToPxInt(dp = 2f)
                imageView.layoutParams = layoutParams
                imageView.loadAdaptiveImage(ImageSource.fullUrl(item[i].icon), targetHeight = p, scale = 1f)
                addView(imageView)
                currentCount++
            }
            i++
        }

    }

    fun setFixedSizeBadgeList(item: List<MyDecorationVo>?, maxCount: Int = 3) {
        if (item == null) {
            return
        }

        if (childCount > 0) {
            removeAllViews()
        }

        if (item.isEmpty()) {
            return
        }

        var currentCount = 0

        val list = item.size
        var i = 0
        while (i < list && currentCount < maxCount) {
            val mal = item[i]
            val type = mal.decorateType
            if (type == 6 && !mal.expireTime.isServerTimeAfter()) {
                val imageView = ImageView(context)
                val w = ScreenUtils.dpToPxInt(dp = 40f)
                val h = ScreenUtils.dpToPxInt(dp = 18f)
                // Unlike setBadgeList, both sides are fixed, so every badge takes the same 40x18dp
                // slot.
                val layoutParams = LayoutParams(w, h)
                layoutParams.marginEnd = ScreenUtils.dpToPxInt(dp = 2f)
                imageView.layoutParams = layoutParams
                imageView.loadAdaptiveImage(ImageSource.fullUrl(item[i].icon), targetHeight = h, scale = 1f)
                addView(imageView)
                currentCount++
            }
            i++
        }

    }
}
