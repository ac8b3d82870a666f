/*
 * Shows a paged user list that loads visitors in anchor mode and footprints otherwise. Data flows
 * from loadData through MeViewModel requests into observed results, and onListLoaded fills the
 * adapter and advances the shared page counter. The load-more scroll listener calls loadData again
 * for the next page. In anchor mode a text button sends a greeting to every loaded user, and
 * onGreetingSent reports the outcome with a loading dialog and toasts.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import app.binding3.FooterBinding
import com.base.ui.loadmore.LoadMoreScrollListener
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.RecyclerViewHelper
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.me.ui.adapter.UserInfoAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import ui.widget.ViewBinder

class FootPrintFragment : BaseTitleFragment<FooterBinding>() {

    private val meViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    private lateinit var footPrintAdapter: UserInfoAdapter

    private var loadingDialog: LoadingDialog? = null

    /**
     * Next page to request, starting at 1. It advances only after a successful load that reports
     * more pages, so a failed or empty load asks for the same page again.
     */
    private var page = 1

    override fun usesBindingLayout(): Boolean {
        return true
    }

    /**
     * On page 1 an empty result shows the empty view and a non-empty one replaces the items, while
     * later pages append. A null value or null list counts as empty, and only hasNextPage == false
     * ends loading, so a null hasNextPage still advances the page. For example, page 1 with
     * hasNextPage true sets the items and moves page to 2. Errors mark load-more as failed and
     * leave page unchanged.
     */
    private fun onListLoaded(result: ApiResult<PageResponseVo<List<UserInfoVo>>>) {
        result.dispatchResultWithDefaults(
            onSuccess = { value ->
                val isEmptyData = value?.list.isNullOrEmpty()
                if (page == 1) {
                    if (isEmptyData) {
                        showEmpty()
                    } else {
                        showContent()
                        footPrintAdapter.setItems(value?.list)
                        if (value?.hasNextPage == false) {
                            footPrintAdapter.loadMoreEnd()
                        } else {
                            page++
                        }
                    }
                } else {
                    if (isEmptyData) {
                        footPrintAdapter.loadMoreEnd()
                    } else {
                        footPrintAdapter.appendItems(value?.list)
                        if (value?.hasNextPage == false) {
                            footPrintAdapter.loadMoreEnd()
                        } else {
                            footPrintAdapter.loadMoreComplete()
                            page++
                        }
                    }
                }
            },
            onError = { _, _ -> footPrintAdapter.loadMoreFail() },
        )
    }

    /**
     * Shows the empty-result toast only when the returned userIds list exists and is empty, so a
     * null value or null list gets the sent message. The dialog is dismissed on both success and
     * error.
     */
    private fun onGreetingSent(result: ApiResult<GreetingSayHaiVo>) {
        result.dispatchResult(
            onSuccess = { value ->
                loadingDialog?.dismiss()
                if (value?.userIds?.isEmpty() == true) {
                    ToastUtils.showResSafely(R.string.greeting_empty_result)
                } else {
                    ToastUtils.showResSafely(R.string.greeting_sent)
                }
            },
            onError = { _, _ ->
                ToastUtils.showResSafely(R.string.request_failed)
                loadingDialog?.dismiss()
            },
            onLoading = {
                if (loadingDialog == null) {
                    // Created once as non-cancelable and reused for later sends, and the isShowing
                    // check below keeps it from being shown twice.
                    loadingDialog = LoadingDialog(requireContext())
                        .setMessageRes(R.string.greeting_sending)
                        .setCancelableAll(false)
                }
                if (!loadingDialog!!.isShowing) {
                    loadingDialog?.show()
                }
            },
        )
    }

    override fun initViews() {
        super.initViews()
        // Observers use this fragment as lifecycle owner and are registered before loadData, so
        // the first result reaches onListLoaded.
        meViewModel.getUserListResult().observe(this) {
            onListLoaded(it)
        }
        meViewModel.getGreetingResult().observe(this) {
            onGreetingSent(it)
        }
        loadData()
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // onListLoaded and sendGreetingToAll read this lateinit adapter, so it must exist before
        // any list result or click arrives.
        footPrintAdapter = UserInfoAdapter(requireContext())

        RecyclerViewHelper.setupRecyclerView(binding.recyclerview)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = footPrintAdapter
        // The listener calls loadData, which requests whatever page the counter currently holds.
        binding.recyclerview.addOnScrollListener(object : LoadMoreScrollListener(footPrintAdapter) {
            override fun onLoadMore() {
                loadData()
            }
        })
        footPrintAdapter.onItemClickListener = FootPrintItemClick()


        binding.text.visibility = if (AppUtils.isAnchorMode) View.VISIBLE else View.GONE

        if (AppUtils.isAnchorMode) {
            binding.text.setOnClickListener {
                sendGreetingToAll(it)
            }
        }

    }

    private fun sendGreetingToAll(view: View?) {
        // Includes only users from pages already loaded into the adapter.
        val userIds = footPrintAdapter.getDataList().map { it.userId }.toMutableList()
        meViewModel.requestSendSayHai(userIds)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FooterBinding {
        return FooterBinding.inflate(inflater, container, false)
    }

    fun loadData() {
        // Anchor mode requests visitors with a page size of 20, while footprints are requested
        // with only the page number.
        if (AppUtils.isAnchorMode) {
            meViewModel.requestVisitors(page, 20)
        } else {
            meViewModel.requestFootprints(page)
        }

    }

    class FootPrintItemClick : ViewBinder<UserInfoVo> {
        override fun convert(view: View?, item: UserInfoVo?, position: Int) {
            if (item == null) {
                return
            }
            // Does nothing when matchesAnchorMode returns true for the item, and otherwise opens
            // that user's personal center.
            if (AppUtils.matchesAnchorMode(item.isAnchor)) {
                return
            }
            AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.userId)
        }
    }
}
