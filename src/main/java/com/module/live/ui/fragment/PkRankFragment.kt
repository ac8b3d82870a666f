/*
 * Shows a paged PK ranking list for one room. initData observes the view model's rank data and
 * passes each page, with its page count, to a LoadStateController, or marks the load as failed.
 * onViewReady attaches the controller to the adapter and state view, reads the room id, and
 * requests the controller's current page index both once at start and on each load-more event.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoho.base.ext.dispatchPageResponseSingle
import com.module.live.model.PkRankVo
import com.module.live.ui.adapter.PkRankAdapter
import com.module.live.vm.LivePkViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding5.RecyclerBinding4
import ui.state.LoadStateController

class PkRankFragment : BaseTitleFragment<RecyclerBinding4>() {
    companion object {
        private const val ROOM_ID_KEY = "roomId"
        fun newInstance(roomId: Long): PkRankFragment {
            val fragment = PkRankFragment()
            val bundle = Bundle()
            bundle.putLong(ROOM_ID_KEY, roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mAdapter by lazy { PkRankAdapter() }
    /**
     * Bundle.getLong gives 0 when the key is absent; the value is null only when there are no
     * arguments, and then no requests are sent.
     */
    private var roomId: Long? = 0
    private val mPkViewModel by lazy { LivePkViewModel() }
    private val mLoadMoreHelper by lazy { LoadStateController<PkRankVo>() }

    override fun initData() {
        mPkViewModel.rank.observe(this) { response ->
            dispatchPageResponseSingle(
                response,
                { mLoadMoreHelper.onMoreDataLoaded(it?.list, it?.pages ?: 1) },
                { _, _ -> mLoadMoreHelper.onLoadFailed() }
            )
        }
    }

    private fun requestPkRank(pagerIndex: Int) {
        roomId?.let { mPkViewModel.requestPkRank(it, pagerIndex) }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // Attached before the first request so that arriving pages and failures have a list and
        // state view to update.
        mLoadMoreHelper.attach(mAdapter, stateView)
        roomId = arguments?.getLong(ROOM_ID_KEY)
        binding.recyclerView.adapter = mAdapter
        // Loading state is drawn with the custom LoadMoreView instead of the adapter's default.
        mAdapter.loadMoreModule.loadMoreView = LoadMoreView() // 设置自定义加载状态
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestPkRank(mLoadMoreHelper.pageIndex)
        }

        requestPkRank(mLoadMoreHelper.pageIndex)


    }

    override fun usesBindingLayout() = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerBinding4 =
        RecyclerBinding4.inflate(layoutInflater)
}
