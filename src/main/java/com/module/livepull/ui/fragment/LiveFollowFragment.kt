/*
 * Shows live rooms on a follow page, using either a recommendation list with header views or a
 * paged follow list, as chosen by a flag in each server response. onFirstVisible starts the first
 * request through loadData, which asks the view model for the page index of whichever
 * LoadStateController is active. The observer set up in onLazyLoad finishes any refresh, reads the
 * flag into isFollowList, switches visible views and hands the rows or the error to the matching
 * controller. isFollowList and isRefreshing are shared between the refresh, load-more and observer
 * paths, so each request uses the list chosen by the previous response.
 */
package com.module.livepull.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RefreshListBinding
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.yy.im.util.JsonUtils
import com.module.live.model.LiveHomeVo
import com.module.live.ui.adapter.LiveFollowRecommendAdapter
import com.module.live.ui.adapter.LiveListAdapter
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.R
import ui.state.LoadStateController

@Route(path = "/live/userFollow")
class LiveFollowFragment : BaseTitleFragment<RefreshListBinding>(){

    private val viewModel: LiveViewModel by lazy { LiveViewModel() }
    private var isRefreshing = false

    private var isFollowList = true // true: 推荐 false: 关注

    private val recommendAdapter by lazy { LiveFollowRecommendAdapter() }
    private val followLoadMoreHelper by lazy { LoadStateController<LiveHomeVo>() }
    private val recommendLoadMoreHelper by lazy { LoadStateController<LiveHomeVo>() }

    /**
     * Receives clicks on actionButton; while it is null those clicks do nothing.
     */
    private var listener: RetryListener? = null

    interface RetryListener {
        fun onRetry5()
    }

    fun setListener(listener: RetryListener) {
        this.listener = listener
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    private lateinit var listAdapter: LiveListAdapter

    private var spanCount = 0
    private var itemSpacing = 0


    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        bindStateView(binding.multiStateView)
        listAdapter = LiveListAdapter(spanCount, itemSpacing)

        recommendLoadMoreHelper.attach(recommendAdapter, stateView)
        followLoadMoreHelper.attach(listAdapter, stateView)

        binding.secondList.adapter = recommendAdapter
        binding.listView.adapter = listAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            // Only the active list's page index is reset, so the other controller keeps its
            // position.
            if (isFollowList) recommendLoadMoreHelper.resetPageIndex()
            else followLoadMoreHelper.resetPageIndex()
            loadData()

        }

        binding.actionButton.setOnClickListener {
            listener?.onRetry5()
        }

        recommendAdapter.setOnItemClickListener { _, _, position ->
            if (UserManager.getDefault().isSkipLogin()) return@setOnItemClickListener
            val item = recommendAdapter.getItem(position)
            // The whole adapter list is serialized as ext alongside the current page index; a null
            // roomId becomes 0L.
            AppRouter.LiveRouter.openLiveRoom(
                source = 2,
                roomId = item.roomId ?: 0L,
                ext = JsonUtils.toJson(recommendAdapter.data).orEmpty(),
                pageIndex = recommendLoadMoreHelper.pageIndex
                    )
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            if (UserManager.getDefault().isSkipLogin()) return@setOnItemClickListener
            val item = listAdapter.getItem(position) as LiveHomeVo
            // Same as the recommendation handler, but it also passes listLocation = 1 and takes
            // its page index from the follow controller.
            AppRouter.LiveRouter.openLiveRoom(
                source = 2,
                roomId = item.roomId ?: 0L,
                ext = JsonUtils.toJson(listAdapter.data).orEmpty(),
                pageIndex = followLoadMoreHelper.pageIndex,
                listLocation = 1
            )
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        // Only the follow list pages further; the recommendation list loads through refresh or the
        // first request.
        recommendAdapter.loadMoreModule.isEnableLoadMore = false
    }

    override fun onLazyLoad() {

        viewModel.getMainLiveFollowLiveData().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            dispatchResultWithDefaults(result, {

                // A missing ext or random field yields false and selects the follow list, e.g. ext
                // = null shows listView and hides the recommendation views.
                isFollowList = it?.ext?.random ?: false

                showContentState(isFollowList)

                if (isFollowList) {
                    // A null pages value falls back to 1.
                    recommendLoadMoreHelper.onMoreDataLoaded(
                        it?.list, it?.pages ?: 1
                    )
                } else {
                    followLoadMoreHelper.onMoreDataLoaded(
                        it?.list, it?.pages ?: 1
                    )
                }

                // Recommend list in view state 2: hide the extra views
                if (isFollowList) {
                    if (recommendLoadMoreHelper.getViewState() == 2) {
                        hideExtraViews()
                    }
                }
            }, onError = { code, msg ->

                if (isFollowList) {
                    recommendLoadMoreHelper.showError(R.layout.layout_state_error)
                } else {
                    followLoadMoreHelper.showError(R.layout.layout_state_error)
                }

            })


        }


    }

    override fun onFirstVisible() {
        if (!UserManager.getDefault().isSkipLogin()) {
            loadData()
        } else {
            // No request is made in skip-login mode; the error layout is shown directly.
            if (isFollowList) {
                recommendLoadMoreHelper.showError(R.layout.layout_state_error)
            } else {
                followLoadMoreHelper.showError(R.layout.layout_state_error)
            }
        }

    }

    private fun addSpacingDecoration(mRecyclerView: RecyclerView, showEdge: Boolean) {
        val mHorizontalSpacing = AppUtils.dpToPxRounded(5f)
        val mRowSpacing = AppUtils.dpToPxRounded(8f)
        val includeTop = if (showEdge) AppUtils.dpToPxRounded(5f) else 0
        mRecyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 2,
                spacing = mHorizontalSpacing,
                topSpacing = includeTop,
                bottomSpacing = mRowSpacing,
                isIncludeEdge = true
            )
        )
    }

    private fun loadData() {
        if (!isRefreshing) {
            // Pull-to-refresh skips state 1, and isRefreshing is cleared right after so that the
            // next first load or load-more sets it again.
            stateView?.setViewState(1)
        }
        isRefreshing = false
        // Before any response isFollowList is still true, so the first request uses the
        // recommendation controller's page index.
        viewModel.getMainLiveFollow(if (isFollowList) {
            recommendLoadMoreHelper.pageIndex
        } else {
            followLoadMoreHelper.pageIndex
        })

        if (UserManager.getDefault().isSkipLogin()) return
    }

    // 控制内容状态
    private fun showContentState(isFollowList: Boolean) {
        if (isFollowList) {
            // 展示
            binding.listView.visibility = View.GONE
            // actionButton is left untouched here; only hideExtraViews changes it.
            binding.secondList.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.listView.visibility = View.VISIBLE
            // This also hides actionButton along with the recommendation list and its header
            // views.
            hideExtraViews()
        }

    }

    // 隐藏
    private fun hideExtraViews() {
        binding.secondList.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
    }

    companion object {
        /**
         * Returns a new instance without arguments; the fragment's state comes from its first
         * response.
         */
        fun create(): LiveFollowFragment {
            return LiveFollowFragment()
        }
    }
}
