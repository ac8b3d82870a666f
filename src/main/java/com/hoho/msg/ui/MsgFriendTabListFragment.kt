/*
 * Shows one paged list of users inside a tab of the message screen, and pageType picks friends,
 * fans or followers (1, 2 or 3). Requests go through the activity-scoped FriendShipViewModel.
 * Results come back through the matching LiveData into applyResult, which fills the adapter and
 * sets the page counter used by the next load-more. onCreate takes pageType from the newInstance
 * arguments and restores it, with page, from saved state. Row taps are routed by pageType and the
 * row's relation data to chat, a live room, a follow request or SkipUI.videoCall.
 */
package com.hoho.msg.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResponseWithDefaults
import com.hoho.base.model.SearchUserVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.LazyLoadFragment
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.msg.R
import com.hoho.msg.ui.adapter.SearchUserAdapter2
import com.hoho.msg.vm.FriendShipViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.im.chat.model.ChatVo
import com.jalvedex.base.utils.SkipUI
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** 消息页的好友关系 Tab 列表，pageType 决定加载哪一类列表。 */
class MsgFriendTabListFragment: LazyLoadFragment() {
    /**
     * Scoped to the hosting activity, so every tab fragment in it shares one view model, including
     * followResult and tabIndex.
     */
    private val friendShipViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(FriendShipViewModel::class.java)
    }
    private lateinit var rv_msg_friend_list: RecyclerView
    private lateinit var MsgRefreshLayout: SmartRefreshLayout
    private lateinit var friendAdapter: SearchUserAdapter2
    /**
     * Next page to request on load-more; it is set only from a successful non-empty response, as
     * that response's pageNum plus one.
     */
    private var page = 1
    /**
     * 1 is friends, 2 fans, 3 followers; any other value neither requests nor observes a list.
     */
    private var pageType = 1

    override fun onPrimaryAction() {
        super.onPrimaryAction()
        // Uses the stored page, which can be above 1 after a state restore, rather than always
        // starting from the first page.
        requestList(pageType, page)
    }

    override fun initView2() {
        friendAdapter.viewMode = pageType
        // Only the LiveData matching this tab is observed, so list results for other tabs never
        // reach this fragment.
        when (pageType) {
            1 -> friendShipViewModel.friendsList.observe(this) { applyResult(it) }
            2 -> friendShipViewModel.fansList.observe(this) { applyResult(it) }
            3 -> friendShipViewModel.followersList.observe(this) { applyResult(it) }
        }
        friendShipViewModel.followResult.observe(this) { result ->
            result.dispatchResponseWithDefaults({ _, _ -> }, { _, _, _ ->
                when (friendShipViewModel.tabIndex.value ?: 1) {
                    1 -> {

                    }

                    2 -> {
                        ToastUtils.showResSafely(R.string.tips_follow_ok)
                    }

                    3 -> {
                        ToastUtils.showResSafely(R.string.tips_friend_ok)
                    }
                }
            })
        }
        // Any relation change posted under this bus key reloads the first page.
        LiveDataBus.getDefault().with("search_page_update_relation_type", Int::class.java).observe(this) {
            loadData()
        }
    }

    override fun loadData() {
        requestList(pageType, 1)
    }

    override fun initView() {
        rv_msg_friend_list = mFragmentView.findViewById(R.id.rv_msg_friend_list)
        MsgRefreshLayout = mFragmentView.findViewById(R.id.MsgRefreshLayout)
        rv_msg_friend_list.layoutManager = LinearLayoutManager(context)
        friendAdapter = SearchUserAdapter2(requireContext())
        rv_msg_friend_list.adapter = friendAdapter
        MsgRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh asks for page 1 but leaves page unchanged until the response
                // arrives.
                requestList(pageType, 1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestList(pageType, page)
            }
        })
        friendAdapter.listener = (object : SearchUserAdapter2.SearchUserListener {
            override fun onCallUser(data: SearchUserVo) {
                openProfile(data)
            }

            override fun onUserAction(data: SearchUserVo, position: Int, vmType: Int) {
                when (pageType) {
                    1 -> openProfile(data)
                    // For fans, relationType 3 is routed by onlineStatus: 5 opens the live room, 1
                    // opens videoCall, and every other value opens chat. relationType 2 sends a
                    // follow request, and other relation types do nothing.
                    2 -> when (data.relationType) {
                        3 -> when (data.onlineStatus) {
                            1 -> openProfile(data)
                            2 -> AppRouter.openChat(ChatVo(data.nickName, data.userId))
                            5 -> AppRouter.LiveRouter.openLiveRoom(roomId = data.liveRoomId)
                            else -> AppRouter.openChat(ChatVo(data.nickName, data.userId))
                        }

                        2 -> if (!data.userId.isBlank()) {
                            friendShipViewModel.requestFollowOrNotAndRefreshAll(data.userId, true)
                        }
                    }

                    // For followers, a row that matches the anchor mode sends an unfollow (false)
                    // request when its id is not blank, and any other row opens videoCall.
                    3 -> when {
                        AppUtils.matchesAnchorMode(data.isAnchor()) -> {
                            if (!data.userId.isBlank()) {
                                friendShipViewModel.requestFollowOrNotAndRefreshAll(data.userId, false)
                            }
                        }

                        else -> openProfile(data)
                    }
                }
            }

            override fun onLiveRoomClick(liveRoomId: Long) {
                AppRouter.LiveRouter.openLiveRoom(roomId = liveRoomId)
            }

            override fun onProfileClick(data: SearchUserVo) {
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(data.userId)
            }
        })
    }

    private fun openProfile(vo: SearchUserVo) {
        // Passes the fixed values 2 and false along with the row's id, portrait, nick name and
        // online status.
        SkipUI.videoCall(activity, 2, vo.userId, vo.portrait, vo.nickName,
            vo.onlineStatus, false)
    }

    private fun buildRequestParams(pageNo: Int, type: Int): HashMap<String, Any> {
        return friendShipViewModel.buildParams(pageNo, type)
    }

    private fun requestList(type: Int, pageNo: Int) {
        when (type) {
            1 -> friendShipViewModel.requestFriendsList(buildRequestParams(pageNo, type))
            2 -> friendShipViewModel.requestFansList(buildRequestParams(pageNo, type))
            3 -> friendShipViewModel.requestFollowersList(buildRequestParams(pageNo, type))
        }
    }

    private fun applyResult(result: ApiResult<PageResponseVo<List<SearchUserVo>?>?>?) {
        val users = friendAdapter.users
        // Both indicators are stopped on every result, Loading included, so neither spinner keeps
        // running.
        MsgRefreshLayout.finishLoadMore()
        MsgRefreshLayout.finishRefresh()
        when (result) {
            is ApiResult.Loading -> {
                // The loading state shows only for a first page with nothing listed yet, so a
                // reload keeps the current rows visible.
                if (page == 1 && users.isEmpty()) onSecondaryAction()
            }

            is ApiResult.Success -> {
                // A null body ends here and leaves page unchanged.
                val data = result.data ?: return
                val reqPageNum = data.pageNum
                // 没有更多数据或本页为空时不再追加
                val noMore = data.isNoMoreData() || data.list!!.isEmpty()
                // Page 1 replaces the rows and later pages append them; a last or empty page
                // returns early, so page is not advanced.
                when (reqPageNum) {
                    1 -> {
                        if (noMore) {
                            onLoadMore()
                            return
                        }
                        onRefresh()
                        friendAdapter.replaceUsers(data.list)
                    }

                    else -> {
                        if (noMore) {
                            MsgRefreshLayout.setNoMoreData(true)
                            return
                        }
                        friendAdapter.addUsers(data.list)
                    }
                }
                // Taken from the response, not the request: a response with pageNum 2 makes the
                // next load-more ask for page 3.
                page = reqPageNum + 1
            }

            is ApiResult.Error -> {
                // A failure on the first page shows the empty state, while a failure on a later
                // page only stops load-more.
                if (page == 1) onEmptyAction() else MsgRefreshLayout.setNoMoreData(true)
            }
            else -> {}
        }
    }

    override fun getLayoutResId() = R.layout.fragment_msg_friend_tab_list
    override fun isInterceptBack() = true
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_page", page)
        outState.putInt("key_page_type", pageType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments set pageType first; a saved state then overrides both it and page, with each
        // defaulting to 1.
        arguments?.apply { pageType = getInt("key_page_type") }
        savedInstanceState ?: return
        page = savedInstanceState.getInt("key_page", 1)
        pageType = savedInstanceState.getInt("key_page_type", 1)
    }

    companion object {
        /**
         * Stores type under the same key that onCreate reads from both the arguments and the saved
         * state.
         */
        fun newInstance(type: Int): MsgFriendTabListFragment {
            val fragment = MsgFriendTabListFragment()
            val bundle = Bundle()
            bundle.putInt("key_page_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
