/*
 * Shows a two-column grid of live rooms for the query string passed in through the router, loaded
 * page by page. initData injects the router extras, sizes the cells and wires up the adapter, the
 * refresh listener and the click handler; initViews then starts observing the view model and makes
 * the first request. Each request carries the current page. The single observer uses that same
 * page counter to decide whether a result replaces the list or is appended, so page must change
 * before requestData and is rolled back when a load-more fails.
 */
package com.module.livepull.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import binding.ActivityCountriesLiveBinding
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import app.ui.refresh.RefreshListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.getResizedUrl
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.DimenUtils
import com.hoho.yy.im.util.JsonUtils
import com.module.live.ui.adapter.LiveListAdapter
import com.module.live.vm.CountriesViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.tencent.bugly.crashreport.BuglyLog
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/live/countriesLive")
class CountriesLiveActivity : BaseViewBindingActivity<ActivityCountriesLiveBinding>() {
    companion object {
        const val TAG = "CountriesLiveActivity"
    }

    /**
     * Passed to the view model as the query and serialized into the room-open extras; while it is
     * null, requestData never sends a request.
     */
    @Autowired(name = "data")
    @JvmField
    var data: String? = null

    /**
     * Used only as the title bar text.
     */
    @Autowired(name = "data_1")
    @JvmField
    var data1: String? = null
    private var itemWidth = 0
    private var itemHeight = 0
    private var edgeOffset = 0
    private var edgeInset = 0
    private var adapter: LiveListAdapter? = null
    /**
     * 1-based page of the most recent request; it also decides isLoadMore, so it must be set
     * before requestData runs.
     */
    private var page = 1
    private val countriesViewModel by lazy {
        ViewModelProviders.of(this).get(CountriesViewModel::class.java)
    }

