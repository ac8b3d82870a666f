/*
 * Shows a two-column grid of live rooms for one home tag, paging them in from LiveTagViewModel
 * and, for tag "0", inserting a full-width banner row at index AD_POSITION. Pull-to-refresh resets
 * the shared page counter and load-more increments it; both then call loadData, which picks the
 * country parameters. The homeRoomLiveData observer removes duplicate rooms by roomId, rewrites
 * cover URLs to a smaller size, and either replaces or appends the adapter data. Banner data
 * arrives through a separate LiveData, and the span lookup widens the banner slot once banners are
 * known. A long-press opens a per-item confirm/cancel overlay; confirm sends requestBlack, and
 * success removes the item while keeping the banner placeholder in place.
 */
package com.module.livepull.ui.fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RefreshRecyclerBinding
import app.ui.refresh.RefreshListener
import app.grid.GridSpacingDecoration
import app.log2.Logger
import app.core.AppUtils as DensityUtils
import res.R
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchLoadResult
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.getResizedUrl
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.observeSafely
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.util.JsonUtils
import com.module.live.model.LiveHomeVo
import com.module.live.ui.adapter.MainLiveListAdapter
import com.module.live.vm.LiveTagViewModel
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import com.tencent.bugly.crashreport.BuglyLog
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Build instances through newInstance so the tag argument exists; onAttach copies it into tag, and
 * without it every request is sent with a null homeTagId.
 */
class MainLiveListTagFragment : BaseTitleFragment<RefreshRecyclerBinding>() {

