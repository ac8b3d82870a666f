/*
 * Shows live streams in one tab per category tag, with a banner above the tabs. onFirstVisible
 * requests the tags, and the observer registered in onViewReady filters them and builds one
 * MainLiveListTagFragment per tag. It then calls setupTabs, which wires the tab navigator and the
 * ViewPager to the parallel tags and tagFragments lists. currentPosition and keyword are shared
 * state: page selection, setKeyword and refreshCurrentTag all act on the fragment at
 * currentPosition. Banner data follows a separate request and observer and hides the banner when
 * there is nothing to show.
 */
package com.module.livepull.ui.fragment

import navigator.AbstractTitleNavigatorAdapter
import navigator.IPagerIndicator
import navigator.IPagerTitleView
import navigator.ViewPagerHelper
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.binding2.CoordinatorTabBinding
import app.log2.Logger
import res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.DefaultWrapPagerIndicator
import com.hoho.base.ui.navigator.indicator.WrapPagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment

/**
 * [MainLiveListFragment]
 *
 * @description 直播列表页面，按分类展示
 *
 */
@Route(path = "/live/list")
class MainLiveListFragment :
    BaseTitleFragment<CoordinatorTabBinding>() {
    /**
     * Index of the selected page, starting at 0; it changes only in onPageSelected and is always
     * used as an index into tagFragments.
     */
    private var currentPosition:Int = 0
    private val liveViewModel by lazy { ViewModelProviders.of(this).get(LiveViewModel::class.java) }

    /**
     * Parallel to tags, so element i is the page for tags[i]; it is cleared and refilled on every
     * non-empty filtered tag result.
     */
    private var tagFragments = mutableListOf<MainLiveListTagFragment>()
    private var tags: List<HomeTagVo> = arrayListOf()
    /**
     * Last value given to setKeyword; each page receives it when selected, and the first shown
     * page receives it at the end of setupTabs.
     */
    private var keyword: String?=""

    override fun onFirstVisible() {
        super.onFirstVisible()
        loadTags()
    }

    /**
     * Shows the loading state; the getHomeTags observer in onViewReady later replaces it with
     * state 0 on success or 3 on error.
     */
    private fun loadTags() {
        // 1 = loading state
        showPageState(1)
        liveViewModel.getHomeTag()
    }

    private fun setupTabs() {
        binding.mainLiveListTag.setBackgroundColor(Color.TRANSPARENT)
        
        val commonNavigator = CommonNavigator(requireContext()).apply {
            mDefaultIndicator = DefaultWrapPagerIndicator(requireContext())
            adapter = object : AbstractTitleNavigatorAdapter() {
                // Both the navigator and the pager adapter count from tags, so tab i and page i
                // always refer to the same tag.
                override fun getCount(): Int = tags.size

                override fun getIndicator(context: Context): IPagerIndicator = WrapPagerIndicator(context).apply {
                    setFillColor(ResourceUtils.getColor(R.color.tab_indicator_fill))
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView = ClipPagerTitleView(context).apply {
                    setMText(tags[index].name)
                    setMTextColor(ResourceUtils.getColor(R.color.tab_title_text))
                    setMClipColor(Color.WHITE)
                    // Add click listener
                    setOnClickListener {
                        // Tapping a title only moves the pager; the indicator follows through the
                        // ViewPagerHelper binding below.
                        binding.mainLiveListVp.currentItem = index
                    }
                }
            }
        }
        binding.mainLiveListTag.setNavigator(commonNavigator)
        
        // Keeps the tab strip's indicator and selection in step with pager scrolling and page
        // changes.
        ViewPagerHelper.bind(binding.mainLiveListTag, binding.mainLiveListVp)
        
        // Keep pages alive
        binding.mainLiveListVp.offscreenPageLimit = tags.size - 1

        binding.mainLiveListVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Records the new index and forwards the stored keyword, so pages that were off
                // screen during setKeyword still get it.
                currentPosition = position
                tagFragments[position].setSelectCountry(keyword)
            }
        })

        // 1 = resume only the current fragment
        binding.mainLiveListVp.adapter = object : FragmentStatePagerAdapter(childFragmentManager,
            1
        ) {
            // Returns the instances built in onViewReady rather than creating new ones, so getItem
            // must never be asked for an index beyond tagFragments.
            override fun getItem(position: Int): Fragment = tagFragments[position]
            override fun getPageTitle(position: Int): CharSequence = tags[position].name
            override fun getCount(): Int = tags.size
        }
        // The initially shown page gets no selection event, so it receives the stored keyword here.
        tagFragments[currentPosition].setSelectCountry(keyword)
    }

    private fun loadBanners() {
        liveViewModel.requestTopBanner(12)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CoordinatorTabBinding {
        return CoordinatorTabBinding.inflate(layoutInflater)

    }

    /**
     * onViewReady
     * @param view View?
     * @param savedInstanceState Bundle?
     */
    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {

        //每次进入本页面都拉取一次自己的资料
        UserManager.default.userId?.let { liveViewModel.getMySelfInfo(it, true) }

        loadBanners()
        liveViewModel.getHomeTags().observe(this) { data ->
            data.dispatchResultWithClientErrorDefaults({
                showPageState(0)
                it?.let { tags ->
                    if (tags != null && tags.isNotEmpty()) {
                        // Keeps only enabled tags that have a non-empty tagId; for example, [A
                        // enabled id "1", B disabled, C id ""] becomes [A].
                        val filteredList = tags.filter { it.isDisabled.not() && it.tagId.isNotEmpty() }
                        // If nothing survives the filter, the page state is already 0, but no tabs
                        // are built and earlier tabs stay as they were.
                        if (filteredList.isNotEmpty()) {
                            // tags and tagFragments are read by the same index in both adapters,
                            // so each filtered tag gets exactly one fragment in the same order.
                            this.tags = filteredList
                            tagFragments.clear()
                            this.tags.forEach { tag ->
                                val fragment = MainLiveListTagFragment.newInstance(tag.tagId)
                                tagFragments.add(fragment)
                            }
                            // Must run after both lists are filled, because the adapters and the
                            // keyword push read them by index.
                            setupTabs()
                        }
                    }
                }
            },
                onError = { errCode, errMessage ->
                    showPageState(3)
                    Logger.log(errMessage.toString(), TAG)
                },
                onClientError = { code: Int?, msg: String? ->
                    showPageState(3)
                    Logger.log(msg.toString(), TAG)
                })

        }
        //手动刷新最新视频直播
        LiveDataBus.with("refreshHomeVideoLiveList", Boolean::class.java)
            .observe(this) {
                // A bus event reloads only the current page, and only when that page is empty.
                refreshCurrentTag()
            }

        liveViewModel.getLiveBannerList().observe(this){ data ->
            data.dispatchResultWithClientErrorDefaults({
                // An empty or null list hides the banner just as the error paths do.
                if (it != null && it.isNotEmpty()) {
                    binding.bannerView.setDataList(it)
                }else{
                    binding.bannerView.visibility = View.GONE
                }
            },
                onError = { errCode, errMessage -> binding.bannerView.visibility = View.GONE },
                onClientError = { code: Int?, msg: String? ->
                    binding.bannerView.visibility = View.GONE
                })
        }
    }

    override fun onDestroy() {
        LiveDataBus.with("refreshHomeVideoLiveList", Boolean::class.java)
            .call()
        super.onDestroy()
    }

    fun refreshCurrentTag() {
        // Guards against events that arrive before tags load (empty list) or before the view
        // binding exists.
        if (tagFragments.size > currentPosition && isBindingInitialized()) {
            tagFragments[currentPosition].reloadIfEmpty()
        }
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        tagFragments.apply {
            // Only the current page is updated directly; other pages pick up the stored keyword
            // through onPageSelected when they are shown.
            if (size > currentPosition) {
                this[currentPosition].applyCountry(keyword)
            }
        }
    }

    override fun usesBindingLayout(): Boolean = true

    companion object {
        const val TAG = "MainLiveListFragment"
    }
}
