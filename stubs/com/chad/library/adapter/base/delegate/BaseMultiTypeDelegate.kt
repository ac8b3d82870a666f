// Stands in for BRVAH 3.x BaseMultiTypeDelegate: maps a position to a view type, and a view type to a layout.
package com.chad.library.adapter.base.delegate

import android.util.SparseIntArray

abstract class BaseMultiTypeDelegate<T> {
    private val layouts = SparseIntArray()

    abstract fun getItemType(data: List<T>, position: Int): Int

    fun addItemType(type: Int, layoutResId: Int): BaseMultiTypeDelegate<T> {
        layouts.put(type, layoutResId)
        return this
    }

    fun getLayoutId(viewType: Int): Int {
        val layoutId = layouts.get(viewType, -1)
        require(layoutId != -1) { "ViewType: $viewType found layoutResId，please use addItemType() first!" }
        return layoutId
    }
}
