package com.base.ui.loadmore

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter

/**
 * A list adapter that also keeps the state of paged loading: the pages' callers report each
 * page's end (more to come, no more, failed) and read [loadMoreState] / [hasMore].
 */
abstract class LoadMoreAdapter<T, H : BaseViewHolder2<in T>>(context: Context) : RecyclerAdapter<T, H>(context) {
    var loadMoreState = STATE_COMPLETE
        private set
    val hasMore: Boolean get() = loadMoreState != STATE_END

    fun setList(list: List<T>?) { loadMoreState = STATE_COMPLETE; setItems(list) }
    fun addList(list: List<T>?) = appendItems(list)
    fun addItems(list: List<T>?) = appendItems(list)
    fun loadMoreComplete() { loadMoreState = STATE_COMPLETE }
    fun loadMoreStart() { loadMoreState = STATE_LOADING }
    /** A first page (or a refresh) starts the paging afresh. */
    override fun setItems(dataList: List<T>?) { loadMoreComplete(); super.setItems(dataList) }
    fun reset() { clearItems(); loadMoreComplete() }
    fun loadMoreEnd() { loadMoreState = STATE_END }
    fun finishLoad() = loadMoreEnd()
    fun loadMoreFail() { loadMoreState = STATE_FAIL }
    fun loadMoreFailed() = loadMoreFail()
    fun loadFailed() = loadMoreFail()
    fun setNoMore() = loadMoreEnd()
    fun setHasMore() = loadMoreEnd()
    fun loadSucceeded() = loadMoreComplete()
    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) = bindItemViewHolder(viewHolder, position)
    open fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    companion object {
        const val STATE_COMPLETE = 0
        const val STATE_END = 1
        const val STATE_FAIL = 2
        const val STATE_LOADING = 3
    }
}
