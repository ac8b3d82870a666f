/*
 * Displays an agency ranking as a fragment. onLazyLoad asks HomeViewModel for the ranking, and the
 * observer set up in initView renders each successful page response. The response's ext fills the
 * header views, and its list becomes adapter rows: the first three entries are packed into one
 * leading header item and the rest follow as plain rows. The month flag travels from newInstance
 * through the arguments to initView and then to the request, so initView must run before
 * onLazyLoad.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SvgaListBinding
import app.core.AppUtils as DensityUtils
import app.image.ImageSource
import com.jalvedex.R
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.model.RankListDataVo
import com.hoho.base.other.PageResponseExtVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.ui.adapter.RankAgencyAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment

class RankAgencyTabListFragment : BaseTitleFragment<SvgaListBinding>() {

    /**
     * 魅力值
     */
    var charmRank = false

    /**
     * Set to the clicked position on every child click.
     */
    private var selectedPosition: Int = 0

    /**
     * Fills the header from the page's ext data. The SVGA frame goes through the shared svgaCache.
     */
    private fun renderHeader(data: PageResponseExtVo) {
        val rankValue = data.rankValue
        binding.RedRankTv.setDrawableEnd(R.drawable.ic_rank_value, 6)
        // The rank value is widened to Long before being formatted with a count suffix.
        binding.RedRankTv.text = NumberFormatUtils.formatCountWithSuffix(rankValue.toLong())
        val frame = data.frame
        AppUtils.loadSvga(frame, binding.RankUserDecorate, svgaCache, false)
        binding.circleImageView.loadCircleImageSafe(ImageSource.fromCachedUrl(data.pic))
        // The seq is shown only when the user is on the rank; otherwise a dash is shown.
        val userIdStr: String = if (data.onRank) data.seq else "-"
        binding.captionView.text = userIdStr
        binding.titleView.text = data.name
        // charmRank picks charmIcon over wealthIcon; both are loaded 18dp high with a ratio of 1.
        if (charmRank) {
            binding.ivIcon.loadAdaptiveImage(
                imageSource = ImageSource.fromCachedUrl(data.charmIcon),
                heightPx = DensityUtils.dpToPxRounded(18f),
                ratio = 1f
            )
        } else {
            binding.ivIcon.loadAdaptiveImage(
                imageSource = ImageSource.fromCachedUrl(data.wealthIcon),
                heightPx = DensityUtils.dpToPxRounded(18f),
                ratio = 1f
            )
        }


    }

    /**
     * LRU cache reused across header renders for the frame animation.
     */
    val svgaCache = SvgaLruCache()


    /**
     * The adapter starts on this empty list; later responses replace its contents through setList.
     */
    private var dataList: MutableList<RankListDataVo> = ArrayList()
    var adapter: RankAgencyAdapter? = null

    @Suppress("UNCHECKED_CAST")
    private val homeViewModel by lazy { ViewModelProviders.of(this).get(HomeViewModel::class.java) as HomeViewModel }
    /**
     * Defaults to false until initView reads it from the arguments.
     */
    private var month: Boolean = false

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        month = arguments?.getBoolean(MONTH_KEY, false) ?: false
        homeViewModel.rankList.observe(this) { state ->
            state.dispatchPageResponseSingleWithDefaults({ response ->
                response?.let {
                    it.ext?.let { data ->
                        renderHeader(data)
                    }
                    // Example: a 5-entry list gives dataTop entries 0 to 2 and rows 3 and 4; the
                    // header item is inserted at index 0, so data has size 3.
                    val data = ArrayList<RankListDataVo>()
                    it.list?.let {
                        val dataTop = ArrayList<RankListDataVo>()
                        // With three or fewer entries, every entry goes into dataTop and no plain
                        // rows are added.
                        if (it.size > 3) {
                            it.forEachIndexed { index, rankListDataVo ->
                                if (index >= 3) {
                                    data.add(rankListDataVo)
                                } else {
                                    dataTop.add(rankListDataVo)
                                }
                            }
                        } else {
                            it.forEachIndexed { index, rankListDataVo ->
                                dataTop.add(rankListDataVo)
                            }
                        }
                        // dataTop is empty only when the list is empty.
                        if (dataTop.size > 0) {
                            val headerItem = RankListDataVo()
                            headerItem.topDataList = dataTop
                            headerItem.typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                            data.add(0, headerItem)
                        }
                        logDebug("data-->${data.size}--dataTop-->${dataTop.size}")
                    }
                    // A null or empty list still yields one first-item header, with no
                    // topDataList, so the header row is always present.
                    if (data.size == 0) {
                        val headerItem = RankListDataVo()
                        headerItem.typeId = RankListDataVo.LAYOUT_FIRST_ITEM
                        data.add(headerItem)
                    }
                    // The adapter is assigned after this observer is registered; while it is null,
                    // ?. skips setList.
                    adapter?.setList(data)
                }
            }, { code, msg ->
                logDebug("code--$code--msg--$msg")
            })
        }



        // The item callback ignores its argument.
        adapter = RankAgencyAdapter(dataList) { rankData -> }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Only taps on item_click_view reach the child-click listener.
        adapter?.addChildClickViewIds(R.id.item_click_view)
        adapter?.setOnItemChildClickListener { _, view, position ->
            selectedPosition = position
            val item = adapter?.getItem(position)
            when (view.id) {
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SvgaListBinding {
        // Inflates with the fragment's own layoutInflater, without the passed container.
        return SvgaListBinding.inflate(layoutInflater)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Requests the ranking using the month flag read in initView.
        homeViewModel.requestLaborUnionHonor(month)
    }


    override fun onDestroy() {
        super.onDestroy()
        clearLoadingView()
    }

    companion object {
        const val MONTH_KEY = "MONTH"

        /**
         * Stores month under MONTH_KEY so initView can read it back from the arguments.
         */
        fun newInstance(month: Boolean): RankAgencyTabListFragment {
            val fragment = RankAgencyTabListFragment()
            val bundle = Bundle().apply {
                putBoolean(MONTH_KEY, month)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
