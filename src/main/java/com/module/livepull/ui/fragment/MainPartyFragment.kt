/*
 * Shows a pager of party live lists, one page per enabled home tag, above a top banner.
 * onViewReady sets the loading state and starts the tag and banner requests, and initViews
 * subscribes to their results. A successful tag result filters the tags, rebuilds one list
 * fragment per tag and then calls setupNavigator, which wires the title navigator, the pager
 * adapter and the indicator from the same tags list. The page-change callback keeps selectedIndex
 * current, and the "refreshHomeVoiceLiveList" bus event uses it to refresh the visible page.
 */
package com.module.livepull.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.HomeTagVo
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.DefaultWrapPagerIndicator
import com.hoho.base.ui.navigator.indicator.WrapPagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.binding2.CoordinatorPagerBinding
import navigator.AbstractTitleNavigatorAdapter
import navigator.IPagerIndicator
import navigator.IPagerTitleView
import navigator.ViewPagerHelper
import com.jalvedex.R as SkinColor

@Route(path = "/live/homeParty/fragment")
class MainPartyFragment : BaseTitleFragment<CoordinatorPagerBinding>() {

    /**
     * Created on first use and scoped to this fragment, so the observers in observeData and the
     * requests in onViewReady and onErrorReLoadData share one view model.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    private val liveViewModel: LiveViewModel
        get() = viewModelLazy.value

    /**
     * Position last reported by onPageSelected. It starts at 0, so before any page change a
     * refresh targets the first tag.
     */
    private var selectedIndex = 0
    private var tags: List<HomeTagVo> = ArrayList()
    /**
     * Built in the same order as tags, so fragments[i] is the page for tags[i]. createFragment
     * hands out these instances, and refreshCurrentFragment calls into them directly.
     */
    private var fragments: MutableList<MainPartyListFragment> = ArrayList()

    private fun observeData() {
        liveViewModel.getHomeTags().observe(this) { result ->
            result.dispatchResultWithDefaults({ data ->
                setViewState(0)
                data?.let {
                    // A null or empty list leaves the pager without an adapter, although the view
                    // state has already been set to 0.
                    if (data.size > 0) {
                        // Only enabled tags with an id get a page
                        val enabledTags = data.filter { !it.isDisabled && it.tagId.isNotEmpty() }
                        // If every tag is disabled or has no id, tags and fragments keep their
                        // previous contents and setupNavigator rebuilds from them. On a first load
                        // this gives zero pages.
                        if (enabledTags.size > 0) {
                            tags = enabledTags
                            fragments.clear()
                            tags.forEach {
                                fragments.add(MainPartyListFragment.newInstance(it.tagId))
                            }
                        }
                        setupNavigator()
                    }
                }
            }, { errCode, errMsg ->
                ToastUtils.showToast(errMsg)
                setViewState(3)
            })
        }

        // A null or empty list, an error and a client error all hide the banner. Only a non-empty
        // list is handed to the banner view.
        liveViewModel.getLiveBannerList().observe(this) { result ->
            result.dispatchResultWithClientError(
                { data ->
                    if (data != null && data.size > 0) {
                        binding.bannerView.setDataList(data)
                    } else {
                        binding.bannerView.visibility = View.GONE
                    }
                },
                onError = { code, msg ->
                    binding.bannerView.visibility = View.GONE
                },
                { _, _ ->
                    binding.bannerView.visibility = View.GONE
                }
            )
        }
    }

    private fun setupNavigator() {
        // A new navigator is built on each successful tag result and replaces the one on the
        // indicator.
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.mDefaultIndicator = DefaultWrapPagerIndicator(requireContext())
        commonNavigator.setAdapter(object :
            AbstractTitleNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.setFillColor(ResourceUtils.instance.getColor(SkinColor.color.indicator_fill))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.mText = tags[index].name
                simplePagerTitleView.mTextColor =
                    ResourceUtils.instance.getColor(SkinColor.color.tab_text)
                simplePagerTitleView.mClipColor = Color.WHITE
                // Each title captures its own index, so a tap on the third title sets the pager to
                // item 2.
                simplePagerTitleView.setOnClickListener { view ->
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }
        })
        // Each call to setupNavigator registers a further callback on the same pager. All of them
        // write the same value to selectedIndex.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The item count comes from tags, but the pages come from fragments. Both lists must
        // therefore have the same length, or createFragment goes out of range.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tags.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // ViewPager2 rejects a limit of 0, which a single tag would give
        binding.viewPager.offscreenPageLimit = maxOf(tags.size - 1, 1)
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    override fun initViews() {
        LiveDataBus.with("refreshHomeVoiceLiveList", Boolean::class.java).observe(this) { _: Boolean? ->
            refreshCurrentFragment()
        }

        observeData()
    }

    private fun refreshCurrentFragment() {
        // Before the tags load, fragments is empty and the size check skips the call. The binding
        // check covers events that arrive when no view binding exists.
        if (fragments.size > selectedIndex && isBindingInitialized()) {
            fragments[selectedIndex].scrollToTopOrRefresh()
        }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // The loading state is set before both requests; a tag result sets it to 0, or to 3 when
        // it fails.
        setViewState(1)
        liveViewModel.getHomeTag(8L)
        liveViewModel.requestTopBanner(12)
    }

    // A tap on the error page asks for the tags again.
    override fun onErrorReLoadData() = liveViewModel.getHomeTag(8L)

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.with("refreshHomeVoiceLiveList", Boolean::class.java).call()
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CoordinatorPagerBinding.inflate(layoutInflater, container, false)
}