    private val mLiveTagViewModel by lazy {
        ViewModelProviders.of(this).get(LiveTagViewModel::class.java)
    }
    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }
    /**
     * Created directly rather than through ViewModelProviders; only requestBlack and its
     * followBlack result use it.
     */
    private val mViewModel: LiveViewModel by lazy { LiveViewModel() }
    private var adapter: MainLiveListAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * One-based page index shared by refresh, load-more and the result observer; isLoadMore is
     * simply page > 1.
     */
    private var page = 1
    private var tag: String? = null
    /**
     * Set when the overlay's confirm button is tapped, and read when followBlack succeeds to know
     * which row to remove.
     */
    private var clickedPosition = -1
    private var lastClickedPosition = -1
    /**
     * Cell width in pixels, e.g. a 1080 px screen with 15dp = 45 px gives (1080 - 45) / 2 = 517.
     */
    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * An empty string means no explicit country choice; lastSelectCountry holds the value used by
     * the most recent request so setSelectCountry can skip repeats.
     */
    private var selectCountry: String? = ""
    private var lastSelectCountry: String? = ""
    /**
     * Country code of the system's first locale, sent as recommendCountry when no country is
     * selected.
     */
    private var country: String? = null
    /**
     * Stays null until the banner LiveData delivers a non-empty list; its nullness decides whether
     * a first page requests banners or inserts the placeholder directly, and drives the span
     * lookup.
     */
    private var banners: List<LiveListBannerVo>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshRecyclerBinding {
        // The passed inflater and container are ignored, so the root is inflated without a parent.
        return RefreshRecyclerBinding.inflate(layoutInflater)
    }

    override fun onViewReady(root: View?, savedInstanceState: Bundle?) {
        super.onViewReady(root, savedInstanceState)
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        country = locales?.country
        itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPxRounded(15f)) / 2
        // itemHeight is derived from itemWidth with the 180 by 180 values passed in; both sizes
        // are used only to request resized cover images.
        itemHeight = ScreenUtils.getScaledHeight(itemWidth, 180, 180)
        initRecyclerView()
        binding.container.isNestedScrollingEnabled = true
        // Load-more advances the page before fetching; refresh resets it to 1, which also makes
        // the next result replace the list instead of appending.
        binding.container.setOnRefreshLoadMoreListener(object : RefreshListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                logDebug("LiveListRefresh--onLoadMore-->")
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                logDebug("LiveListRefresh--onRefresh-->")
                //下拉刷新
                reload()
            }
        })
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        Logger.logDebug("lazyAndroidxData------->$tag", LOG_TAG)
        initObserve()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            tag = it.getString(ARG_LIST_TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.logDebug("onDestroyView------->$tag", LOG_TAG)
    }

    private fun initObserve() {
        // On success, a non-null empty list forces hasNext to false, while a null list or a
        // missing hasNextPage counts as more pages. finishRefresh then closes whichever header or
        // footer is running, and the state view changes only for first-page results.
        mLiveTagViewModel.homeRoomLiveData.observeSafely(this) { resp ->
            resp.dispatchLoadResult(
                success = { info ->
                    val list: MutableList<LiveHomeVo>? = info?.list?.toMutableList()
                    val isLoadEmpty: Boolean = list != null && list.isEmpty()
                    val hasNext: Boolean = if (isLoadEmpty) false else info?.hasNextPage ?: true
                    finishRefresh(hasNext)
                    if (!isLoadMore()) stateView?.setViewState(if (isLoadEmpty) 2 else 0)
                    if (info != null) {
                        val list = info.list?.toMutableList()
                        if (list != null) {
                            // Later pages may repeat rooms already shown, so any incoming item
                            // whose roomId matches an adapter item is dropped; two null roomIds
                            // also compare equal. The nested loop costs incoming count times shown
                            // count comparisons.
                            if (page > 1 && list.size > 0 && adapter != null) {
                                // 创建一个列表来存储需要删除的元素
                                val itemsToRemove: MutableList<LiveHomeVo> = mutableListOf()
                                for (item in list) {
                                    adapter!!.data.forEach {
                                        if (it?.roomId == item.roomId) {
                                            itemsToRemove.add(item)
                                        }
                                    }
                                }
                                list.removeAll(itemsToRemove)
                            }
                            if (list.size > 0) {
                                for (item in list) {
                                    // Requests covers at two-thirds of the cell size, e.g. a 517
                                    // px width becomes (517 / 1.5).toInt() = 344.
                                    item.roomImage = getResizedUrl(item.roomImage,
                                        (itemWidth / 1.5).toInt(),
                                        (itemHeight / 1.5f).toInt()
                                    ).toString()
                                }
                                // Pages after the first are appended; the first page replaces the
                                // whole list, which also removes any earlier banner placeholder.
                                if (isLoadMore()) {
                                    adapter?.addData(list)
                                } else {
                                    adapter?.setList(list)
                                    // Only tag "0" with at least AD_POSITION rooms gets a banner
                                    // slot. If banners are still unknown they are requested and
                                    // the banner observer inserts the slot; otherwise an empty
                                    // LiveHomeVo is inserted at index 4 as the placeholder.
                                    if (list.size >= AD_POSITION && tag == "0") {
                                        //加载广告
                                        if (banners == null) {
                                            liveViewModel.requestBanner(7)
                                        } else {
                                            adapter?.addData(AD_POSITION, LiveHomeVo())
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                failed = { code, msg ->
                    BuglyLog.d(LOG_TAG, "finishLoadMore--code:$code--msg:$msg")
                    if (isLoadMore()) page--
                    if (binding.container.isRefreshing) binding.container.finishRefresh()
                    binding.container.finishLoadMore(false)
                    adapter?.data?.let {
                        // On failure, a load-more rolls page back so the next attempt fetches the
                        // same page, the footer finishes as failed, and the error state appears
                        // only when nothing is displayed.
                        if (it.isEmpty()) {
                            stateView?.setViewState(3)
                        }
                    }
                })
        }

        // On success the clicked row is removed. A removal before index AD_POSITION shifts the
        // placeholder, whose roomId is null, from index 4 to 3, so it is swapped back with its new
        // neighbour to stay fifth.
        mViewModel.followBlack.observe(this) { response ->
            response.dispatchResult(
                onSuccess = {
                    adapter?.removeAt(clickedPosition)
                    adapter?.data?.let { items ->
                        // 轮播占位项保持在第5个位置
                        if (clickedPosition < AD_POSITION && items.size > AD_POSITION && items[AD_POSITION - 1]?.roomId == null) {
                            // E.g. removing index 1 moves the placeholder to index 3; swapping 3
                            // and 4 returns it to index 4, and notifyItemMoved animates the same
                            // swap.
                            java.util.Collections.swap(items, AD_POSITION - 1, AD_POSITION)
                            adapter?.notifyItemMoved(AD_POSITION, AD_POSITION - 1)
                        }
                    }
                    dismissDialog()
                },
                onError = { _, msg ->
                    ToastUtils.showToast(msg)
                    dismissDialog()
                },
                onLoading = {
                    hideLoading()
                },
            )
        }
        // Only a non-empty list is stored and shown; null or empty results leave banners null, so
        // the next first page will request them again.
        liveViewModel.getLiveBanners().observe(this) { state ->
            state.dispatchResultWithClientError(onSuccess = { data ->
                data?.let {
                    if (it.size > 0) {
                        banners = it
                        showBanners(it)
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        layoutManager = GridLayoutManager(context, 2)
        // Children are recycled into the pool when the RecyclerView detaches from the window,
        // instead of being kept attached to the layout manager.
        layoutManager?.setRecycleChildrenOnDetach(true)
        binding.recyclerView.layoutManager = layoutManager
        val spanCount = 2
        // 设置水平间距
        val horizontalSpacing = DensityUtils.dpToPxRounded(0.0f)
        // 设置垂直间距5dp
        val verticalSpacing = DensityUtils.dpToPxRounded(5f)
        // Two spans with no horizontal gap and a 5dp top gap, edges included.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanCount, horizontalSpacing,
                topSpacing = verticalSpacing, isIncludeEdge = true
            )
        )

        adapter = MainLiveListAdapter(lifecycle)
        adapter!!.loadMoreModule?.loadMoreView = LoadMoreView()
        // This pool belongs to this fragment only and is not shared with other RecyclerViews.
        val viewPool = RecyclerView.RecycledViewPool()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setRecycledViewPool(viewPool)
        adapter?.run {
            addChildClickViewIds(R.id.black_confirm, R.id.black_cancel, R.id.live_item)
            addChildLongClickViewIds(R.id.live_item)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Records the position for the followBlack observer, then sends requestBlack
                    // with the item's userId; a null userId sends nothing.
                    R.id.black_confirm -> {
                        clickedPosition = position
                        val item = getItem(position)
                        enterLiveRoom(item?.userId, true)
                    }
                    R.id.black_cancel -> {
                        adapter?.data?.get(position)?.showBlack = false
                        adapter?.notifyItemChanged(position)
                    }
                    // Any running refresh or load-more is finished first. Skip-login users, or a
                    // null item, open nothing.
                    R.id.live_item -> {
                        BuglyLog.d(LOG_TAG, "首页列表打开直播间")
                        finishRefresh(true)
                        val item = getItem(position)
                        if (!UserManager.default.isSkipLogin && item != null) {
                            val temp: MutableList<LiveHomeVo>? =
                                if (tag == "0") {
                                    // For tag "0" the list is copied and index AD_POSITION is
                                    // removed when banners exist, so the serialized list passed to
                                    // the room holds rooms only; the current page is passed with
                                    // it.
                                    val dataCopy: MutableList<LiveHomeVo> = data.toMutableList() as MutableList<LiveHomeVo>
                                    if (banners != null && dataCopy.size > AD_POSITION) dataCopy.removeAt(AD_POSITION)
                                    dataCopy
                                } else {
                                    data as MutableList<LiveHomeVo>
                                }
                            // A null serialization result becomes an empty string.
                            val gson = JsonUtils.toJson(temp) ?: ""
                            AppRouter.LiveRouter.openLiveRoom(
                                roomType = 2,
                                roomId = item.roomId ?: 0L,
                                ext = gson,
                                pageIndex = page
                            )
                        }
                    }
                    else -> {}
                }
            }

            // Shows the overlay on the pressed row and returns true to consume the long-press.
            setOnItemChildLongClickListener { _, _, position ->
                val item = adapter?.getItem(position)
                adapter?.data?.get(position)?.showBlack = true
                adapter?.notifyItemChanged(position)
                true
            }
        }
        // Item views that animate tags are refreshed only after scrolling stops, not on every
        // frame.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // 当滚动停止时，刷新当前显示的视图
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyVisibleTagChanged()
                }
            }
        })
    }

    /**
     * The first fetch uses the default isSelectCountry = false, so the selected country is used if
     * one is set, else the recommended one.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        loadData()
    }

    override fun usesBindingLayout(): Boolean = true

    private fun isLoadMore(): Boolean = page > 1

    /**
     * Acts only on states that are actually running; with hasNext false the footer is marked as
     * having no more data instead of just closing.
     */
    private fun finishRefresh(hasNext: Boolean) {
        val container = binding.container
        if (container.isRefreshing) {
            BuglyLog.d(LOG_TAG, "MainLiveListTagFragment")
            container.finishRefresh()
        }
        //重置没有更多数据的原因
        if (container.isLoading) {
            if (hasNext) {
                BuglyLog.d(LOG_TAG, "onFinishRefresh--finishLoadMore")
                container.finishLoadMore()
            } else {
                BuglyLog.d(LOG_TAG, "onFinishRefresh--finishLoadMoreWithNoMoreData")
                container.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Compares with the last requested value, so e.g. "DE" after "DE" does nothing, while null
     * after "" counts as a change because != treats them as different, and triggers
     * applyCountry(null).
     */
    fun setSelectCountry(country: String?) {
        selectCountry = country
        if (country != lastSelectCountry) {
            applyCountry(country)
        }
    }

    /**
     * Always restarts at page 1. Null or empty clears the selection and falls back to the
     * recommended country; any other value becomes a country filter.
     */
    fun applyCountry(country: String?){
        page = 1
        if (country.isNullOrEmpty()) {
            selectCountry = ""
            loadData(false)
        } else {
            selectCountry = country
            loadData(true)
        }
    }

    private fun loadMore() {
        page++
        loadData()
    }

    private fun reload() {
        page = 1
        loadData()
    }

    /**
     * The true branch and the non-empty-selection branch send the same request; only an empty
     * selection with a false or null flag sends recommendCountry instead. lastSelectCountry is
     * updated after the request is issued.
     */
    private fun loadData(isSelectCountry: Boolean? = false) {
        Logger.logDebug(
            "isSelectCountry-->${isSelectCountry}-->$tag--mSelectCountry-->${selectCountry}::mRecommendCountry${country}",
            LOG_TAG
        )
        if (isSelectCountry == true) {
            mLiveTagViewModel.getHomeLiveRoom(page, homeTagId = tag, country = selectCountry)
        } else {
            if (selectCountry.isNullOrEmpty()) {
                mLiveTagViewModel.getHomeLiveRoom(page, homeTagId = tag, recommendCountry = country)
            } else {
                mLiveTagViewModel.getHomeLiveRoom(page, homeTagId = tag, country = selectCountry)
            }
        }
        lastSelectCountry = selectCountry
    }

    /**
     * Does nothing until the binding exists. An empty list shows state 1 and reloads directly;
     * otherwise autoRefresh is used on the layout.
     */
    fun reloadIfEmpty() {
        if (isBindingInitialized()) {
            val isEmpty = adapter?.data?.isEmpty() == true
            if (isEmpty) {
                stateView?.setViewState(1)
                reload()
            } else {
                binding.container.autoRefresh()
            }
        }
    }

    /**
     * Copies clickedPosition, then sends requestBlack only when liveRoomId is non-null.
     */
    private fun enterLiveRoom(liveRoomId: String?, firstMake: Boolean) {
        lastClickedPosition = clickedPosition
        liveRoomId?.let {
            mViewModel.requestBlack(
                liveRoomId,
                firstMake
            )
        }
    }

    /**
     * The placeholder is inserted only when at least AD_POSITION rooms are shown; with fewer,
     * banners stays stored and a later first page inserts it instead. The span lookup is installed
     * here, once banner data exists.
     */
    private fun showBanners(banners: List<LiveListBannerVo>) {
        val isEmpty: Boolean = adapter?.data?.isEmpty() != false
        if (!isEmpty && adapter?.data!!.size >= AD_POSITION) {
            adapter?.addData(AD_POSITION, LiveHomeVo())
            adapter?.setBannerData(tag,banners)
            layoutManager?.spanSizeLookup = createSpanSizeLookup()
            AppUtils.navigateWithUserId("banner_middle_exposure")
        }
    }

    /**
     * The span of position 4 is 2 only while banners is non-null: positions 0-3 fill two rows, 4
     * takes a full row, and 5 onward pair up again.
     */
    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //设置跨列变量，第五个item占两列的宽度
                return if (position == AD_POSITION && banners != null) {
                    2
                } else {
                    1
                }
            }
        }
    }

    // 刷新当前显示屏幕范围内的标签视图
    private fun notifyVisibleTagChanged() {
        // With no children the first and last positions are both -1, so findViewByPosition returns
        // null and nothing is added.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // 如果在 X 和 Y 轴方向上可见，则添加到可见位置列表
        val visiblePositions = mutableListOf<Int>().apply {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val itemView = layoutManager.findViewByPosition(i)
                // getGlobalVisibleRect is true when any part of the view is on screen.
                if (itemView?.getGlobalVisibleRect(Rect()) == true) {
                    add(i)
                }
            }
        }

        // 遍历可见位置列表，判断项目类型并刷新视图
        visiblePositions.forEach { itemPosition ->
            if (itemPosition < (adapter?.data?.size ?: 0)) {
                // 跳过广告位置的项目
                if (itemPosition != AD_POSITION) {
                    // A row is rebound when it has a tag image with tagEffectType 2, or when
                    // coverFrameType is 2; the non-null payload lets the adapter do a partial bind
                    // instead of a full rebind.
                    val item = adapter?.getItem(itemPosition) as LiveHomeVo?
                    // 判断项目是否显示标签或具有效果动画
                    val shouldRefreshView =
                        item?.tagImage != null && item.tagEffectType == 2 || item?.coverFrameType == 2
                    if (shouldRefreshView) {
                        adapter?.notifyItemChanged(itemPosition, true)
                    }
                }
            }
        }
    }
    companion object {
        const val LOG_TAG = "MainLiveListTagFragment"
        const val ARG_LIST_TAG = "ListTag"
        /**
         * Zero-based, so the banner is the fifth item.
         */
        const val AD_POSITION = 4
        fun newInstance(tag: String): MainLiveListTagFragment {
            val bundle = Bundle()
            bundle.putString(ARG_LIST_TAG, tag)
            val fragment = MainLiveListTagFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
