/*
 * Shows a paged gift-income list for a target id from the intent, with a header holding a diamond
 * total. Pull-to-refresh and retry both go through reloadData, which refreshes the pager and
 * requests the page it then reports. onLoadMore advances the pager and requests the following
 * page. Every response arrives through the observed giftListPage and reaches onInitDataState,
 * which either updates the header and feeds the pager or marks the load as failed.
 */
package com.module.livePush.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding6.RefreshListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchPageResponseWithDefaults
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.net.ApiResult
import com.module.live.model.LiveGiftListVo
import com.module.live.ui.adapter.LiveGiftListAdapter
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import paging.PagingCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import resources.R
import ui.state.PageLoader
import com.hoho.base.other.PageResponseVo

private val RefreshListBinding.recyclerView get() = list
private val RefreshListBinding.tvIncome get() = header

/**
 * 直播的礼物收益页面
 */
@Route(path = "/anchor/present")
class PresentIncomeActivity : BaseViewBindingActivity<RefreshListBinding>(), PagingCallback {

    /**
     * Lazily obtained from ViewModelProviders, so it is created on first access and held by the
     * activity's ViewModelStore.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    override fun usesBindingLayout() = true

    private val pager = PageLoader<LiveGiftListVo>()

    private var targetId: Long = 0


    override fun createBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun initView(bundle: Bundle?) {
        setSupportActionBar(getString(R.string.present_income)).setTitleBackgroundColor(
            ResourceUtils.getColor(R.color.title_background)

        )

        // A null intent and a missing extra both give 0.
        targetId = intent?.getLongExtra("id_key", 0) ?: 0

        // The refresh layout's own load-more is turned off, so this screen can only page forward
        // through onLoadMore.
        getBinding().refreshLayout.setEnableLoadMore(false)

        getBinding().refreshLayout.setOnRefreshListener {

            onRefreshEvent(it)

        }

        getBinding().recyclerView.layoutManager = LinearLayoutManager(this)

        presentIncomeAdapter = LiveGiftListAdapter()
        getBinding().recyclerView.adapter = presentIncomeAdapter

        // The activity itself listens for the adapter's load state, through its PagingCallback
        // implementation.
        presentIncomeAdapter.addLoadStateListener(this)

        pager.bind(
            presentIncomeAdapter, getLoadingDecor(), getBinding().refreshLayout
        )
    }

    private fun onRefreshEvent(it: RefreshLayout) {

        reloadData()

    }

    /**
     * The qualified super call picks the base activity's onRefresh explicitly, not an
     * implementation from PagingCallback.
     */
    override fun onRefresh() = super<BaseViewBindingActivity>.onRefresh()

    override fun onRetry() {
       reloadData()
    }

    /**
     * pager.refresh must run before the request, because the request reads pager.page.
     */
    private fun reloadData(){
        pager?.refresh()
        liveViewModel.requestLiveGiftList(targetId, pager.page)
    }

    /**
     * loadMore advances the pager first, so pager.page already names the next page when the
     * request is sent.
     */
    override fun onLoadMore() {
        pager.loadMore()
        liveViewModel.requestLiveGiftList(targetId, pager.page)
    }

    private lateinit var presentIncomeAdapter: LiveGiftListAdapter

    override fun initData() {
        super.initData()
        liveViewModel.giftListPage.observe(this, ::onInitDataState)

        reloadData()
    }

    private fun onInitDataState(result: ApiResult<PageResponseVo<List<LiveGiftListVo>>>) {
        // The header is set before the pager gets the page. A missing ext or diamond is formatted
        // as 0.
        result.dispatchPageResponseWithDefaults({ vo ->
            getBinding().tvIncome.text =
                NumberFormatUtils.formatCountWithSuffix(vo?.ext?.diamond?:0)

            pager.onPageLoaded(vo?.list, vo?.pages)

        },{_,_->

            pager.onLoadFailed()

        })


    }
}
