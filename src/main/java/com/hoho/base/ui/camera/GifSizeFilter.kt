/*
 * Rejects GIF picks in the Matisse picker whose pixel bounds or byte size break the set limits,
 * and returns an IncapableCause that the picker shows as a message. The init block copies the
 * constructor arguments through setLimits, which can replace them later. filter reads the limits
 * again on each check.
 */
package com.hoho.base.ui.camera

import android.content.Context
import android.graphics.Point
import com.jalvedex.R
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils
import com.zhihu.matisse.filter.Filter

class GifSizeFilter(minWidth: Int, minHeight: Int, maxSize: Int) : Filter() {
    private var minWidth = 0
    private var minHeight = 0
    private var maxSize = 0
    override fun constraintTypes(): Set<MimeType>? {
        return object : HashSet<MimeType>() {
            init {
                add(MimeType.GIF)
            }
        }
    }

    /**
     * Items outside constraintTypes pass at once; for GIFs the bitmap bounds are read from the
     * content uri. For example, with limits 480, 480 and 5*1024*1024, a 400x600 GIF fails on
     * width, and so does any GIF over 5242880 bytes.
     */
    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        }
        val size: Point = PhotoMetadataUtils.getBitmapBound(context.contentResolver, item.getContentUri())
        return if (size.x < minWidth ||
            size.y < minHeight ||
            item.size > maxSize
        ) {
            IncapableCause(
                1,
                context.getString(
                    R.string.size_filter_error,
                    minWidth,
                    PhotoMetadataUtils.e(maxSize).toString()
                )
            )
        } else null
    }

    fun setLimits(minWidth: Int, minHeight: Int, maxSize: Int) {
        this.minWidth = minWidth
        this.minHeight = minHeight
        this.maxSize = maxSize
    }

    init {
        setLimits(minWidth, minHeight, maxSize)
    }
}
