/*
 * Deprecated paged grid of decorate items. Lazy loading builds a two-column adapter, links it to a
 * PageLoader and the state view, observes the decorate page result and requests the current page.
 * Refresh and first visibility reset the pager and request again. Item clicks keep at most one
 * item selected and report it to an optional DecorateListener.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import callback.PagingCallback
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.model.DecorateVo
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.yy.me.ui.adapter.DecorateAdapter2
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.core.AppUtils
import app.binding3.RefreshListBinding4
import app.grid.GridSpacingDecoration
import listener.DecorateListener
import ui.state.PageLoader

/**
 * 装饰
 * */
@Deprecated("升级到StoreListFragment")
class StoreFragment : BaseTitleFragment<RefreshListBinding4>(), PagingCallback {
    val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    companion object {
        const val KEY_POSITION = "key_position"
        /**
         * The position stored here is read back in lazyAndroidxData and decides the value
         * getSpanCount returns.
         */
        fun newInstance(position: Int): StoreFragment {
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var listener: DecorateListener? = null
    private var position: Int = 0
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding4 {
        return RefreshListBinding4.inflateAndAttach(inflater, container, false)
    }

    override fun lazyAndroidxData() {
        super.lazyAndroidxData()
        // A missing bundle or key both give 0.
        position = arguments?.getInt(KEY_POSITION) ?: 0
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2,
                AppUtils.dpToPxRounded(9F)
            )
        )
        val storeItemAdapter = DecorateAdapter2()
        storeItemAdapter.loadMoreModule.itemProvider = ItemViewProvider()
        // RecyclerView rejects setHasStableIds once an adapter has observers, so the flag is set
        // before the adapter is attached.
        if (!storeItemAdapter.hasObservers()) {
            storeItemAdapter.setHasStableIds(true)
        }
        binding.recyclerView.adapter = storeItemAdapter

        pager.attach(storeItemAdapter, stateView)
        storeItemAdapter.loadMoreModule.setOnLoadMoreListener(this)

        // Each page response fills the pager with its list and page count; any failure puts the
        // pager into its error state.
        meViewModel.getDecorateList2().observe(this@StoreFragment) {
            it.dispatchPageResponseSingleWithDefaults({ loadPage ->
                pager.setPageData(loadPage?.list, loadPage?.pages)
            }, { _, _ ->
                pager.loadError()
            })
        }

        // 请求数据
        meViewModel.requestDecorate(getSpanCount(), pager.page)

        // A local captured by the click lambda, so it persists across clicks but resets to -1
        // whenever lazyAndroidxData runs again.
        var lastClickPosition = -1
        storeItemAdapter.setOnItemClickListener { _adapter, view, position ->
            val item = storeItemAdapter.data[position]
            // Clicking an already selected item at the same position does nothing. At the same
            // position but unselected, the item is selected again. At a new position, every item
            // is cleared and only this one is selected.
            if (position == lastClickPosition) {
                if (item.isSelect) {
                    return@setOnItemClickListener
                } else {
                    item.isSelect = !item.isSelect
                }
            } else {
                storeItemAdapter.data.forEach { decorate ->
                    if (decorate.isSelect) {
                        decorate.isSelect = false
                    }
                }
                item.isSelect = true
            }
            lastClickPosition = position
            // Nothing is reported until setListener has been called.
            listener?.onDecorateSelected(item)
            storeItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Position 0 gives 2 and every other position gives 1; the value is the first argument of each
     * requestDecorate call.
     */
    private fun getSpanCount(): Int {
        return if (position == 0) {
            2
        } else {
            1
        }
    }

    fun setListener(listener: DecorateListener) {
        this.listener = listener
    }

    override fun onRefresh() {
        // Refresh resets the pager, while first visibility clears it; both then request the
        // pager's current page.
        pager.resetPage()
        meViewModel.requestDecorate(getSpanCount(), pager.page)
    }

    private var pager = PageLoader<DecorateVo>()
    override fun onFirstVisible() {
        pager.clearPage()
        meViewModel.requestDecorate(getSpanCount(), pager.page)
    }

    override fun shouldLazyLoad(): Boolean {
        return true
    }
}
