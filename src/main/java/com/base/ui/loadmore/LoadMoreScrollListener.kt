package com.base.ui.loadmore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls onLoadMore when a downward scroll reaches the adapter's last item (linear and grid lists). */
abstract class LoadMoreScrollListener(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.OnScrollListener() {
    open fun onLoadMore() = loadMore()
    open fun loadMore() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Each page is asked once: not again while it loads, nor past the last (the callers report each page's end).
        val pages = adapter as? LoadMoreAdapter<*, *>
        if (pages?.loadMoreState == LoadMoreAdapter.STATE_LOADING || pages?.hasMore == false) return
        if (dy > 0 && adapter.itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            pages?.loadMoreStart()
            onLoadMore()
        }
    }

    /** A finger's drag where the list goes no further (its end shown) asks too: the page that failed there is asked again. */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !recyclerView.canScrollVertically(1)) onScrolled(recyclerView, 0, 1)
    }
}
