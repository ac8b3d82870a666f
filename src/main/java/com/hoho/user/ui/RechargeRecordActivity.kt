/*
 * Lists recharge records page by page. initView attaches the adapter and state view to
 * LoadStateController, asks UserViewModel for the page at the controller's pageIndex, and sets a
 * load-more listener that requests the current pageIndex again. initData observes
 * rechargeRecordState and hands each page, or each failure, back to the controller. Which page the
 * next request asks for therefore depends only on the controller's pageIndex.
 */
package com.hoho.user.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.utils.TimeUtils
import com.jalvedex.R
import com.hoho.user.module.RechargeRecordVo
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseListAdapter
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding3.RecyclerBinding
import ui.state.LoadStateController

@Route(path = "/user/recharge/record")
class RechargeRecordActivity : BaseViewBindingActivity<RecyclerBinding>() {

    private val mAdapter by lazy { RechargeRecordAdapter() }

    private val mLoadMoreHelper by lazy { LoadStateController<RechargeRecordVo>() }

    private val mViewModel by lazy { UserViewModel() }

    override fun usesBindingLayout(): Boolean = true

    override fun createBinding(): RecyclerBinding {
        return RecyclerBinding.inflate(layoutInflater)
    }

    private fun requestPage(page: Int) {
        mViewModel.loadRechargeRecord(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar(ResourceUtils.getFormattedString(R.string.recharge_record_title))
        mLoadMoreHelper.attach(mAdapter, stateView)
        // Results reach the list only through the rechargeRecordState observer that initData
        // registers, not through this call.
        requestPage(mLoadMoreHelper.pageIndex)
        binding.list.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestPage(mLoadMoreHelper.pageIndex)
        }
    }

    override fun initData() {
        mViewModel.rechargeRecordState.observe(this) {
            it.dispatchPageResponseSingleWithDefaults({
                // A null response passes a null list and a page count of 1 to the controller.
                mLoadMoreHelper.onMoreDataLoaded(it?.list, it?.pages ?: 1)
            }) { code, msg ->
                mLoadMoreHelper.onLoadFailed()
            }
        }
    }

    class RechargeRecordAdapter : BaseListAdapter<RechargeRecordVo, BaseViewHolder>(R.layout.item_recharge_record),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: RechargeRecordVo) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvDiamond, item.totalDiamond.toString())
            // A missing createTime is formatted as 0L, the epoch value, rather than leaving the
            // field blank.
            holder.setText(R.id.tvTime, TimeUtils.formatTime(item.createTime ?: 0L))
        }

    }
}
