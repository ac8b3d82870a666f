/*
 * Shows a bottom-anchored list of recharge award records that loads one page at a time. bindViews
 * attaches a LoadStateController to the adapter and state view. It then asks the view model for
 * the page at the controller's pageIndex, and asks again each time the adapter's load-more module
 * fires. setupViews observes rechargeRecords and hands each result back to the controller, which
 * either takes the new rows or marks the load as failed. The adapter only renders each record's
 * name, time and image.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.MultiStateListBinding2
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.TimeUtils
import com.module.live.model.LiveRechargeRecordVo
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.ui.widget.LoadMoreView
import ui.state.LoadStateController

class LiveRechargeRecordDialog : BaseDialog<MultiStateListBinding2>() {

    private var stateViewHelper: StateViewHelper? = null

    private val liveViewModel: LiveViewModel by lazy { LiveViewModel() }

    private val loadMoreHelper: LoadStateController<LiveRechargeRecordVo> by lazy { LoadStateController<LiveRechargeRecordVo>() }

    private val adapter: RecordAdapter by lazy { RecordAdapter() }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): MultiStateListBinding2 {
        return MultiStateListBinding2.inflate(layoutInflater)
    }

    override fun setupViews() {
        liveViewModel.rechargeRecords.observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults(onSuccess = { data ->
                loadMoreHelper.onMoreDataLoaded(data?.list, data?.pages ?: 1)
            }, onError = { _, _ ->
                loadMoreHelper.onLoadFailed()
            })
        }
    }

    override fun bindViews() {
        stateViewHelper = StateViewHelper(binding.stateView)

        loadMoreHelper.attach(adapter, binding.stateView)
        // The first request comes after attach and uses the controller's current pageIndex, not a
        // fixed number. The load-more listener reuses that same index, so moving it forward is
        // left to the controller.
        liveViewModel.requestAwardRecordPage(loadMoreHelper.pageIndex)
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            liveViewModel.requestAwardRecordPage(loadMoreHelper.pageIndex)
        }

        binding.recyclerList.setAdapter(adapter)

        binding.imageOne.setOnClickListener { dismiss() }
    }

    override fun getDialogHeight(): Int {
        // This is 80 percent of the display height, truncated, so a 2000 px display gives a 1600
        // px dialog.
        return (ScreenUtils.getDisplayHeight() * 0.8).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    inner class RecordAdapter : BaseQuickAdapter<LiveRechargeRecordVo, BaseViewHolder>(R.layout.item_live_recharge_record),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: LiveRechargeRecordVo) {
            val image = holder.getView<ImageView>(R.id.iv_record_award)

            holder.setText(R.id.tv_record_award_name, item.awardName.toString())
                .setText(R.id.tv_record_time, TimeUtils.formatTime(item.createTime ?: 0L))

            image.loadImageWithCallback(ImageSource.fromUrl(item.awardImg))
        }
    }

    companion object {
        fun newInstance(): LiveRechargeRecordDialog {
            return LiveRechargeRecordDialog()
        }
    }
}
