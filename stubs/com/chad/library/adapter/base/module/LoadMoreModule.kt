// Stands in for BRVAH 3.x LoadMoreModule / BaseLoadMoreModule: an adapter that implements LoadMoreModule gets a
// footer row that asks its OnLoadMoreListener for the next page when it is bound, and shows the
// loading / complete / fail / end states set by the caller.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

interface LoadMoreModule

open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    private var mLoadMoreListener: OnLoadMoreListener? = null
    private var isLoadEndMoreGone = false

    var loadMoreStatus = LoadMoreStatus.Complete
        private set

    var loadMoreView: BaseLoadMoreView = SimpleLoadMoreView()

    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            val has = hasLoadMoreView()
            if (had && !has) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
            else if (!had && has) {
                loadMoreStatus = LoadMoreStatus.Complete
                baseQuickAdapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        mLoadMoreListener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView(): Boolean {
        if (mLoadMoreListener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false
        return baseQuickAdapter.data.isNotEmpty()
    }

    /** The footer is the row after the last item. */
    private val loadMoreViewPosition: Int get() = baseQuickAdapter.data.size

    /** Called for every bound row: binding the footer while idle starts loading the next page. */
    internal fun autoLoadMore(position: Int) {
        if (!hasLoadMoreView()) return
        if (position < baseQuickAdapter.itemCount - 1) return
        if (loadMoreStatus != LoadMoreStatus.Complete) return
        loadMoreStatus = LoadMoreStatus.Loading
        val rv = runCatching { baseQuickAdapter.recyclerView }.getOrNull()
        if (rv != null) rv.post { mLoadMoreListener?.onLoadMore() } else mLoadMoreListener?.onLoadMore()
    }

    /** A tap on the footer after a failure (or while idle) retries. */
    internal fun onFooterClick() {
        if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) loadMoreToLoading()
    }

    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        mLoadMoreListener?.onLoadMore()
    }

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
        else baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    /** New data set on the adapter: the footer goes back to idle. */
    internal fun reset() {
        if (mLoadMoreListener != null) {
            isLoadEndMoreGone = false
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }
}
