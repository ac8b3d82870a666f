package ui.state

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.layout.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Paged list loading for a BRVAH adapter: the page, the list and the state view go through
 * LoadStateController (pages from 1; a non-empty page moves the page on by itself, so the page to
 * request next is always the current one), and a bound pull-to-refresh layout is finished with
 * every result. The lists call the same steps under several names.
 */
class PageLoader<T> {
    private val controller = LoadStateController<T>()
    private var refreshLayout: RefreshLayout? = null

    @Suppress("UNCHECKED_CAST")
    fun bind(adapter: BaseQuickAdapter<T, *>?, stateView: Any?, refreshLayout: Any? = null) {
        controller.attach(adapter as BaseQuickAdapter<T, BaseViewHolder>?, stateView as? MultiStateView)
        this.refreshLayout = (refreshLayout ?: stateView) as? RefreshLayout
    }

    fun bindTo(adapter: BaseQuickAdapter<T, *>?, stateView: Any?) = bind(adapter, stateView)
    fun bindAdapter(adapter: BaseQuickAdapter<T, *>?, stateView: Any?) = bind(adapter, stateView)
    fun attach(adapter: BaseQuickAdapter<T, *>?, stateView: Any?, refreshLayout: Any? = null) = bind(adapter, stateView, refreshLayout)

    /** The page to request. */
    fun currentPage(): Int = controller.getPageIndex()
    val currentPage: Int get() = controller.getPageIndex()
    val page: Int get() = controller.getPageIndex()
    @JvmName("pageNumber") fun getPage(): Int = controller.getPageIndex()

    /** Before a load-more request: the last non-empty page has already moved the page on. */
    fun nextPage(): Int = controller.getPageIndex()
    fun loadMore(): Int = nextPage()

    /** Back to the first page, for a reload from the start. */
    fun reset() {
        controller.resetPageIndex()
        refreshLayout?.setNoMoreData(false)
    }

    fun resetPage() = reset()
    fun clearPage() = reset()
    fun refresh() = reset()

    /** Shows the loading state until the next result. */
    fun resumeLoading() = controller.setViewState(MultiStateView.STATE_LOADING)

    /** One page of rows arrived; pageCount is the number of pages there are. */
    fun setPageData(rows: List<T>?, pageCount: Int?) {
        val pages = pageCount ?: 0
        controller.onMoreDataLoaded(rows, pages)
        refreshLayout?.finishRefresh()
        if (rows.isNullOrEmpty() || controller.getPageIndex() > pages) refreshLayout?.finishLoadMoreWithNoMoreData()
        else refreshLayout?.finishLoadMore()
    }

    fun setData(rows: List<T>?, pageCount: Int?) = setPageData(rows, pageCount)
    fun setResult(rows: List<T>?, pageCount: Int?) = setPageData(rows, pageCount)
    fun submitPage(rows: List<T>?, pageCount: Int?) = setPageData(rows, pageCount)
    fun onPageLoaded(rows: List<T>?, pageCount: Int?) = setPageData(rows, pageCount)
    /** A whole list, the rows of page 1 (ListPager's submit): they replace the rows shown. */
    fun submit(rows: List<T>?, pageCount: Int?) { reset(); setPageData(rows, pageCount) }
    fun onLoadSuccess(rows: List<T>?, pageCount: Int?) = setPageData(rows, pageCount)
    fun loadSuccess(rows: List<T>?, pageCount: Int?) = setPageData(rows, pageCount)

    /** The request failed but the rows already shown stay: only the refresh ends. */
    fun setData(rows: List<T>?) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        controller.setViewState(if (rows.isNullOrEmpty()) MultiStateView.STATE_EMPTY else MultiStateView.STATE_NONE)
    }

    fun onLoadFailed() {
        controller.onLoadFailed()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    fun loadFailed() = onLoadFailed()
    fun loadError() = onLoadFailed()
    fun onLoadError() = onLoadFailed()
    fun showError() = onLoadFailed()

    fun showEmpty() {
        controller.setViewState(MultiStateView.STATE_EMPTY)
        refreshLayout?.finishRefresh()
    }

    fun release() {
        controller.detach()
        refreshLayout = null
    }
}
