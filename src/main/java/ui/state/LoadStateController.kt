/*
 * Keeps a paged list's adapter and its MultiStateView in step with load results. attach stores
 * both references, and detach clears them. Each result goes to onDataLoaded or onMoreDataLoaded.
 * That call chooses between replacing the list (when pageIndex equals the initial page) and
 * appending to it, sets the view state, and tells the load-more module whether more can follow.
 * pageIndex is the shared state here: call resetPageIndex before a refresh so the next result
 * takes the replace path.
 */
package ui.state

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.layout.MultiStateView

/**
 * 加载状态控制器
 */
class LoadStateController<T> {
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    private var stateView: MultiStateView? = null

    private val initialPage = 1
    /**
     * The accessors get their own JVM names so the generated getter does not clash with the
     * explicit getPageIndex() on the JVM.
     */
    @get:JvmName("pageIndexValue") @set:JvmName("pageIndexAssign") var pageIndex = initialPage
    fun getPageIndex() = pageIndex

    fun onLoadFailed() {
        stateView?.viewState = 3
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Same as onLoadFailed, but also passes the error code to the state view.
     */
    fun showError(error: Int) {
        stateView?.viewState = 3
        stateView?.setError(error)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun getViewState(): Int? {
        return stateView?.viewState
    }

    fun attach(adapter: BaseQuickAdapter<T, BaseViewHolder>?, stateView: MultiStateView?) {
        this.adapter = adapter
        this.stateView = stateView
    }

    /**
     * The first-page check reads the stored pageIndex, not the argument. The argument is only
     * stored when the list is non-empty and hasMore is true. An empty result on a later page only
     * ends load-more and keeps the items already shown.
     */
    fun onDataLoaded(list: List<T>?, hasMore: Boolean, pageIndex: Int) {
        if (null == list || list.isEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd()
            if (this.pageIndex == initialPage) {
                adapter?.setList(emptyList())
                stateView?.viewState = 2
            }
        } else {
            stateView?.viewState = 0
            if (this.pageIndex == initialPage) {//硬刷新
                adapter?.setList(list)
                if (hasMore) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
            } else {//更多
                if (hasMore) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
                adapter?.addData(list)
            }
            //更多
            if (hasMore) this.pageIndex = pageIndex
        }
    }

    /**
     * After this, every call is a no-op through the safe calls until attach is called again.
     */
    fun detach() {
        stateView = null
        adapter = null
    }

    fun resetPageIndex() {
        pageIndex = initialPage
    }

    fun setViewState(viewState: Int) {
        stateView?.viewState = viewState
    }

    fun setData(list: List<T>?, pageCount: Int) = onMoreDataLoaded(list, pageCount)

    /**
     * Advances pageIndex by itself instead of taking it from the caller. More pages remain while
     * pageIndex < pageCount before the increment. With pageCount 3: page 1 gives complete, page 2
     * gives complete, page 3 gives end.
     */
    fun onMoreDataLoaded(list: List<T>?, pageCount: Int) {
        if (null == list || list.isEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd()
            if (pageIndex == initialPage) {
                adapter?.setList(emptyList())
                stateView?.viewState = 2
            }
        } else {
            stateView?.viewState = 0
            if (pageIndex == initialPage) {
                adapter?.setList(list)
                if (pageIndex < pageCount) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
            } else {
                if (pageIndex < pageCount) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
                adapter?.addData(list)
            }
            // Still runs after the last page, so with pageCount 3 pageIndex ends at 4.
            pageIndex++
        }
    }
}
