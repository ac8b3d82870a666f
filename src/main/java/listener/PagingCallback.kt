package listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * A paged list's callbacks: pull-to-refresh asks for the first page again, the adapter's load-more
 * footer (as its OnLoadMoreListener) for the next one. Each list overrides the ones it uses.
 */
interface PagingCallback : OnLoadMoreListener {
    override fun onLoadMore() = loadMore()

    fun loadMore() {}

    fun onRefresh() {}
}
