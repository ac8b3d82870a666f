/*
 * Shows one decorate category as a paged two-column grid. newInstance stores the type's name and
 * category id in the arguments, and onViewReady reads them back. onViewReady also wires the
 * adapter, the refresh layout and the PageLoader together. lazyAndroidxData subscribes to the view
 * model's list and hands each response to the pager. Every request goes through loadData, which
 * asks for the pager's current page, so the pager must be moved before each call: refresh and
 * first visibility reset it first, and load-more advances it first.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.binding3.RefreshListBinding4
import app.grid.GridSpacingDecoration
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.yy.me.ui.adapter.DecorateAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import ui.state.PageLoader

class StoreListFragment : BaseTitleFragment<RefreshListBinding4>() {
    val meViewModel: MeViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }
    private val pager = PageLoader<DecorateVo>()
    var typeName = ""
    var categoryId = 0

    companion object {

        fun newInstance(typeVo: DecorateTypeVo): StoreListFragment {
            val args = Bundle().apply {
                // These two keys must stay identical to the ones read in onViewReady, or the
                // fragment falls back to an empty name and category 0.
                putString("3As0E42DVmc=", typeVo.name)
                putInt("id_key", typeVo.categoryId)
            }
            val fragment = StoreListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding4 {
        return RefreshListBinding4.inflateAndAttach(inflater, container, false)
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        typeName = arguments?.getString("3As0E42DVmc=") ?: ""
        // Bundle.getInt already returns 0 for a missing key, so the elvis fallback only matters
        // when arguments itself is null.
        categoryId = arguments?.getInt("id_key") ?: 0
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        val spacing = ScreenUtils.dpToPxInt(context, 9f)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(2, spacing))
        val adapter = DecorateAdapter(childFragmentManager, typeName)
        adapter.loadMoreModule.loadMoreView = ItemViewProvider()
        // RecyclerView.Adapter.setHasStableIds throws once observers are registered, so it is only
        // switched on while the adapter is still unattached.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        // Results from lazyAndroidxData are passed to the pager, never straight to the adapter, so
        // this binding must exist before the first response arrives.
        pager.bind(adapter, stateView, binding.refreshLayout)
    }


    override fun usesBindingLayout() = true

    override fun lazyAndroidxData() {
        super.lazyAndroidxData()
        // Observing with the fragment as lifecycle owner; null vo fields are passed on to the
        // pager as null.
        meViewModel.getDecorateList().observe(this) {
            dispatchPageResponseSingleWithDefaults(it, { vo ->
                pager.onLoadSuccess(vo?.list, vo?.pages)
            }, { _, _ ->
                pager.onLoadFailed()
            })
        }

    }

    override fun onDestroy() {
        // Releasing the pager before super.onDestroy lets it drop its view references while the
        // fragment is still intact.
        pager.release()
        super.onDestroy()
    }

    override fun onFirstVisible() {
        pager.reset()
        loadData()
    }

    private fun loadData() {
        meViewModel.requestStoreDecorateList(categoryId, pager.currentPage())
    }

    private fun onRefresh() {
        pager.reset()
        loadData()
    }

    private fun onLoadMore() {
        // Advancing before loadData makes the request ask for the following page rather than
        // repeating the current one.
        pager.nextPage()
        loadData()
    }
}
