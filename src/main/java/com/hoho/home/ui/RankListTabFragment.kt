/*
 * Shows one ranking list in a RecyclerView, fetched page by page through HomeViewModel, and lets
 * the user open a profile, start a chat or follow from a row. onViewReady reads the arguments set
 * by newInstance, builds the adapter, binds pageHelper to it and to the state view, and observes
 * rankList and followResult. onLazyLoad and onRefresh request the page that pageHelper reports.
 * Each page that arrives passes through setRankFields before pageHelper.loadSuccess takes it.
 * firstItem and followPosition are state shared between the request, the observers and the click
 * handler.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.base.BaseApp
import com.hoho.base.R as BaseR
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePushService
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.home.ui.adapter.RankListAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding.FrameListBinding
import listener.PagingCallback
import ui.state.PageLoader
import res.R

/**
 * 排行榜
 */
class RankListTabFragment : BaseTitleFragment<FrameListBinding>(), PagingCallback {
    companion object {
        /**
         * The four bundle keys written here must match the keys read in onViewReady; position is
         * later sent as timeType and rankPosition as rankType.
         */
        fun newInstance(
            position: Int,
            rankPosition: Int,
            roomId: Long = 0L,
            isRole: Boolean = false
        ): RankListTabFragment {
            val instance = RankListTabFragment()
            val bundle = Bundle()
            bundle.putInt("key_position", position)
            bundle.putLong("id_key", roomId)
            bundle.putBoolean("is_role", isRole)
            bundle.putInt("rankPosition", rankPosition)
            instance.arguments = bundle
            return instance
        }
    }

    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    private val liveService: ILivePushService by lazy {
        AppRouter.navigateToService(ILivePushService::class.java)
    }

    private var adapter: RankListAdapter? = null

    private var position: Int? = 0
    private var selectedPosition = 0
    private var followPosition = 0
    private var rankPosition: Int? = 0
    private var roomId: Long? = null
    var isRole = false
    private var rankList: MutableList<RankListDataVo> = mutableListOf()

    // 翻页辅助工具
    private var pageHelper: PageLoader<RankListDataVo> = PageLoader()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameListBinding {
        return FrameListBinding.inflate(layoutInflater)
    }