    /**
     *  observer livehomestate
     */
    private fun initObserve() {
        countriesViewModel.liveHomeState.observe(this, Observer {
            it.dispatchResultWithDefaults({
                // True only for a non-null empty list; a null list counts as not empty.
                val isEmpty = it?.list?.isEmpty() == true
                // A null hasNextPage counts as more pages to come, while an empty page ends
                // load-more with the no-more-data footer.
                finishLoading(it?.hasNextPage != false && !isEmpty)
                if (!isLoadMore) {
                    stateView?.setViewState(if (isEmpty) 2 else 0)
                }
                // Works on a copy, so removing duplicates does not alter the list held by the view
                // model.
                it?.list?.toMutableList()?.let { list ->
                    if (page > 1 && list.size > 0) {
                        // On later pages, drops rooms whose roomId is already in the adapter. If
                        // every room in the page is a duplicate, nothing is added, but
                        // finishLoading above has already run with the page's own flags.
                        adapter?.let { listAdapter ->
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (listAdapter.data.any { temp -> temp.roomId == next.roomId }) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    if (list.size > 0) {
                        // Requests thumbnails at two thirds of the cell size; for example, a
                        // 517-pixel cell asks for a 344-pixel image.
                        list.forEach { t ->
                            t.roomImage = getResizedUrl(t.roomImage,
                                (itemWidth / 1.5).toInt(),
                                (itemHeight / 1.5f).toInt()
                            ).toString()
                        }
                        // Page 1 replaces the whole list, which is how a pull-to-refresh clears
                        // old rows; later pages append.
                        if (isLoadMore) {
                            adapter?.addData(list)
                        } else {
                            adapter?.setNewInstance(list)
                        }
                    }
                }
            }, { code, msg ->
                BuglyLog.d(getLogTag(), "finishLoadMore--code:${code}--msg:${msg}")
                // On failure, the state view changes only when W() is empty, so rows already shown
                // stay visible. A failed page is asked for again by the next load-more.
                if (isLoadMore) page -= 1
                // Failure also stops a running refresh, so the header does not stay spinning.
                if (binding2.refreshLayout.isRefreshing) binding2.refreshLayout.finishRefresh(false)
                binding2.refreshLayout.finishLoadMore(false)
                if (adapter?.data?.isEmpty() == true) {
                    stateView?.setViewState(3)
                }
            })
        })
    }

    /**
     * Ends whichever animation is running. hasNextPage only matters for load-more, where false
     * switches the footer to its no-more-data state.
     */
    fun finishLoading(hasNextPage:Boolean = true){
        binding2.refreshLayout.apply {
            if (isRefreshing) {
                BuglyLog.d(getLogTag(), "onFinishRefresh--finishRefresh")
                finishRefresh()
            }
            if (isLoading) {
                if (hasNextPage) {
                    BuglyLog.d(getLogTag(), "onFinishRefresh--finishLoadMore")
                    finishLoadMore()
                } else {
                    BuglyLog.d(getLogTag(), "onFinishRefresh--finishLoadMoreWithNoMoreData")
                    finishLoadMoreWithNoMoreData()
                }
            }
        }
    }


    val isLoadMore: Boolean
        get() = page > 1

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        initTitleBar(data1)
        // Half the screen width minus 15dp. On a 1080-pixel screen at density 3, (1080 - 45) / 2 =
        // 517 after integer division.
        itemWidth = (ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(15f)) / 2
        itemHeight = ScreenUtils.getScaledHeight(itemWidth, 180, 180)
        edgeOffset = DimenUtils.dp2px(this, 55f)
        edgeInset = DimenUtils.dp2px(this, 18f)
        val linearLayoutManager = GridLayoutManager(this, 2)
        linearLayoutManager.setRecycleChildrenOnDetach(true)
        binding2.recyclerView.layoutManager = linearLayoutManager
        // Two columns with 5dp and 8dp gaps, including the outer edges.
        binding2.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2,
                AppUtils.dpToPxRounded(5f),
                AppUtils.dpToPxRounded(5f),
                AppUtils.dpToPxRounded(8f),
                isIncludeEdge = true
            )
        )
        adapter = LiveListAdapter(
            itemWidth,
            itemHeight,
            bottomMargin = edgeOffset,
            leftMargin = edgeInset,
            showTag = true
        )
        binding2.recyclerView.adapter = adapter
        adapter?.apply {
            setOnItemClickListener { _, _, position ->
                if (UserManager.getDefault().isSkipLogin) return@setOnItemClickListener
                // Stops any refresh or load animation still in progress before leaving the screen.
                finishLoading(true)
                val item = getItem(position)
                val dataJson = JsonUtils.toJson(data)
                BuglyLog.d(TAG, "\u6253\u5f00\u76f4\u64ad\u95f4")
                // Sends the current page so the room screen knows how far the list was paged.
                AppRouter.LiveRouter.openLiveRoom(
                    source = 2,
                    roomId = item.roomId ?: 0L,
                    ext = dataJson ?: "",
                    pageIndex = page
                )
            }
        }

        binding2.refreshLayout.setNestedScrollingEnabled(true)
        binding2.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onRefresh3()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    /**
     * Retries the page currently stored in page, not necessarily the first.
     */
    override fun onRetry() {
        super.onRetry()
        requestData()
    }

    override fun createBinding(): ActivityCountriesLiveBinding {
        return ActivityCountriesLiveBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    /**
     * Resetting to 1 makes the next result replace the list instead of appending to it.
     */
    fun onRefresh3() {
        page = 1
        requestData()
    }

    /**
     * Incremented before the request; the observer's failure branch subtracts it again.
     */
    fun loadMore() {
        page += 1
        requestData()
    }

    override fun initViews() {
        super.initViews()
        // The observer is registered before the first request so its result is not missed.
        initObserve()
        requestData()
    }

    private fun requestData() {
        data?.let {
            countriesViewModel.requestCountriesLiveList(page, it)
        }
    }
}
