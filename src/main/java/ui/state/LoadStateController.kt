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
    private var pageIndex = initialPage
    fun getPageIndex() = pageIndex

    fun onLoadFailed() {
        stateView?.viewState = 3
        adapter?.q0()?.D()
    }

    fun showError(error: Int) {
        stateView?.viewState = 3
        stateView?.setError(error)
        adapter?.q0()?.D()
    }

    fun getViewState(): Int? {
        return stateView?.viewState
    }

    fun attach(adapter: BaseQuickAdapter<T, BaseViewHolder>?, stateView: MultiStateView?) {
        this.adapter = adapter
        this.stateView = stateView
    }

    fun onDataLoaded(list: List<T>?, hasMore: Boolean, pageIndex: Int) {
        if (null == list || list.isEmpty()) {
            adapter?.q0()?.D()
            // Decided by the stored page index, not the argument. An empty result on a later page
            // leaves the view state unchanged.
            if (this.pageIndex == initialPage) {
                adapter?.v1(emptyList())
                stateView?.viewState = 2
            }
        } else {
            stateView?.viewState = 0
            if (this.pageIndex == initialPage) {//硬刷新
                adapter?.v1(list)
                if (hasMore) {
                    adapter?.q0()?.A()
                } else {
                    adapter?.q0()?.D()
                }
            } else {//更多
                if (hasMore) {
                    adapter?.q0()?.A()
                } else {
                    adapter?.q0()?.D()
                }
                adapter?.A(list)
            }
            //更多
            if (hasMore) this.pageIndex = pageIndex
        }
    }

    fun detach() {
        // Every call goes through a null check, so after detach the methods only touch pageIndex.
        stateView = null
        adapter = null
    }

    /**
     * Needed before reloading from the start; otherwise results take the later-page branches.
     */
    fun resetPageIndex() {
        pageIndex = initialPage
    }

    fun setViewState(viewState: Int) {
        stateView?.viewState = viewState
    }

    fun onMoreDataLoaded(list: List<T>?, pageCount: Int) {
        if (null == list || list.isEmpty()) {
            adapter?.q0()?.D()
            if (pageIndex == initialPage) {
                adapter?.v1(emptyList())
                stateView?.viewState = 2
            }
        } else {
            stateView?.viewState = 0
            if (pageIndex == initialPage) {
                adapter?.v1(list)
                if (pageIndex < pageCount) {
                    adapter?.q0()?.A()
                } else {
                    adapter?.q0()?.D()
                }
            } else {
                if (pageIndex < pageCount) {
                    adapter?.q0()?.A()
                } else {
                    adapter?.q0()?.D()
                }
                adapter?.A(list)
            }
            // Advances only on non-empty results. Example: with pageCount 3, pages 1 and 2 take
            // the A() branch and page 3 takes D().
            pageIndex++
        }
    }
}
