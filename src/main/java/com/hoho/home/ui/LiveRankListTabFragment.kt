/*
 * Shows one paged ranking list, with a header row for the current user's own entry. onViewReady
 * reads the arguments written by newInstance, builds the adapter and starts observing
 * homeViewModel.rankList. From then on, loadRankData asks the view model for pageLoader's current
 * page. Each response is fed back through the observer: the header is bound from ext, the list is
 * reshaped so the top three entries share one row, and the result goes to pageLoader. onLoadMore
 * and onRefresh move pageLoader's page before requesting, so the request always carries the
 * updated page.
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
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.PageResponseExtVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.ui.adapter.LiveRankTabListAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding.ListPageBinding
import app.core.AppUtils as DisplayUtils
import res.R
import app.image.ImageSource
import listener.PagingCallback
import ui.state.PageLoader

class LiveRankListTabFragment : BaseTitleFragment<ListPageBinding>(), PagingCallback {

    var adapter: LiveRankTabListAdapter? = null
    /**
     * True only when rankPosition is 2. It picks the charm icon in the header and is passed to the
     * adapter when the adapter is built.
     */
    var isCharmRank: Boolean = false

    private var keyPosition: Int? = 0
    /**
     * Holds null instead of 0 so the ranking request carries no user id when none was given.
     */
    private var userId: Long? = null
    private var isRole: Boolean = false
    private var rankPosition: Int? = 0

    /**
     * Backing list handed to the adapter at construction; pageLoader fills the adapter after
     * attach.
     */
    private var rankDataList: MutableList<RankListDataVo> = arrayListOf()

    private var clickedPosition = 0

    private val homeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    /**
     * Tracks the page number and, once attached, pushes pages and error state to the adapter and
     * multiStateView.
     */
    private var pageLoader: PageLoader<RankListDataVo> = PageLoader()

    /**
     * Cache passed to loadMedia for the header's frame animation.
     */
    val svgaCache = SvgaLruCache()

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // getInt yields 0 when the key is absent. isCharmRank must be set here, before the adapter
        // below is constructed with it.
        rankPosition = arguments?.getInt("rankPosition") ?: 0
        isCharmRank = rankPosition == 2

        homeViewModel.rankList.observe(this) { result ->
            result.dispatchPageResponseSingleWithDefaults({
                // A null success body submits nothing, so the list keeps its previous state.
                if (it != null) {
                    it.ext?.let { bindRankHeader(it) }

                    val adapterData = mutableListOf<RankListDataVo>()
                    it.list?.let { rawData ->
                        val topDataList = arrayListOf<RankListDataVo>().apply {
                            // With 5 entries, indexes 0 to 2 go to topDataList and 3 to 4 stay as
                            // rows. With 3 or fewer, every entry goes to topDataList and no plain
                            // rows remain.
                            if (rawData.size > 3) {
                                rawData.forEachIndexed { index, dataItem ->
                                    if (index < 3) {
                                        add(dataItem)
                                    } else {
                                        adapterData.add(dataItem)
                                    }
                                }
                            } else {
                                rawData.forEach { dataItem ->
                                    add(dataItem)
                                }
                            }
                        }

                        // Prepends one synthetic item typed LAYOUT_FIRST_ITEM that carries the top
                        // entries. For 5 entries the adapter gets 3 rows: the grouped item plus
                        // two.
                        if (topDataList.size > 0) {
                            adapterData.add(
                                0,
                                RankListDataVo().apply {
                                    this.topDataList = topDataList
                                    this.typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                                })
                        }
                    }
                    pageLoader.submitPage(adapterData, it.pages)
                }
            }, { _, _ ->
                pageLoader.showError()
            })
        }

        // A tap opens the personal center only on rankPosition 1, and only when isSkipLogin is
        // false. The anchor and user branches behave the same.
        adapter = LiveRankTabListAdapter(isCharmRank, rankDataList) { item ->

            if (rankPosition != null && rankPosition == 1) {
                if (AppUtils.isAnchorMode()) { // 主播模式
                    if (!UserManager.getDefault().isSkipLogin()) {
                        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.id)
                    }
                } else { // 用户模式
                    if (!UserManager.getDefault().isSkipLogin()) {
                        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.id)
                    }
                }
            }
        }

        // These keys must match the ones newInstance writes.
        keyPosition = arguments?.getInt("key_position") ?: 0
        userId = arguments?.getLong("id_key")
        isRole = arguments?.getBoolean("is_role") ?: false

        // Both a missing key and newInstance's default give 0, so 0 is treated as no user.
        if (userId == 0L) {
            userId = null;
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Scrolling to the end calls this fragment's onLoadMore.
        adapter?.loadMoreModule?.apply {
            loadMoreView = LoadMoreView()
            setOnLoadMoreListener(this@LiveRankListTabFragment)
        }
        // Must run after the adapter exists so pageLoader has a target.
        pageLoader.attach(adapter, binding.multiStateView)
        adapter?.addChildClickViewIds(R.id.iv_rank_head)
        // Avatar taps follow the same rule as row taps, but do nothing when the item or its id is
        // null.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            clickedPosition = position
            val item = this.adapter?.getItem(position)
            when (view.id) {
                R.id.iv_rank_head -> {
                    if (rankPosition != null && rankPosition == 1) {
                        if (AppUtils.isAnchorMode()) { // 主播模式

                            item?.id?.let {
                                if (!UserManager.getDefault().isSkipLogin()) {
                                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(it)
                                }
                            }

                        } else { // 用户模式

                            item?.id?.let {
                                if (!UserManager.getDefault().isSkipLogin()) {
                                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        bindStateView(binding.multiStateView)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
        // Inflates without the container, so the binding root is not attached to a parent here.
        return ListPageBinding.inflate(layoutInflater)
    }

    /**
     * 懒加载/首次显示时请求数据
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        // The first request waits until the fragment is first shown and uses pageLoader's starting
        // page.
        loadRankData()
    }

    /**
     * 真正的请求方法，也可在其他生命周期中调用以刷新数据
     */
    fun loadRankData() {
        // Missing positions fall back to 0; userId may be null.
        homeViewModel.requestRanking(
            pageLoader.getPage(), rankPosition ?: 0, keyPosition ?: 0, userId
        )
    }

    /**
     * Fills the header from the response's ext block, which belongs to the requesting user.
     */
    private fun bindRankHeader(result: PageResponseExtVo) {
        binding.textFourth.setDrawableEnd(R.drawable.ic_rank_value, 5)
        binding.textFourth.text =
            NumberFormatUtils.formatCountWithSuffix(result.rankValue.toLong())

        AppUtils.loadMedia(result.frame, binding.svgaImageView, svgaCache, false)

        binding.iconFirst.loadThumbnailImage(
            ImageSource.fromCachedUrl(result.pic)
        )

        binding.textThird.text =
            if (result.onRank == true) result.seq else "-"

        binding.textFirst.text = result.name

        // Charm or wealth icon by tab, drawn 18dp tall at scale 1.
        val iconUrl = if (isCharmRank) result.charmIcon else result.wealthIcon
        binding.iconSecond.loadAdaptiveImage(
            ImageSource.fromCachedUrl(iconUrl),
            targetHeight = DisplayUtils.dpToPxRounded(18f), scale = 1.0f
        )
    }

    override fun onLoadMore() {
        // Advances the page first so the request asks for the next one.
        pageLoader.nextPage()
        loadRankData()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Resets pageLoader before requesting so the reload starts from its first page.
        pageLoader.refresh()
        loadRankData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases pageLoader when the fragment is destroyed.
        pageLoader.release()
        clearLoadingView()
    }

    companion object {
        /**
         * Same as newInstance, with all four values passed explicitly.
         */
        fun getInstance(keyPosition: Int, rankPosition: Int, userId: Long, isRole: Boolean) = newInstance(keyPosition, rankPosition, userId, isRole)

        fun newInstance(
            keyPosition: Int,
            rankPosition: Int,
            userId: Long = 0L,
            isRole: Boolean = false
        ): LiveRankListTabFragment {
            val fragment = LiveRankListTabFragment()
            val bundle = Bundle()
            bundle.putInt("key_position", keyPosition)
            bundle.putLong("id_key", userId)
            bundle.putBoolean("is_role", isRole)
            bundle.putInt("rankPosition", rankPosition)
            fragment.arguments = bundle
            return fragment
        }
    }
}
