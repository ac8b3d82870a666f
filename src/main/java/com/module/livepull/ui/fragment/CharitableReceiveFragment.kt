/*
 * Shows the red packets the user has received: a header with avatar, frame, nickname, received
 * amount and two count stats, above a paged list of records. initData requests the header stat and
 * observes both the page results and the stat result. onViewReady links the adapter and state view
 * to mLoadMoreHelper and loads the page at its pageIndex when the list reaches its end.
 * onFirstVisible resets that index and loads the first page, so every request and every result
 * passes through mLoadMoreHelper.
 */
package com.module.livepull.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.SpannableBuilder
import com.module.live.model.CharitableRecordVo
import com.module.live.ui.adapter.CharitableRecordAdapter
import com.module.live.vm.RedPacketViewModel
import com.jalvedex.base.ui.widget.LoadMoreView
import app.binding2.SvgaGiftBinding
import app.image.ImageSource
import ui.state.LoadStateController
import resource.R

/**
 * 收到的红包界面
 */
class CharitableReceiveFragment :
    com.jalvedex.base.base.BaseTitleFragment<SvgaGiftBinding>() {

    companion object {

        /**
         * 创建 Fragment 实例
         */
        fun create(): CharitableReceiveFragment {
            return CharitableReceiveFragment()
        }
    }

    /**
     * Built with its constructor, so each fragment instance gets its own view model.
     */
    private val mViewModel: RedPacketViewModel by lazy {
        RedPacketViewModel()
    }

    private val mAdapter: CharitableRecordAdapter by lazy {
        CharitableRecordAdapter()
    }
    /**
     * Holds the paging state that every loadPage call reads through pageIndex.
     */
    private val mLoadMoreHelper: LoadStateController<CharitableRecordVo> by lazy {
        LoadStateController()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The reply arrives through redPacketStat, observed below.
        mViewModel.requestRedPacketStat()

        // The fragment is the lifecycle owner. A null page body passes a null list and counts as
        // one page, because missing pages falls back to 1.
        mViewModel.userPage.observe(this) { result ->
            result.dispatchPageResponseSingle(
                onSuccess = {
                    mLoadMoreHelper.onMoreDataLoaded(it?.list, it?.pages ?: 1)
                },
                onError = { _, _ ->
                    mLoadMoreHelper.onLoadFailed()
                }
            )
        }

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
                    binding.countText.text =
                        vo.nickName + " " + ResourceUtils.getResString(R.string.charitable_received_total)
                    // A missing grabAmount is formatted as 0.
                    binding.subtitleText.text =
                        NumberFormatUtils.formatCountWithSuffix(vo.grabAmount ?: 0L)
                    // These two views show the grab count and the best-grab count as two-line
                    // stats, with a missing value shown as 0.
                    binding.nameText.setStatText(vo.grabCount ?: 0, R.string.charitable_grab_count)
                    binding.titleText.setStatText(vo.grabBestCount ?: 0, R.string.charitable_grab_best_count)
                }

            })
        }
    }

    /**
     * Returns early on a null view, so callers need no check. For example, a count of 12 gives a
     * bold line formatted from 12L, then a newline, then the label, with relative size 0.7 and the
     * label colour chained after it.
     */
    private fun TextView?.setStatText(count: Int, @StringRes titleRes: Int) {
        if (this == null) return
        this.text = SpannableBuilder.span(NumberFormatUtils.formatCountWithSuffix(count.toLong()) + "\n")
            .bold()
            .append(ResourceUtils.getResString(titleRes))
            .relativeSize(0.7f)
            .foregroundColor(ResourceUtils.getResColor(R.color.charitable_stat_label))
            .build()
    }

    /**
     * Load-more asks for mLoadMoreHelper's current pageIndex and never changes it here, so moving
     * to the next page depends on the controller.
     */
    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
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
    ): SvgaGiftBinding {
        return SvgaGiftBinding.inflate(layoutInflater)
    }

    /**
     * The index is reset before the request, so the first load uses the reset value.
     */
    override fun onFirstVisible() {
        mLoadMoreHelper.resetPageIndex()
        loadPage(mLoadMoreHelper.pageIndex)
    }

    override fun usesBindingLayout(): Boolean = true

    /**
     * Results come back through userPage, not as a return value.
     */
    private fun loadPage(page: Int) {
        mViewModel.requestRedPacketUserPageList(page)
    }
}
