/*
 * Shows a paged red-packet rank list for the rank type passed in the fragment arguments, with the
 * viewer's own rank info bound above it. onFirstVisible resets the pager and requests page 1, and
 * onLoadMore requests the pager's current page. Each response is read from the view model's
 * rankRedPacket LiveData, observed in initViews. The observer binds the page ext to the rank
 * views, folds the first page's top entries into one header item and hands the rows to PageLoader.
 * loadingFirstPage is the shared flag that tells the observer which kind of page arrived, so it
 * must be set before each request.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.RankRedPacketVo
import com.hoho.base.other.PageResponseExtVo
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.ui.adapter.RedPacketRankAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding.DetailBinding
import app.core.AppUtils as DisplayUtils
import app.image.ImageSource
import listener.PagingCallback
import ui.state.PageLoader
import com.jalvedex.R

class RankCharitableTypeFragment : BaseTitleFragment<DetailBinding>(), PagingCallback {

    companion object {
        /**
         * Argument key for the int rank type, written by newInstance and read back in onViewReady.
         */
        const val RANK_TYPE_KEY = "rankType"

        fun newInstance(rankType: Int): RankCharitableTypeFragment {
            val args = Bundle()
            args.putInt(RANK_TYPE_KEY, rankType)
            val fragment = RankCharitableTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null only when the fragment has no arguments, and then no request is ever sent.
     */
    var rankType: Int? = null
    /**
     * True only for rank type 5, which hides the banner layout.
     */
    var hideBanner = false
    var rankAdapter: RedPacketRankAdapter? = null
    val viewModel: HomeViewModel by viewModels()
    /**
     * Backing list handed to the adapter when it is built.
     */
    var rankList: MutableList<RankRedPacketVo> = mutableListOf()
    private val pageLoader = PageLoader<RankRedPacketVo>()
    /**
     * True while the awaited response is page 1. onFirstVisible sets it and onLoadMore clears it.
     */
    private var loadingFirstPage = true

    /**
     * Cache passed to AppUtils.loadMedia when the decoration frame is loaded.
     */
    val svgaCache = SvgaLruCache()

    override fun initViews() {
        super.initViews()
        viewModel.rankRedPacket.observe(this) { data ->
            data.dispatchPageResponseSingle(
                onSuccess = { data ->
                    if (data != null) {
                        logDebug("rankRedPacketVoLiveData--->$data")
                        // Rank views are bound before the list is handled. A null ext skips them.
                        applyPageExt(data.ext)
                        val outMutableList = mutableListOf<RankRedPacketVo>()
                        val pageItemList = data.list
                        if (pageItemList != null) {
                            // The first three entries are grouped into a single header item
                            val topList = mutableListOf<RankRedPacketVo>()
                            // On the first page, entries at index 0 to 2 go to the header and the
                            // rest stay as rows. Later pages keep every entry as a row.
                            // For example, a page of 5 gives a header with entries 0 to 2, then
                            // rows for entries 3 and 4, so 3 items in all. A page of 2 gives the
                            // header alone.
                            pageItemList.forEachIndexed { index: Int, it: RankRedPacketVo ->
                              if(index>=3 || !loadingFirstPage){
                                  outMutableList.add(it)
                              }else{
                                  topList.add(it)
                              }
                            }

                            if (topList.size > 0) {
                                val ext = data.ext
                                if (ext != null) {
                                    // Copies the pool count onto the first top entry so
                                    // bindTopItem can read it back from topDataList[0].
                                    topList[0].redPacketPoolCount = ext.redPacketPoolCount
                                }
                                val topMode = RankRedPacketVo()
                                topMode.setTopData(1)
                                topMode.topDataList = topList
                                // Inserted at index 0 so the header comes before every row of the
                                // page.
                                outMutableList.add(0, topMode)
                                bindTopItem(topMode);
                            }

                            // This only happens on an empty first page, since a non-empty one always
                            // adds the header. A placeholder header with no top list is then shown
                            // instead of nothing.
                            if (outMutableList.size == 0 && loadingFirstPage) {
                                val topMode = RankRedPacketVo()
                                topMode.setTopData(1)

                                outMutableList.add(topMode)
                            }

                            if (topList.size > 0 && outMutableList.size == 0) {
                                pageLoader.showEmpty();
                            } else {
                                // Passes the page count from the response along with the built
                                // items.
                                pageLoader.setData(outMutableList, data.pages)
                            }
                        }
                    }
                },
                onError = { _, _ -> pageLoader.showError() }
            )
        }
    }

    private fun applyPageExt(ext: PageResponseExtVo?) {
        // A null ext leaves the previously bound rank info on screen.
        ext ?: return
        bindRankInfo(ext)
    }

    private fun bindRankInfo(ext: PageResponseExtVo) {
        val rankValue = ext.rankValue
        binding.RedRankTv.setDrawableStart(R.drawable.ic_red_rank, 4)
        // rankValue is widened to Long and shown in a short form with a suffix.
        binding.RedRankTv.text = NumberFormatUtils.formatCountWithSuffix(rankValue.toLong())
        val frame = ext.frame
        AppUtils.loadMedia(frame, binding.RankUserDecorate, svgaCache, false)
        binding.circleImageView.loadAdaptiveImage(ImageSource.resolveUrl(ext.pic))
        // The sequence is shown only when the viewer is on the rank, otherwise a dash.
        binding.tvRankSeq.text = if (ext.onRank) ext.seq else "-"
        binding.tvName.text = ext.name
        binding.ivIcon.loadThumbnailImage(
            ImageSource.resolveUrl(ext.wealthIcon),
            size = DisplayUtils.dp2px(18.0f),
            sizeMultiplier = 1.0f
        )
    }

    /**
     * Opened both from the list's rule icon and from binding.ivRule.
     */
    private fun showRulesTip() {
        TipDialog.factory
            .create()
            .setTitle("Rules")
            .setTitleStyle(textSize = 8)
            .setContentGravity(Gravity.LEFT)
            .setContent(getString(R.string.tip_rank_charitable))
            .setRight(getString(R.string.confirm)) { false }
            .showForced(childFragmentManager)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        DetailBinding.inflate(layoutInflater)

    override fun onViewReady(view: View?, args: Bundle?) {
        super.onViewReady(view, args)


        // getInt gives 0 when the key is missing but arguments exist, so rankType is then 0 rather
        // than null.
        arguments?.getInt(RANK_TYPE_KEY)?.let { rankType = it }
        hideBanner = rankType == 5
        rankAdapter = RedPacketRankAdapter(rankList)
        binding.recyclerView.adapter = rankAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val loadMoreModule = rankAdapter?.loadMoreModule
        loadMoreModule?.loadMoreView = LoadMoreView()
        loadMoreModule?.setOnLoadMoreListener(this)
        // Registering the id is what lets the child click listener below receive taps on the rule
        // icon.
        rankAdapter?.addChildClickViewIds(R.id.iv_rank_rule)
        rankAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_rank_rule -> {
                    showRulesTip()
                }
            }
        }

        // Attached after the adapter and its load-more module are set up.
        pageLoader.attach(rankAdapter, binding.refreshLayout)

        if (hideBanner) {
            binding.bannerLayout.visibility = View.GONE
        }
    }

    override fun onLoadMore() {
        // Cleared before the request so the observer keeps every entry of the coming page as a
        // row.
        loadingFirstPage = false
        // The page number comes from the pager.
        rankType?.let { viewModel.requestRankRedPacket(pageLoader.currentPage(), it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the pager drop its hold on the adapter and refresh layout.
        pageLoader.release()
    }

    fun bindTopItem(item: RankRedPacketVo) {
        // Set again each time a first page with a header arrives.
        binding.ivRule.setOnClickListener {
            showRulesTip()
        }

        item.topDataList?.let { items ->
            if (items.size >= 1) {
                val smallItem = items[0]
                // Shows the pool count copied onto the first top entry in the observer.
                binding.tvPoolCount.text = smallItem.redPacketPoolCount
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The flag and pager are reset before asking for page 1, so the response builds a fresh
        // header.
        loadingFirstPage = true
        pageLoader.reset()
        rankType?.let { viewModel.requestRankRedPacket(1, it) }
    }

}