    /**
     * True while the next row tagged by setRankFields is still the list's first row; set on view
     * creation and on refresh, cleared once that row is tagged.
     */
    private var firstItem = true
    override fun onViewReady(rootView: View?, savedInstanceState: Bundle?) {
        firstItem = true
        position = arguments?.getInt("key_position") ?: 0
        roomId = arguments?.getLong("id_key")
        isRole = arguments?.getBoolean("is_role") ?: false
        // The default roomId of 0L becomes null, so requests carry no room id instead of 0.
        if (roomId == 0L) {
            roomId = null
        }
        rankPosition = arguments?.getInt("rankPosition") ?: 0
        //初始化adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter takes rankPosition and isRole from the arguments, so they must be read
        // before this line.
        adapter = RankListAdapter(rankPosition ?: 0, rankList, isRole)
        binding.recyclerView.adapter = adapter
        // Gives pageHelper the adapter and state view, so loadSuccess and loadFailed can update
        // the list and the empty, error and loading pages.
        pageHelper.bind(adapter, binding.stateView)

        // Load-more events come back to this fragment as its PagingCallback; if the adapter has no
        // loadMoreModule, nothing is registered.
        adapter?.loadMoreModule?.let {
            it.loadMoreView = LoadMoreView()
            it.setOnLoadMoreListener(this@RankListTabFragment)
        }
        // 绑定 空白页、错误页、加载中页 等的逻辑、点击事件
        bindStateView(binding.stateView)

        // A null payload becomes an empty list, and the page count is passed on as received,
        // possibly null.
        homeViewModel.rankList.observe(viewLifecycleOwner) { result ->
            result.dispatchPageResponseSingle(
                onSuccess = {
                    val list = it?.list ?: mutableListOf()
                    val applyList = setRankFields(list)
                    pageHelper.loadSuccess(applyList, it?.pages)
                },
                onError = { _, _ ->
                    pageHelper.loadFailed()
                }
            )
        }

        // The result is applied to the row at followPosition, the row whose follow request was
        // sent last.
        homeViewModel.followResult.observe(this) {
            // Only the success branch is handled; a null result leaves the row unchanged.
            it.dispatchResult(
                {
                    if (it != null) {
                        // The row's relationType is overwritten from the result, then only that
                        // row is redrawn.
                        val item =
                            adapter?.data?.get(followPosition) as RankListDataVo?
                        item?.relationType = it.relationType
                        adapter?.notifyItemChanged(followPosition)
                    }

                }
            )
        }

        adapter?.apply {
            addChildClickViewIds(R.id.im_header, R.id.tvRank)
            setOnItemChildClickListener { adapter, view, pos ->
                selectedPosition = pos
                //选中的item
                val currentItem = this.getItem(pos)
                when (view.id) {
                    R.id.im_header -> {
                        // Outside anchor mode a header tap opens a profile only when rankPosition
                        // is 2; in anchor mode only when it is 1. Both cases need a non-null id
                        // and a user who is not in skip-login state.
                        if (AppUtils.isAnchorMode()) {
                            if (rankPosition == 1 && currentItem?.id != null) {
                                if (!UserManager.default.isSkipLogin) {
                                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(currentItem?.id)
                                }

                            }
                        } else {
                            if (rankPosition == 2 && currentItem?.id != null) {
                                if (!UserManager.default.isSkipLogin) {
                                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(currentItem?.id)
                                }

                            }
                        }
                    }

                    R.id.tvRank -> {
                        // relationType 1 or 3 sends a chat event through the live service, 0 or 2
                        // sends a follow request, and any other value shows a toast. A null item
                        // also ends in the toast.
                        if (currentItem?.relationType == 1 || currentItem?.relationType == 3) {
                            currentItem?.id?.let {
                                liveService.sendLiveChatEvent(
                                    LiveChatEvent(2, it, currentItem.name),
                                    BaseApp.instance.currentActivity() as FragmentActivity
                                )
                            }
                        } else if (currentItem?.relationType == 0 || currentItem?.relationType == 2) {
                            // Here currentItem is non-null, because relationType matched 0 or 2. A
                            // null or blank id sends nothing and leaves followPosition as it was.
                            currentItem.apply {
                                val itemId = id
                                if (!itemId.isNullOrBlank()) {
                                    followPosition = pos
                                    homeViewModel.requestFollowOrNot(
                                        relationUserId = itemId,
                                        follow = true
                                    )
                                }
                            }

                        } else {
                            ToastUtils.showRes(BaseR.string.text_mine_official_follow_failed)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the page pageHelper currently holds, without resetting it; a null rankPosition or
     * position is sent as 0.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        homeViewModel.requestRanking(
            page = pageHelper.currentPage(),
            rankType = this.rankPosition ?: 0,
            timeType = this.position ?: 0,
            roomId = this.roomId
        )
    }

    override fun onRefresh() {
        // Resets paging first so the request asks for the first page. It also resets firstItem,
        // so the first refreshed row gets typeId 100 again.
        firstItem = true
        pageHelper.refresh()
        homeViewModel.requestRanking(
            page = pageHelper.currentPage(),
            rankType = this.rankPosition ?: 0,
            timeType = this.position ?: 0,
            roomId = this.roomId
        )
    }

    private val totalCount: Int
        get() = homeViewModel.tabIndex.value ?: 0
    private val onlineCount: Int
        get() = homeViewModel.pageIndex.value ?: 0

    /**
     * Resets pageHelper, then asks for online users on its first page.
     */
    override fun onFirstVisible() {
        pageHelper.reset()
        homeViewModel.requestHomeOnlineUser(
            page = pageHelper.currentPage()
        )
    }

    /**
     * Tags the items in place and returns the same list. Example: after a refresh, a page of 3
     * gives row 0 the first-item layout and rows 1 and 2 the data layout; the next page of 3 is
     * all data layout, because firstItem is now false. An empty page leaves firstItem true.
     */
    private fun setRankFields(list: List<RankListDataVo>): List<RankListDataVo> {
        for (i in list.indices) {
            val item = list[i]
            if (i == 0 && firstItem) {
                item.typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                item.roomId = roomId
                item.rankPosition = rankPosition
                firstItem = false
            } else {
                item.typeId = RankListDataVo.LAYOUT_DATA_ITEM
                item.roomId = roomId
                item.rankPosition = rankPosition
            }
        }
        return list
    }
}
