/*
 * Shows a paged list of online service contacts. A LoadStateController is attached to the adapter
 * and the state view, and it tracks which page to request. The first load, load-more and retry all
 * pass its current page index to loadPage, which asks the view model. The observer in initViews
 * reports each page, or a failure, back to the controller. Tapping the y3 view in a row opens that
 * user's personal center, and tapping anywhere else on the row opens a chat with them.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import app.binding3.RecyclerLayoutBinding
import com.jalvedex.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.model.OnlineServiceVo
import com.hoho.base.other.AppRouter
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.me.ui.adapter.OnlineServiceAdapter
import com.hoho.yy.me.vm.OnlineServiceViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.base.ui.widget.LoadMoreView
import ui.state.LoadStateController

@Route(path = "/me/agent")
class OnlineServiceActivity : BaseViewBindingActivity<RecyclerLayoutBinding>() {

    private val mViewModel by lazy { OnlineServiceViewModel() }
    private val mAdapter by lazy { OnlineServiceAdapter() }
    /**
     * The page index comes from this controller, so it must be attached before the first loadPage
     * call.
     */
    private val mLoadMoreHelper by lazy { LoadStateController<OnlineServiceVo>() }

    override fun initData(bundle: Bundle?) {
        titleBar(resources.getString(R.string.online_service))
        mLoadMoreHelper.attach(mAdapter, stateView)
        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        loadPage(mLoadMoreHelper.getPageIndex())

        binding.list.adapter = mAdapter

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPage(mLoadMoreHelper.getPageIndex())
        }
        // Only registered ids raise item-child clicks, so without this line the listener below
        // never fires for y3.
        mAdapter.addChildClickViewIds(R.id.y3)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.y3) {
                // The numeric user id is passed as a string.
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.userId.toString())
            }
        }


        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            // Opens a chat using the row's nickname and its user id as a string.
            AppRouter.openChat(
                ChatVo(
                    item.nickName,
                    item.userId.toString()
                )
            )
        }
    }

    /**
     * Retry asks again for the page index the controller currently holds.
     */
    override fun onRetry() {
        loadPage(mLoadMoreHelper.getPageIndex())
    }

    override fun createBinding() = RecyclerLayoutBinding.inflate(layoutInflater)

    fun loadPage(pageIndex:Int){
        mViewModel.requestOnlineService(pageIndex)
    }

    override fun initViews() {
        mViewModel.getOnlineServiceLiveData().observe(this) {
            it.dispatchPageResponseSingleWithDefaults(
                onSuccess = { pageVo ->
                    mLoadMoreHelper.onMoreDataLoaded(pageVo?.list, pageVo?.pages ?: 1)
                },
                onError = { _, _ ->
                    mLoadMoreHelper.onLoadFailed()
                }

            )
        }
    }

    override fun hasTitleBar(): Boolean = true
}
