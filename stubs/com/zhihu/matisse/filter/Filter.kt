// Stands in for Matisse's (com.zhihu.matisse.filter) Filter: a rule that can refuse a picked item.
package com.zhihu.matisse.filter

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

abstract class Filter {
    abstract fun constraintTypes(): Set<MimeType>?

    abstract fun filter(context: Context, item: Item): IncapableCause?

    /** Whether this filter applies to the item's MIME type. */
    fun needFiltering(context: Context, item: Item): Boolean =
        constraintTypes()?.any { it.mimeTypeName == item.mimeType } == true
}
