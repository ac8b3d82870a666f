/*
 * Shows one tab of a ranking list: it reads a tab index, rank type and time type from its
 * arguments, asks HomeViewModel for a page of rank data, and renders the result. Each result
 * reaches handleLoadState through the rankList observer. The ext record fills the header views,
 * and the list is reshaped so the first three entries sit inside a single leading item, which
 * PageLoader then feeds to NewRankTabListAdapter. Loading starts on first visibility, on refresh
 * and on load-more, and always goes through reloadData with the page number PageLoader holds. Taps
 * route by rankType and are ignored whenever UserManager reports isSkipLogin.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseExtVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.ui.adapter.NewRankTabListAdapter
import com.hoho.home.vm.HomeViewModel
import com.hoho.net.ApiResult
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.image.ImageSource
import ui.state.PageLoader
import paging.PagingCallback
import res.R
import app.core.AppUtils as ScreenUtils
import app.ui.binding.DetailPageBinding

/**
 * 榜单列表页
 */
class NewRankListTabFragment : BaseTitleFragment<DetailPageBinding>(),
    PagingCallback {

    /**
     * Created in onViewReady, so it is null before then, which is why every use goes through a
     * safe call.
     */
    var adapter: NewRankTabListAdapter? = null
    private var tabIndex = 0
    private var timeType: Int = 0
    /**
     * Only the values 1 and 2 change click handling, and 2 also makes this a charm ranking; any
     * other value makes taps do nothing.
     */
    private var rankType = 0
    /**
     * Set in onViewReady as rankType == 2; it picks the charm or wealth icon in the header and is
     * passed to the adapter.
     */
    var isCharmRank = false

    /**
     * svga动画缓存
     */
    val svgaCache = SvgaLruCache()
    /**
     * The list instance the adapter is built with; nothing else in this class writes to it.
     */
    private var rankDataList: MutableList<RankListDataVo> = mutableListOf()

    /**
     * 点击item的位置
     */
    private var clickPosition = 0

    companion object {

        /**
         * Stores the three ints in the arguments Bundle so onViewReady can read them back,
         * including after the system recreates the fragment.
         */
        fun newInstance(tabIndex: Int, timeType: Int, rankType: Int): NewRankListTabFragment {
            val fragment = NewRankListTabFragment()
            val args = Bundle().apply {
                putInt(TAB_INDEX_KEY, tabIndex)
                putInt(TIME_TYPE_KEY, timeType)
                putInt(RANK_TYPE_KEY, rankType)
            }
            fragment.arguments = args
            return fragment
        }

        private const val TAB_INDEX_KEY = "tabIndex"
        const val TIME_TYPE_KEY = "timeType"
        const val RANK_TYPE_KEY = "rankType"
    }

    private fun bindHeader(vo: PageResponseExtVo) {
        val rankValue = vo.rankValue
        binding.textEighth.setDrawableEnd(
            R.drawable.rank_value_icon,
            6
        )
        binding.textEighth.text = NumberFormatUtils.formatCountWithSuffix(rankValue.toLong())
        // 加载头像框
        AppUtils.loadMedia(
            vo.frame, binding.svgaFirst, svgaCache, false
        )
        // 加载头像
        binding.iconEleventh.loadCircleImageSafe(
            source = ImageSource.fromCachedUrl(vo.pic),
        )
        // 排名，未上榜显示 -
        binding.textNinth.text = if (vo.onRank) {
            // The position number is shown only when onRank is true; otherwise the header shows
            // "-".
            vo.seq
        } else {
            "-"
        }
        // 用户名
        binding.textFirst.text = vo.name
        // 魅力榜展示魅力图标，否则展示财富图标

        if (isCharmRank) {
            // Both branches load into the same view with an 18dp target width and scale 1.0; only
            // the source URL differs.
            binding.iconTwelfth.loadAdaptiveImage(
                ImageSource.fromCachedUrl(vo.charmIcon),
                targetWidth = ScreenUtils.instance.dpToPxRounded(18f), // 18dp
                scale = 1.0f    // 最大放大比例
            )
        } else {
            binding.iconTwelfth.loadAdaptiveImage(
                ImageSource.fromCachedUrl(vo.wealthIcon),
                targetWidth = ScreenUtils.instance.dpToPxRounded(18f), // 18dp
                scale = 1.0f    // 最大放大比例
            )
        }

    }


    /**
     * Example: a list of 5 puts indices 0 to 2 into dataTop and 3 to 4 into data, then a header
     * item holding dataTop is inserted at 0, giving 3 rows. A list of 2 gives one header row. An
     * empty list gives one bare header item with no topDataList. A null list leaves the rows
     * untouched and only the header views are bound.
     */
    private fun handleLoadState(result: ApiResult<PageResponseVo<List<RankListDataVo>>>) {
        result.dispatchPageResponseSingleWithDefaults(
            onSuccess = { pageData ->
                pageData?.ext?.let {
                    bindHeader(it)
                }
                val data = arrayListOf<RankListDataVo>()


                val pageDataList = pageData?.list
                // 前3条放入顶部列表，其余放入列表数据
                pageDataList?.let {
                    val dataTop = arrayListOf<RankListDataVo>()
                    if (pageDataList.size > 3) {
                        pageDataList.forEachIndexed { index, rankListDataVo ->
                            if (index >= 3) data.add(rankListDataVo) else dataTop.add(rankListDataVo)
                        }
                    } else {
                        pageDataList.forEach {
                            dataTop.add(it)
                        }

                    }
                    // The top entries travel inside one synthetic RankListDataVo of type
                    // LAYOUT_FIRST_ITEM rather than as separate rows.
                    if (dataTop.size > 0) {
                        val dataVo = RankListDataVo().apply {
                            topDataList = dataTop
                            typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                        }
                        data.add(0, dataVo)
                    }

                    // Reached only for an empty list; it adds a bare LAYOUT_FIRST_ITEM so the top
                    // layout is still shown.
                    if (data.size == 0) {
                        val dataVo = RankListDataVo().apply {
                            typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                        }
                        data.add(dataVo)
                    }
                    logDebug(
                        java.lang.StringBuilder().append("data-->").append(data.size).append("--dataTop-->")
                            .append(dataTop.size).toString()
                    )
                    if (dataTop.size != 0 && data.size == 0) {
                        loadService.showEmpty()
                    } else {
                        // 设置数据
                        loadService.setData(data, pageData?.pages ?: 0)
                    }
                }
            },
            onError = { code, msg ->
                loadService.showError()
            })


    }

    /**
     * 设置加载视图
     */
    private var loadService: PageLoader<RankListDataVo> = PageLoader()

    /**
     * Does nothing when isSkipLogin is true. A live entry opens its room with source 2, but only
     * when roomId is non-null; the elvis return skips the call otherwise. Other entries open the
     * personal center for the entry's id.
     */
    fun openRankTarget(rankData: RankListDataVo) {
        if (!UserManager.default.isSkipLogin()) {
            if (rankData.isLiveStatus) {
                AppRouter.LiveRouter.openLiveRoom(
                    source = 2,
                    roomId = rankData.roomId ?: return,
                )
            } else {
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(rankData.id)
            }

        } else {
            return
        }
    }

    /**
     * 榜单item点击
     */
    fun onRankItemClick(rankData: RankListDataVo) {
        // In both the anchor and non-anchor branches, rankType 1 opens the personal center unless
        // isSkipLogin is true. rankType 2 hands off to openRankTarget.
        if (rankType == 1) {
            if (AppUtils.isAnchorMode()) {
                if (UserManager.default.isSkipLogin()) return
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId = rankData.id)
            } else {
                if (UserManager.default.isSkipLogin()) return
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId = rankData.id)
            }
        } else if (rankType == 2) {
            openRankTarget(rankData)
        }
    }

    /**
     * The response comes back through the rankList observer set in onViewReady, not as a return
     * value. onRefresh and onFirstVisible adjust loadService before calling this, so the page read
     * here reflects those changes.
     */
    fun reloadData() {
        homeViewModel.requestRankList(loadService.currentPage, rankType, timeType)
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so each tab gets its own
     * HomeViewModel.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this)[HomeViewModel::class.java]
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // A missing Bundle or key both give 0, because Bundle.getInt returns 0 for an absent key.
        tabIndex = arguments?.getInt(TAB_INDEX_KEY) ?: 0
        rankType = arguments?.getInt(RANK_TYPE_KEY) ?: 0
        timeType = arguments?.getInt(TIME_TYPE_KEY) ?: 0
        // Must be set before the adapter is built below, because the adapter takes it as a
        // constructor argument.
        this.isCharmRank = rankType == 2
        // The fragment is the lifecycle owner, so results are delivered only while it is at least
        // started.
        homeViewModel.rankList.observe(this) {
            handleLoadState(it)
        }

        adapter = NewRankTabListAdapter(tabIndex, isCharmRank, rankDataList) { itemRankData ->

            if (rankType == 1) {
                // 判断当前身份
                if (AppUtils.isAnchorMode()) {
                    // 主播
                    if (UserManager.default.isSkipLogin()) return@NewRankTabListAdapter
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId = itemRankData.id)
                } else {
                    // 用户
                    if (UserManager.default.isSkipLogin()) return@NewRankTabListAdapter
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId = itemRankData.id)
                }

            } else if (rankType == 2) {
                openRankTarget(itemRankData)
            }
        }

        //绑定 adapter
        binding.recyclerView.apply {
            adapter = this@NewRankListTabFragment.adapter
            layoutManager = LinearLayoutManager(this@NewRankListTabFragment.context)
        }
        // This fragment is the PagingCallback passed as the load-more listener.
        adapter?.loadMoreModule?.loadMoreView = LoadMoreView()
        adapter?.loadMoreModule?.setOnLoadMoreListener(this)

        // Must follow adapter creation so PageLoader can drive both the adapter and the
        // multi-state view.
        loadService.attach(adapter, binding.multiStateView)
        adapter?.addChildClickViewIds(R.id.rank_item_content)
        // The position is saved in clickPosition before routing. rankType 1 needs a non-null id,
        // and rankType 2 needs a non-null item.
        adapter?.setOnItemChildClickListener { _, view, position ->
            clickPosition = position
            val data = adapter?.getItem(position)
            when (view.id) {
                R.id.rank_item_content -> {

                    when (rankType) {
                        1 -> {

                            if (AppUtils.isAnchorMode()) {
                                // 主播
                                data?.id?.let {
                                    if (!UserManager.default.isSkipLogin()) {
                                        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId = it)
                                    }
                                }
                            } else {
                                // 用户
                                data?.id?.let {
                                    if (!UserManager.default.isSkipLogin()) {
                                        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(userId = it)
                                    }
                                }
                            }


                        }

                        2,
                            -> {
                            data?.let {
                                openRankTarget(it)
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // PageLoader's state is reset before the request so the page sent is the one refresh
        // leaves.
        loadService.refresh()
        reloadData()

    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }


    /**
     * The first request waits until the tab is first shown, so tabs that are never opened load
     * nothing.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        loadService.resumeLoading()
        reloadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // PageLoader is released after super.onDestroy.
        loadService.release()
        clearLoadingView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailPageBinding {

        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        return DetailPageBinding.inflate(layoutInflater)
    }
}
