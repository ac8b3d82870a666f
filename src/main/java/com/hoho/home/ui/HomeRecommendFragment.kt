/*
 * Shows recommended users in a two-column grid with pull-to-refresh and paging. PageLoader holds
 * the page number and is bound to the adapter, the state view and the refresh layout. Requests go
 * through HomeViewModel.requestHomeAnchorRecommend with the loader's page, and results come back
 * through the homeAnchorUsers observer, which hands them to the loader. The first page loads when
 * the fragment first becomes visible and on each refresh. Later pages come from the refresh
 * layout's load-more listener or from the PagingCallback loadMore, and both advance the page
 * before requesting.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import callback.PagingCallback
import com.hoho.base.ext.dispatchPageResponseWithDefaults
import com.hoho.base.ext.viewModel
import com.hoho.base.model.UserInfoVo
import com.hoho.base.utils.AppUtils
import com.hoho.home.ui.adapter.HomeHotRecommendAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding.RefreshListStatusBinding
import app.grid.GridSpacingDecoration
import ui.state.PageLoader
import app.log2.Logger
import app.core.AppUtils as DensityUtils

class HomeRecommendFragment : BaseTitleFragment<RefreshListStatusBinding>(),
    PagingCallback {

    private lateinit var homeHotRecommendAdapter: HomeHotRecommendAdapter
    private val loadMoreHelper = PageLoader<UserInfoVo>()
    private val homeViewModel by lazy {
        viewModel<HomeViewModel>()
    }

    private var recommendList: MutableList<UserInfoVo>? = ArrayList()


    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the call asks for the new page number.
            // loadMore below repeats the same two steps.
            loadMoreHelper.nextPage()
            homeViewModel.requestHomeAnchorRecommend(page = loadMoreHelper.page)
        }
        binding.recyclerView?.layoutManager = GridLayoutManager(context, 2)


        // These values are converted from dp to whole pixels: 5dp spacing between cells, plus a
        // 16dp end margin and a 12dp bottom margin for the decoration.
        val spacing = DensityUtils.dpToPxRounded(5f)
        val marginEnd = DensityUtils.dpToPxRounded(16f)
        val marginBottom = DensityUtils.dpToPxRounded(12f)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, spacing, marginEnd, marginBottom, isIncludeEdge = true)
        )

        homeHotRecommendAdapter = HomeHotRecommendAdapter(activity)
        binding.recyclerView?.adapter = homeHotRecommendAdapter
        loadMoreHelper.bind(homeHotRecommendAdapter, stateView, binding.refreshLayout)
        // Outside anchor mode the content gets a 45dp bottom margin. The layout params are cast to
        // FrameLayout.LayoutParams, changed, then set back so the new margin takes effect.
        if (!AppUtils.isAnchorMode()) {
            (binding.contentLayout.layoutParams as FrameLayout.LayoutParams).also {
                it.setMargins(
                    0,
                    0,
                    0,
                    DensityUtils.dpToPxRounded(45f)
                )
                binding.contentLayout.layoutParams = it
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListStatusBinding =
        RefreshListStatusBinding.inflate(layoutInflater)

    override fun lazyAndroidxData() {
        super.lazyAndroidxData()
        homeViewModel.homeAnchorUsers.observe(this, {
            // On success, the rows and page count go to the loader. On errors, and on client
            // errors only when the code is -100, the adapter's current rows are given back to the
            // loader, so the rows already shown stay in place.
            it.dispatchPageResponseWithDefaults(
                onSuccess = {
                    recommendList?.clear()
                    loadMoreHelper.setPageData(
                        rows = it?.list,
                        pageCount = it?.pages
                    )
                }, onError = { _, _ ->
                    loadMoreHelper.setData(homeHotRecommendAdapter.data)
                }, onClientError = { i, s ->
                    Logger.logInfo("$i:$s", "HomeRecommendFragment-----------------------------------")
                    if (i == -100) {
                        loadMoreHelper.setData(homeHotRecommendAdapter.data)
                    }

                }
            )
        })
    }

    override fun loadMore() {
        loadMoreHelper.nextPage()
        homeViewModel.requestHomeAnchorRecommend(loadMoreHelper.page)
    }

    fun finishRefreshing() {
        binding.refreshLayout?.finishRefresh()
    }

    override fun onFirstVisible() {
        loadFirstPage()
    }

    fun isLazyLoadEnabled(): Boolean = true

    companion object {
        fun create(): HomeRecommendFragment {
            return HomeRecommendFragment()
        }
    }

    /**
     * The loader is reset before the request, so both the first visible load and a pull-to-refresh
     * ask for the loader's starting page.
     */
    private fun loadFirstPage() {
        loadMoreHelper.reset()
        homeViewModel.requestHomeAnchorRecommend(loadMoreHelper.page)
    }
}
