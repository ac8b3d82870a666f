/*
 * Shows the gifts received by one target as a paged list in a bottom sheet, with loading, error
 * and empty layouts. setTargetId must be called before initData runs, because the first request
 * already uses targetId, which is otherwise 0. Each request sends the PageLoader's current page to
 * LiveViewModel, and the observed giftListPage result goes either to pager.onPageLoaded or to
 * pager.loadFailed. onLoadMore moves to the next page and onStateChanged calls refresh before
 * requesting again, so the pager always sets the page number a request uses.
 */
package com.module.live.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import callback.PagingCallback
import databinding.MultiStateListBinding
import image.ImageUrlHelper
import live.R
import ui.state.PageLoader
import app.core.AppUtils as DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.widget.EmptyLayout
import com.hoho.base.utils.TimeUtils
import com.module.live.model.LiveGiftListVo
import com.module.live.vm.LiveViewModel

/**
 * 礼物列表弹窗
 *
 */
class LiveGiftListDialog : BaseBindingBottomSheetDialog<MultiStateListBinding>(),
    PagingCallback {
    /**
     * Constructed directly and held by this dialog, not looked up through ViewModelProviders as in
     * LiveGameListDialog.
     */
    private val mViewModel: LiveViewModel by lazy { LiveViewModel() }
    /**
     * Holds the current page number and feeds loaded rows and states to the adapter and
     * statusView.
     */
    private var pager = PageLoader<LiveGiftListVo>()
    /**
     * Stays 0 until setTargetId gets a non-null value.
     */
    private var targetId: Long = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MultiStateListBinding =
        MultiStateListBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter: BaseQuickAdapter<LiveGiftListVo, BaseViewHolder> = GiftListAdapter()
        // This dialog is the load-more listener, so scrolling to the end calls onLoadMore.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.recyclerView.adapter = adapter

        val layoutParams = binding.recyclerView.layoutParams
        // Forces the list to the full screen width.
        layoutParams.width = ScreenUtils.getScreenWidth()
        binding.recyclerView.layoutParams = layoutParams

        // Registers statusView for the state layouts returned below, with R.id.content_view as the
        // content area.
        bindStateView(binding.statusView, R.id.content_view)
        // Must follow adapter creation, since the pager writes rows into this adapter.
        pager.bind(adapter, binding.statusView)
    }

    override fun initData() {
        mViewModel.requestLiveGiftList(targetId, pager.currentPage())
        mViewModel.giftListPage.observe(this) {
            // On success the list and the page count, either possibly null, go to the pager; a
            // client error marks the load failed.
            it.dispatchResultWithClientError({
                pager.onPageLoaded(it?.list, it?.pages)
            }, { _, _ ->
                pager.loadFailed()
            })
        }
    }

    /**
     * 520 dp converted to pixels and rounded.
     */
    override fun getDialogHeight(): Int = DensityUtils.dpToPxRounded(520f)

    /**
     * 0 leaves the screen behind the sheet undimmed.
     */
    override fun getDimAmount(): Float = 0f

    override fun getLoadingState(): Any? = common.R.layout.layout_loading

    override fun getErrorState(): Any? = common.R.layout.layout_error

    /**
     * Gives null when the dialog has no context.
     */
    override fun getEmptyState(): Any? =
        context?.let {
            EmptyLayout(
                it,
                text = resources.getString(R.string.live_gift_empty),
                imageRes = com.hoho.base.R.drawable.ic_empty
            )
        }

    /**
     * 礼物列表展示
     */
    class GiftListAdapter : BaseQuickAdapter<LiveGiftListVo, BaseViewHolder>(R.layout.item_live_gift),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: LiveGiftListVo) {
            val iconIv = holder.getView<ImageView>(R.id.iv_icon)
            val nameIv = holder.getView<TextView>(R.id.tv_name)
            val userNameIv = holder.getView<TextView>(R.id.tv_user_name)
            val priceIv = holder.getView<TextView>(R.id.tv_price)
            val timeIv = holder.getView<TextView>(R.id.tv_time)

            iconIv.loadAdjustedImage(
                ImageUrlHelper.resolveImageSource(item.icon),
                scaleType = ImageView.ScaleType.FIT_XY
            )
            // A gift named Rose sent 3 times reads Rose×3.
            nameIv.text = "${item.presentName}×${item.presentCount}"
            userNameIv.text = item.fromNickName
            // A totalPrice of 50 is shown as +50.
            priceIv.text = "+${item.totalPrice}"
            timeIv.text = TimeUtils.formatTime(item.createTime)

        }
    }


    private fun formatElapsedTime(startTimestamp: Long) {
        val elapsedTime = System.currentTimeMillis() - startTimestamp
        val scaled = elapsedTime / 60 / 60
        val minutes = scaled / 1000 % 60
        val hour = scaled / 60 / 1000 % 24
    }


    /**
     * 设置目标ID
     * @param targetId 为空时取 0
     * @return LiveGiftListDialog 返回对象
     */
    fun setTargetId(targetId: Long?): LiveGiftListDialog {
        // A null id becomes 0; returning this allows LiveGiftListDialog().setTargetId(id) in one
        // chain.
        this.targetId = targetId ?: 0
        return this
    }

    override fun onLoadMore() {
        // The page is advanced first, so the request asks for the new page.
        pager.nextPage()
        mViewModel.requestLiveGiftList(targetId, pager.currentPage())
    }

    override fun onStateChanged() {
        // Resets the pager before requesting, so a retry from the state view reloads from the page
        // refresh leaves current.
        pager.refresh()
        mViewModel.requestLiveGiftList(targetId, pager.currentPage())
    }
}
