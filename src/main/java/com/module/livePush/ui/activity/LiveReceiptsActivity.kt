/*
 * Shows a paged list of ticket records for one id read from the intent, along with two totals
 * taken from each page response. initView sets up the RecyclerView, the adapter and the
 * PageLoader. initData then registers the observer on liveTickets and triggers the first request
 * through onRetry. Each result goes through dispatchPageResponseWithDefaults: on success the list
 * and page count go to the pager and the totals are written, and on failure the pager is told the
 * load failed.
 */
package com.module.livePush.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageSource
import app.ui.binding6.RecyclerListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchPageResponseWithDefaults
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.utils.TimeUtils
import com.hoho.net.ApiResult
import com.module.live.model.LiveTicketVo
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import resources.R
import ui.state.PageLoader
import com.hoho.base.other.PageResponseVo

/**
 * The layout's generic first and second text views are reused as the earnings and user-count
 * labels.
 */
private val RecyclerListBinding.tvTicketEarning get() = firstText
private val RecyclerListBinding.tvTicketUserCount get() = secondText

@Route(path = "/anchor/receipts")
class LiveReceiptsActivity : BaseViewBindingActivity<RecyclerListBinding>() {

    /**
     * Constructed directly, so each activity instance gets its own view model.
     */
    val viewModel = LiveViewModel()

    override fun usesBindingLayout() = true

    val pager = PageLoader<LiveTicketVo>()

    override fun initView(bundle: Bundle?) {
        setSupportActionBar("Gate receipts")
        getBinding().list.layoutManager = LinearLayoutManager(this)
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the id in every
        // request.
        receiptId = intent.getLongExtra("id_key", 0)
        receiptAdapter = ReceiptAdapter()
        getBinding().list.adapter = receiptAdapter
        pager.bind(receiptAdapter, getLoadingDecor())
    }

    var receiptId: Long = 0
    private var receiptAdapter: ReceiptAdapter? = null

    override fun createBinding() = RecyclerListBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.liveTickets.observe(this, ::onInitDataState)
        onRetry()
    }


    private fun onInitDataState(result: ApiResult<PageResponseVo<List<LiveTicketVo>>>) {

        result.dispatchPageResponseWithDefaults(onSuccess = { vo ->
            pager.onPageLoaded(vo?.list, vo?.pages)
            getBinding().tvTicketEarning.text = (vo?.ext?.ticketEarning ?: 0).toString()
            getBinding().tvTicketUserCount.text = (vo?.ext?.ticketUserCount ?: 0).toString()
        }, { _, _ -> pager?.onLoadFailed() }


        )
    }


    /**
     * Shared by the first load and retries; refresh runs before the request so the page passed is
     * the one refresh leaves the pager on.
     */
    override fun onRetry() {
        pager?.refresh()
        viewModel.requestTicketPage(receiptId, pager.page)
    }

    inner class ReceiptAdapter :
        BaseQuickAdapter<LiveTicketVo, BaseViewHolder>(R.layout.item_live_receipt),
        LoadMoreModule {

        /**
         * Binds one ticket row: the portrait URL is resolved through ImageSource before loading,
         * and createTime is formatted by TimeUtils.
         */
        override fun convert(holder: BaseViewHolder, item: LiveTicketVo) {

            holder.getView<ImageView>(R.id.iv_portrait).loadAdjustedImage(ImageSource.resolveUrl(item.portrait))

            holder.setText(R.id.tv_nick_name, item.nickName)
                .setText(R.id.tv_user_no, item.userNo)
                .setText(R.id.tv_create_time, TimeUtils.formatTime(item.createTime))
        }
    }
}
