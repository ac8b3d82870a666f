/*
 * Shows followed live entries that are offline in a paged, pull-to-refresh list. Pages are
 * requested from LiveViewModel using the LoadStateController's page index: first when the fragment
 * first becomes visible, then on adapter load-more, and on pull-to-refresh after the index is
 * reset. Responses arrive through the list observed in initData. They are handed to the
 * controller, which is attached to the adapter and the state view. When scrolling settles, or
 * after a layout pass with no movement, on-screen items whose cover frame type is 2 are
 * re-notified.
 */
package com.module.livepull.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.EmptyLayout
import com.module.live.model.LiveOfflineVo
import com.module.live.vm.LiveViewModel
import com.module.livepull.adapter.LiveOfflineAdapter
import com.jalvedex.base.base.BaseTitleFragment
import app.binding2.RefreshRecyclerBinding2
import ui.state.LoadStateController
import com.jalvedex.R

@Route(path = "/live/offlineFollow")
class OfflineFragment : BaseTitleFragment<RefreshRecyclerBinding2>() {

    private val mViewModel by lazy { LiveViewModel() }
    private val mAdapter by lazy { LiveOfflineAdapter() }
    private val mLoadMoreHelper by lazy { LoadStateController<LiveOfflineVo>() }
    private var refreshed = false

    companion object {
        fun newInstance(): OfflineFragment {
            return OfflineFragment()
        }
    }

    /**
     * 通知当前可见且封面框类型为 2 的条目刷新
     */
    private fun refreshVisibleCovers() {
        // With any other layout manager type the method returns without notifying anything.
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        val changedPositions = ArrayList<Int>()
        // With no visible items both positions are RecyclerView.NO_POSITION (-1), so the single
        // pass finds no view and adds nothing.
        for (position in first..last) {
            val view = lm.findViewByPosition(position)
            // A view can be laid out yet fully clipped; getGlobalVisibleRect returns false then,
            // so such rows are left out.
            if (view != null && view.getGlobalVisibleRect(Rect())) {
                changedPositions.add(position)
            }
        }
        changedPositions.forEach { position ->
            if(position < mAdapter.data.size){
                val item = mAdapter.getItem(position)
                if(item.coverFrameType != null && item.coverFrameType ==2){
                    // A non-null payload makes this a partial-update bind for the adapter instead
                    // of a plain full rebind.
                    mAdapter.notifyItemChanged(position, true)
                }
            }
        }
    }

    private fun requestPage() {
        // The index belongs to the controller; pull-to-refresh resets it before calling here.
        mViewModel.getOfflineLive(mLoadMoreHelper.pageIndex)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): RefreshRecyclerBinding2 {
        return RefreshRecyclerBinding2.inflate(layoutInflater)
    }

    override fun onFirstVisible() {
        requestPage()
    }

    override fun initData() {
        mViewModel.getOfflineLiveList().observe(this@OfflineFragment) {
            // Both branches stop the refresh spinner. A null page is passed on as a null list with
            // no next page and next page 1.
            it.dispatchPageResponseSingle(
                onSuccess = {
                    binding.refreshLayout.finishRefresh()
                    mLoadMoreHelper.onDataLoaded(
                        it?.list,
                        it?.hasNextPage ?: false,
                        it?.nextPage ?: 1
                    )
                },
                onError = { _, _ ->
                    binding.refreshLayout.finishRefresh()
                    mLoadMoreHelper.onLoadFailed()
                }
            )
        }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestPage()
        }
        // Called after the adapter is set on the list so the controller drives the same adapter
        // that the load-more listener uses.
        mLoadMoreHelper.attach(mAdapter, stateView)
        binding.refreshLayout.run {
            // The refresh layout's own load-more is turned off, leaving the adapter's load-more
            // module as the only paging trigger.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                refreshed = true
                mLoadMoreHelper.resetPageIndex()
                requestPage()
            }
        }
        mAdapter.addChildClickViewIds(R.id.roomEntry, R.id.anchorEntry)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.roomEntry -> {
                    // Entries without a room id do nothing when tapped.
                    item.roomId?.let {
                        AppRouter.LiveRouter.openLiveRoom(roomId = it)
                    }
                }

                R.id.anchorEntry -> {
                    item.anchorId?.let {
                        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(it.toString())
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checking only when idle avoids re-notifying rows on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleCovers()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 布局完成后未滚动时也检查可见条目
                if (dx == 0 && dy == 0) {
                    refreshVisibleCovers()
                }
            }
        })
    }

    /**
     * Without a host activity no empty view is supplied.
     */
    override fun getEmptyState(): Any? = hostActivity?.let {
        EmptyLayout(
            it,
            text = ResourceUtils.getString(R.string.empty_message),
            style = getEmptyLayoutType(),
            imageRes = getEmptyImageRes(),
        )
    }
}
