/*
 * Shows voice party rooms for one tag as a two-column grid, loaded page by page through
 * VoiceViewModel with pull-to-refresh and the adapter's load-more footer. Requests go out from
 * loadPage, and the observers registered in initData feed the results back into applyPageResult,
 * which also moves the page counter forward. On tag "0", a full-width banner placeholder row is
 * inserted at adapter index 4 once the first page has at least four rooms. Long-pressing a room
 * reveals block buttons; a successful block removes that row and keeps the placeholder at index 4.
 */
package com.module.livepull.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvedex.R
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RefreshListBinding2
import com.hoho.base.utils.AppUtils
import app.grid.GridSpacingDecoration
import app.core.AppUtils as DensityUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.observeSafely
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.ToastUtils
import com.module.live.model.LiveHomeVo
import com.module.live.ui.adapter.VoicePartyListAdapterV2
import com.module.live.vm.VoiceViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import com.scwang.smart.refresh.layout.api.RefreshLayout

// 语音房房间列表：按标签分页加载，第4个位置插入轮播
@Route(path = "/live/homeParty/List")
class MainPartyListFragment : BaseTitleFragment<RefreshListBinding2>() {

    /**
     * A single instance shared by the three observers in initData and by every request method, so
     * responses arrive on the LiveData that initData observes.
     */
    private val mViewModel: VoiceViewModel by lazy { VoiceViewModel() }
    /**
     * Next page to request. Reset to firstPage on refresh, and advanced in applyPageResult only
     * when a page returns rooms.
     */
    private var page: Int = 1
    private val firstPage: Int = 1
    private var tagId: String? = null
    private var adapter: VoicePartyListAdapterV2? = null
    /**
     * Row whose block button was tapped last; the block-success observer removes this index. It
     * stays -1 until the first tap.
     */
    private var clickedPosition: Int = -1

    private var layoutManager: GridLayoutManager? = null
    /**
     * Cached banner list. It stays null until a non-empty response arrives; this decides whether a
     * first page fetches banners or inserts the placeholder at once, and how wide index 4 is.
     */
    private var banners: List<LiveListBannerVo>? = null
    /**
     * Placeholder row, found again by identity (===) rather than by content.
     */
    private var bannerItem: LiveHomeVo? = null


