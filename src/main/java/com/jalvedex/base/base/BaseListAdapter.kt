/*
 * Base for BaseQuickAdapter lists that page through the load-more module. Each adapter gets the
 * same kind of footer view at construction, and addLoadStateListener hands the caller's paging
 * callback to that module.
 */
package com.jalvedex.base.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvedex.base.ui.widget.LoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener as PagingCallback

abstract class BaseListAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int, data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule {

    init {
        // Shared load-more footer for every list
        loadMoreModule.loadMoreView = LoadMoreView()
    }

    fun addLoadStateListener(listener: PagingCallback?) {
        loadMoreModule.setOnLoadMoreListener(listener)
    }
}
