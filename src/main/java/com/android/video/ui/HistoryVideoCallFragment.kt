/*
 * Shows a paged list of video-call history records and opens a user's personal center when a row
 * is tapped. onActivityReady requests the page held in currentPage. Each reply arrives through
 * videoHistoryResult at onHistoryResult, which routes success to onPageLoaded, errors to
 * onEmptyAction and the remaining outcome to onSecondaryAction. currentPage is shared state: it is
 * reset to 1 by the primary action, advanced only after a non-empty page lands, and read by every
 * branch to tell a first load from a load-more. The adapter is lateinit, so loadData has to have
 * run before initView builds the scroll listener from it.
 */
package com.android.video.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.lib.utils.ResourceUtils
import com.android.video.ui.adapter.VideoHistoryAdapter
import com.android.video.vm.VideoViewModel
import com.base.ui.loadmore.LoadMoreScrollListener
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.RecyclerFragment
import com.hoho.net.ApiResult
import com.jalvedex.R
import ui.widget.ViewBinder

class HistoryVideoCallFragment : RecyclerFragment() {
    private val videoViewModel : VideoViewModel by lazy {
        ViewModelProviders.of(this)[VideoViewModel::class.java]
    }

    private var currentPage: Int = 1
    private lateinit var historyVideoCallAdapter: VideoHistoryAdapter

    override fun onPrimaryAction() {
        super.onPrimaryAction()
        // Resets paging so the reply is handled as a fresh first page that replaces the list.
        currentPage = 1
        videoViewModel.requestVideoCallHistory(currentPage)
    }

    override fun onSecondaryAction() {
        // Only a failure on the first page falls back to the base screen's secondary state; on
        // later pages the list already shown is kept.
        if (currentPage == 1)
            super.onSecondaryAction()
    }


    override fun loadData() {
        historyVideoCallAdapter = VideoHistoryAdapter(context!!)
        recyclerView?.adapter = historyVideoCallAdapter
        historyVideoCallAdapter.setOnItemClickListener(ItemClickListener())
    }

    override fun parseArguments(bundle: Bundle?) {
        // The observer is owned by the fragment, so LiveData delivers results only while the
        // fragment is at least started.
        videoViewModel.videoHistoryResult.observe(this, Observer {
            onHistoryResult(it)
        })
    }

    override fun initView() {
        super.initView()
        recyclerView?.setBackgroundColor(ResourceUtils.instance.getColor(R.color.h5))
        recyclerView?.addOnScrollListener(object : LoadMoreScrollListener(historyVideoCallAdapter) {
            override fun loadMore() {
                // currentPage already points at the next page, because onPageLoaded increments it
                // after each successful page.
                videoViewModel.requestVideoCallHistory(currentPage)
            }
        })
    }

    override fun onEmptyAction() {
        // An error on page 1 shows the empty state; on later pages only the adapter's footer is
        // told that the load failed.
        if (currentPage == 1) {
            super.onEmptyAction()
        } else {
            historyVideoCallAdapter.loadFailed()
        }
    }

    override fun onActivityReady() {
        videoViewModel.requestVideoCallHistory(currentPage)
    }

    private fun onHistoryResult(result: ApiResult<PageResponseVo<List<VideoHistoryVo>>>) {
        result.dispatchPageResponseSingle(onSuccess = {
            onPageLoaded(it)
        }, onError = { errNo, errMsg ->
            onEmptyAction()
        }) {
            onSecondaryAction()
        }
    }

    // The first page replaces the list, later pages are appended to it.
    private fun onPageLoaded(pageResponseVo: PageResponseVo<List<VideoHistoryVo>>?) {
        val isEmpty = pageResponseVo?.list.isNullOrEmpty()
        if (currentPage == 1) {
            // An empty first page goes to onLoadMore instead of filling the adapter, and
            // currentPage stays 1.
            if (isEmpty) {
                onLoadMore()
                return
            }
            onRefresh()
            historyVideoCallAdapter.setItems(pageResponseVo?.list)
            // For example, a filled page 1 sets currentPage to 2, so the next loadMore asks for
            // page 2.
            currentPage++
            pageResponseVo?.apply {
                if (!hasNextPage) {
                    historyVideoCallAdapter.setNoMore()
                }
            }
            return
        }

        // An empty later page ends paging without advancing currentPage.
        if (isEmpty) {
            historyVideoCallAdapter.setNoMore()
            return
        }
        historyVideoCallAdapter.appendItems(pageResponseVo?.list)
        historyVideoCallAdapter.loadSucceeded()
        currentPage++
    }

    class ItemClickListener : ViewBinder<VideoHistoryVo> {
        override fun convert(view: View?, vo: VideoHistoryVo?, index: Int) {
            // Rows with no data are ignored, and the user id is passed to the router as a string.
            vo ?: return
            AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(vo.userId.toString())
        }
    }

}
