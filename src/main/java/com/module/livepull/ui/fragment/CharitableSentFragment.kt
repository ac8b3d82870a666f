/*
 * Shows the red packets the user has sent: a header with avatar, frame, nickname, sent amount and
 * sent count, above a paged list whose adapter shows total amounts. initData requests the header
 * stat and observes rpPage and redPacketStat. onViewReady links the adapter and state view to
 * mLoadMoreHelper and loads the page at its pageIndex when the list reaches its end.
 * onFirstVisible resets that index and loads, so paging state lives only in mLoadMoreHelper.
 */
package com.module.livepull.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.model.CharitableRecordVo
import com.module.live.ui.adapter.CharitableRecordAdapter
import com.module.live.vm.RedPacketViewModel
import com.jalvedex.base.ui.widget.LoadMoreView
import app.binding2.SvgaCardBinding
import app.image.ImageSource
import ui.state.LoadStateController

/**
 * 发送的红包界面
 */
class CharitableSentFragment :
    com.jalvedex.base.base.BaseTitleFragment<SvgaCardBinding>() {

    companion object {

        /**
         * 创建 Fragment 实例
         */
        fun create(): CharitableSentFragment {
            return CharitableSentFragment()
        }
    }

    private val mViewModel: RedPacketViewModel by lazy {
        RedPacketViewModel()
    }

    private val mAdapter: CharitableRecordAdapter by lazy {
        // Passing showTotalAmount = true is the only way this adapter is built differently from
        // the received list's adapter.
        CharitableRecordAdapter(showTotalAmount = true)
    }
    /**
     * Every loadPage call reads its page number from this controller's pageIndex.
     */
    private val mLoadMoreHelper: LoadStateController<CharitableRecordVo> by lazy {
        LoadStateController()
    }

    override fun initData() {
        // The reply arrives through redPacketStat, observed below.
        mViewModel.requestRedPacketStat()
        // 观察数据变化
        mViewModel.rpPage.observe(this) { result ->
            result.dispatchPageResponseSingle(
                onSuccess = {
                    mLoadMoreHelper.onMoreDataLoaded(it?.list, it?.pages ?: 1)
                },
                onError = { _, _ ->
                    mLoadMoreHelper.onLoadFailed()
                }
            )
        }
        // Only the send fields of the stat are read here, and missing values are shown as 0.
        mViewModel.redPacketStat.observe(this) { result ->
            result.dispatchResult(onSuccess = {
                it?.let { vo ->
                    // 加载头像
                    binding.ivUserAvatar.loadCircleImage(ImageSource.fullUrl(vo.portrait))
                    // 加载头像框
                    binding.ivUserAHeaddress.loadImageWithCallback(
                        ImageSource.fullUrl(vo.frame),
                        placeholderRes = 0
                    )
                    // 内容信息
                    binding.nameText.text = vo.nickName + " Sent in total"
                    // titleText shows the sent amount and subtitleText the sent count, so a null
                    // sendCount is formatted from 0L.
                    binding.titleText.text =
                        NumberFormatUtils.formatCountWithSuffix(vo.sendAmount ?: 0L)
                    binding.subtitleText.text =
                        NumberFormatUtils.formatCountWithSuffix(vo.sendCount ?: 0L)
                }
            })
        }

    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // Load-more requests the controller's current pageIndex without changing it.
        mLoadMoreHelper.attach(mAdapter, stateView)
        binding.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPage(mLoadMoreHelper.pageIndex)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SvgaCardBinding {
        return SvgaCardBinding.inflate(layoutInflater)
    }

    override fun onFirstVisible() {
        // The index is reset before the request, so the first load uses the reset value.
        mLoadMoreHelper.resetPageIndex()
        loadPage(mLoadMoreHelper.pageIndex)
    }

    override fun usesBindingLayout(): Boolean = true

    private fun loadPage(page: Int) {
        // Results arrive through rpPage, which initData observes.
        mViewModel.requestRedPacketRpList(page)
    }
}
