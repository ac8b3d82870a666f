/*
 * Shows the user's blacklist as a paged list with load-more, and lets the user open a listed
 * user's profile or unblock them after a confirm dialog. Page requests go through the view model,
 * and the getBlackList() observer either replaces the list (page 1) or appends to it, then
 * advances page. An unblock result comes back through getFollowBlack(): its observer removes the
 * tapped row, reloads page 1 and broadcasts the result. The page and selectedPosition fields link
 * the click handler, the load-more listener and both observers.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding3.RecyclerListBinding
import app.log2.Logger
import res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.BlackListVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.me.ui.adapter.BlackListAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

//黑名单
@Route(path = "/me/setting/blackList")
class BlackListActivity : BaseViewBindingActivity<RecyclerListBinding>() {
    private val meViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }
    private lateinit var blackListAdapter: BlackListAdapter
    private var emptyView: View? = null
    private var countView: TextView? = null
    /**
     * Set on every row child click, before the dialog opens, and read when the unblock succeeds to
     * remove that row.
     */
    private var selectedPosition = 0
    /**
     * Next page to request, derived from each successful response: a response with pageNum 2 sets
     * this to 3.
     */
    private var page = 1
    override fun createBinding() = RecyclerListBinding.inflate(this.layoutInflater)
    override fun initViews() {
        super.initViews()
        meViewModel.requestBlackPage(page)
    }
    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar("Blacklist")
        setViewState(0)
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        blackListAdapter = BlackListAdapter().apply {
            binding.recyclerList.adapter = this
            (binding.recyclerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            emptyView = layoutInflater.inflate(R.layout.layout_empty_view, null)?.apply {
                findViewById<AppCompatImageView>(R.id.iv_empty)?.setImageResource(R.drawable.about_me_empty)
            }
            emptyView?.findViewById<AppCompatTextView>(R.id.tv_empty)?.text = "There is no blacklist for now"
            // Always asks for the stored page, so a failed load retries the same page because page
            // only advances on success.
            loadMoreModule.setOnLoadMoreListener { meViewModel.requestBlackPage(page) }
            addChildClickViewIds(R.id.tv_unblock, R.id.iv_avatar)
            setOnItemChildClickListener { adapter, view, position ->
                selectedPosition = position
                val blackListVo = (adapter.getItem(position) as BlackListVo)
                when (view.id) {
                    R.id.iv_avatar -> {
                        // The avatar tap does nothing when matchesAnchorMode returns true for this
                        // user's anchor flag.
                        if (AppUtils.matchesAnchorMode(blackListVo.isAnchor())) return@setOnItemChildClickListener
                        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(blackListVo.userId)
                    }
                    R.id.tv_unblock -> MessageDialog(this@BlackListActivity)
                        .setTitleText("Delete")
                        .setContent("unblock this user?")
                        .setLeftButton("Cancel") { }
                        .setRightButton("Define") {
                            // This screen sends false with the user id for an unblock.
                            meViewModel.requestBlack(blackListVo.userId, false)
                        }.show()
                }
            }
        }
        meViewModel.getFollowBlack().observe(this) {
            it.dispatchResultWithDefaults({
                // The row goes at once, then the page 1 reload replaces the whole list through
                // setNewInstance and resets page to 2.
                blackListAdapter.remove(selectedPosition)
                meViewModel.requestBlackPage(1)
                ToastUtils.showSafely("unblock success")
                // it!! throws if a successful result carries a null value.
                LiveDataBus.getDefault().with("NOTIFYREMOVEBLACK").postValue(it!!)
            })
        }
        meViewModel.getBlackList().observe(this) {
            if (it is ApiResult.Loading) {
                Logger.logDebug("开始请求，可以弹窗loading对话框...")
            } else if (it is ApiResult.Success) {
                // The count shows 0 when the response has no data.
                updateCount(it.data?.total ?: 0)
                val blackListPageNum = it.data?.pageNum ?: 1
                // True when the server reports no more data or returns an empty list; it.data!!
                // throws on a Success with null data.
                val dataError = it.data!!.isNoMoreData() || it.data?.list!!.isEmpty()
                if (blackListPageNum == 1) {
                    blackListAdapter.setNewInstance(it.data?.list!!)
                    // With only one page there is nothing left to load, so load-more ends straight
                    // after the first page.
                    if (it.data?.pages == 1) {
                        blackListAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // This returns before page is advanced, and load-more stays ended until the
                    // list is reloaded.
                    if (dataError) {
                        blackListAdapter.loadMoreModule.loadMoreEnd()
                        return@observe
                    }
                    it.data?.list?.let { blackListAdapter.addData(it) }
                    blackListAdapter.loadMoreModule.loadMoreComplete()
                }
                // Set again on each success, and the adapter shows it while the list is empty.
                emptyView?.let { blackListAdapter.setEmptyView(it) }
                page = blackListPageNum + 1
            } else if (it is ApiResult.Error) {
                Logger.logDebug("请求失败...")
                // After a failure load-more is completed and re-enabled, so the user can scroll to
                // request the same page again.
                blackListAdapter.loadMoreModule.loadMoreComplete()
                blackListAdapter.loadMoreModule.isEnableLoadMore = true
            } else if (it is ApiResult.ClientFailure) {
                Logger.logDebug("客户端请求失败...")
                blackListAdapter.loadMoreModule.loadMoreComplete()
                blackListAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }

    }

    private fun updateCount(count: Int) {
        // The count is formatted with the black_list_count string into the title bar's right text,
        // e.g. a total of 5 goes into that template.
        titleBar?.setRightText(String.format(resources.getString(R.string.black_list_count), count))
        titleBar?.setRightTextSize(14)
        titleBar?.setRightTextColor(Color.parseColor("#6A6E74"))
        countView?.text = String.format(resources.getString(R.string.black_list_count), count)
    }

    override fun usesBindingLayout() = true
}