    companion object {
        const val TAG_ID = "tagId"
        /**
         * The tag is stored under TAG_ID and read back in onViewReady before the first load.
         */
        fun newInstance(tagId: String): MainPartyListFragment {
            val fragment = MainPartyListFragment()
            val args = Bundle()
            args.putString(TAG_ID, tagId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun usesBindingLayout(): Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding2 {

        // Inflates with the fragment's own layoutInflater; the passed inflater and container are
        // not used.
        return RefreshListBinding2.inflate( layoutInflater)
    }

    override fun initData() {
        // The refresh spinner stops on every outcome. A successful page goes to applyPageResult,
        // using 1 as the page count when none is returned; a failure shows the failed state.
        mViewModel.getHomeRoomsData().observeSafely(this) { result ->
            binding.refreshLayout.finishRefresh()
            result.dispatchPageResponseSingleWithDefaults({
                applyPageResult( it?.list , it?.pages ?: 1)
            }, { _, _ ->
                showLoadFailed()
            })
        }

        // 添加加入黑名单的观察者
        mViewModel.getFollowBlack().observe(this) { result ->
            result.dispatchResult(
                onSuccess = {
                    adapter?.removeAt(clickedPosition)
                    adapter?.let { partyAdapter ->
                        // 轮播占位项保持在第4个位置
                        if (clickedPosition < 4 && partyAdapter.data.size > 4 && partyAdapter.data[3] === bannerItem) {
                            // Example: the banner sits at index 4 and the row at index 1 is
                            // removed, so the banner slides to index 3; swapping it with index 4
                            // restores it to index 4. The size > 4 check ensures a row exists to
                            // swap with.
                            java.util.Collections.swap(partyAdapter.data, 3, 4)
                            partyAdapter.notifyItemMoved(4, 3)
                        }
                    }
                    dismissDialog()
                },
                onError = { _, errorMsg ->
                    ToastUtils.showToast(errorMsg)
                    dismissDialog()
                },
                onLoading = {
                    showLoadingDialog()
                }
            )
        }

        // Only a non-empty list is cached and inserted. An empty or null result leaves banners
        // null, so the next first page requests banners again.
        mViewModel.getLiveBanners().observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults(
                onSuccess = { data ->
                    if (data != null && data.size > 0) {
                        banners = data
                        setupBannerList(data)
                    }
                }
            )
        }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // Read before onFirstVisible uses it for the first request.
        tagId = arguments?.getString(TAG_ID)
        bindStateView(binding.stateView)

        adapter = VoicePartyListAdapterV2(lifecycle)
        // Two columns. The span lookup that widens the banner is installed only once banners
        // arrive.
        layoutManager = GridLayoutManager(context, 2).apply {
            recycleChildrenOnDetach = true
        }
        binding.recyclerView.layoutManager = layoutManager
        // No horizontal gap and a 5dp top gap between rows.
        val horizontalSpace = DensityUtil.dp2px(0.0f)
        val verticalSpace = DensityUtil.dp2px(5.0f)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2,
                horizontalSpace,
                topSpacing = verticalSpace,
                isIncludeEdge = true
            )
        )
        binding.recyclerView.adapter = adapter

        // The refresh layout's own load-more is off; paging runs through the adapter's
        // loadMoreModule listener below instead.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        adapter?.apply {
            loadMoreModule.loadMoreView = LoadMoreView()
            setOnItemClickListener { baseAdapter, view, position ->
                handleItemClick(this, baseAdapter, view, position)
            }
            setOnItemLongClickListener {  baseAdapter, view, position ->
                handleItemLongClick(this, baseAdapter, view, position)
            }
            // These ids must be registered, or taps on the block buttons never reach
            // handleChildClick.
            addChildClickViewIds(R.id.btnBlack, R.id.btnCancelBlack)
            setOnItemChildClickListener { baseAdapter, view, position ->
                handleChildClick(this, baseAdapter, view, position)
            }
            loadMoreModule.setOnLoadMoreListener {
                // Requests the current page value, which applyPageResult has already advanced past
                // the last loaded page.
                onRetryLoadMore()
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposeVisibleItems()
                }
            }
        })
    }

    /**
     * The first load waits until the fragment is first visible and starts from page 1.
     */
    override fun onFirstVisible() {
        loadPage(page, tagId)
    }

    /**
     * 滚动停止后，刷新屏幕上可见的、带动效标签或封面框类型为2的房间项
     */
    private fun exposeVisibleItems() {
        // Collects positions whose views have any area on screen, then redraws rooms with an
        // effect tag image (tagEffectType 2) or a type-2 cover frame. notifyItemChanged passes
        // payload true.
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val visibleRect = Rect()
            val visibleItems = mutableListOf<Int>()
            for (position in firstVisible..lastVisible) {
                val view = layoutManager.findViewByPosition(position)
                view?.getGlobalVisibleRect(visibleRect)?.let {
                    if (it) {
                        visibleItems.add(position)
                    }
                }
            }


            visibleItems.forEach { position ->
                if ((adapter?.data?.size ?: 0) > position) {
                    // Index 4 is skipped on every tab, whether or not a placeholder sits there.
                    if (position == 4){//轮巡广告位
                        return@forEach
                    }
                    val item = adapter?.getItem(position)
                    var isChanged = false
                    if (item?.tagImage != null && item.tagEffectType == 2) {
                        isChanged = true
                    } else if (item?.coverFrameType != null && item.coverFrameType == 2) {
                        // 封面框类型为2时也需要刷新
                        isChanged = true
                    }
                    if (isChanged) {
                        adapter?.notifyItemChanged(position, true)
                    }
                }
            }

        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to firstPage makes applyPageResult replace the list instead of appending.
        page = firstPage
        loadPage(page, tagId)
    }

    fun scrollToTopOrRefresh() {
        // Can be called from outside before the view exists, so it returns until the binding is
        // ready.
        if (!isBindingInitialized()) return
        if (adapter?.data?.isEmpty() == true){
            // With an empty list there is nothing to scroll, so it reloads the first page
            // directly. Otherwise autoRefresh triggers the listener that calls onRefresh.
            binding.stateView.setViewState(1)
            page = firstPage
            loadPage(page, tagId)
        }else{
            binding.recyclerView.smoothScrollToPosition(0)
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun loadPage(page: Int, tagId: String?) {
        binding.stateView.setViewState(1)
        mViewModel.requestHomeRooms(page, tagId = tagId)
    }

    private fun onRetryLoadMore() {
        loadPage(page, tagId)
    }

    override fun showLoadFailed() {
        binding.stateView.setViewState(3)
        // Ending load-more stops the footer from requesting the same page again after a failure.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Example with pages = 3: a first page of 10 rooms replaces the list, leaves load-more open
     * and sets page to 2. Page 3 appends its rooms, ends load-more and sets page to 4. An empty
     * later page ends load-more but keeps the list and leaves page unchanged.
     */
    private fun applyPageResult(data: List<LiveHomeVo>?, pages: Int) {
        binding.stateView.setViewState(0)
        if (data.isNullOrEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd()
            if (page == firstPage) {
                adapter?.setList(emptyList())
                binding.stateView.setViewState(2)
            }
        } else {
            if (page == firstPage) {
                adapter?.setList(data)
                if (page < pages) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }

                // The placeholder goes in right away only when banners are already cached.
                // Otherwise it is added later by setupBannerList, once the banner observer
                // receives data.
                if (data.size >= 4 && tagId == "0") {
                    // 在第4个位置插入轮播占位项
                    if (banners == null) {
                        mViewModel.requestBanner(7)
                    } else {
                        // Each first-page load makes a new placeholder and repoints bannerItem to
                        // it. The span lookup installed earlier stays on the layout manager.
                        adapter?.addData(4, LiveHomeVo().also { bannerItem = it })
                    }
                }
            } else {
                if (page < pages) {
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
                adapter?.addData(data)
            }
            page++
        }
    }

    /**
     * 设置轮播
     */
    private fun setupBannerList(data: List<LiveListBannerVo>) {
        val currentData = adapter?.data
        // Needs at least four rooms so that index 4 directly follows them.
        if (currentData.isNullOrEmpty() || currentData.size < 4) {
            return
        }

        // 插入轮播占位数据并设置轮播内容
        adapter?.addData(4, LiveHomeVo().also { bannerItem = it })
        // The adapter receives the tag and banners for the placeholder row.
        adapter?.setBannerData(tagId,data)

        // 更新 SpanSizeLookup
        layoutManager?.spanSizeLookup = createSpanSizeLookup()

        // Logs the banner exposure event each time the placeholder is inserted from fresh banner
        // data.
        AppUtils.onEvent("banner_middle_exposure")
    }

    /**
     * 创建 SpanSizeLookup
     */
    private fun createSpanSizeLookup() = object : GridLayoutManager.SpanSizeLookup() {
        // Index 4 spans both columns once banners exist, and is a single cell while banners is
        // null. Other indexes inside the data span one column, and anything past the data, such as
        // the load-more footer, spans two. Example: 11 data items give the footer at index 11 a
        // span of 2.
        override fun getSpanSize(position: Int): Int {
            if (position == 4){
                if (banners == null) {
                    return 1
                }
            }else if (position < (adapter?.data?.size ?: 0)) {
                return 1
            }
            return 2
        }
    }

    private fun handleItemClick(voiceAdapter: VoicePartyListAdapterV2,  adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserManager.getDefault().isAppLogin()) {
            AppRouter.toLogin()
        } else {
            // A row without a roomId, such as the placeholder, opens nothing.
            voiceAdapter.getItem(position)?.roomId
                ?.let { AppRouter.LiveRouter.openLiveRoom(roomId = it) }
        }
    }


    private fun handleItemLongClick(adapter: VoicePartyListAdapterV2, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
            // 长按显示隐藏用户
            val stringList = adapter.data
            // Setting showBlack and redrawing reveals the block buttons. Returning true consumes
            // the long press.
            val bean = stringList[position] as LiveHomeVo?
            if (bean != null) {
                bean.showBlack = true
            }
            adapter.notifyItemChanged(position)

            return true
    }

    private fun handleChildClick(adapter: VoicePartyListAdapterV2, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
            when (view.id) {
                R.id.btnBlack -> {
                    // 加入黑名单功能
                    clickedPosition = position
                    data?.let { data ->
                        data.userId?.let {
                            mViewModel.requestBlack(it, true)
                        }
                    }
                }
                R.id.btnCancelBlack -> {
                    // 取消显示拉黑操作
                    val stringList = adapter.data
                    val bean = stringList[position] as LiveHomeVo?
                    if (bean != null) {
                        bean.showBlack = false
                    }
                    // Refers to the same adapter instance that is passed in as the parameter.
                    this.adapter?.notifyItemChanged(position)
                }
            }
    }

}
