/*
 * Shows a tab strip over a pager of voice party lists, with one list page per tag. initData
 * requests the tags and subscribes to a refresh event on LiveDataBus. initView observes the tag
 * result and keeps only enabled tags that have an id. It builds one MainPartyListFragment per kept
 * tag and then calls setupTabs, which wires the navigator and pager to that data. The page
 * listener stores the selected index, and refreshCurrentFragment uses it when the bus event
 * arrives.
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
import databinding.IndicatorPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.HomeTagVo
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.DefaultWrapPagerIndicator
import com.hoho.base.ui.navigator.indicator.WrapPagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment

@Route(path = "/live/voiceList/fragment")
class VoicePartyListFragment : BaseTitleFragment<IndicatorPagerBinding>() {
    /**
     * Starts at 0, the pager's first page, until onPageSelected reports a different one.
     */
    private var currentPosition = 0

    companion object {
        fun newInstance(): VoicePartyListFragment {
            return VoicePartyListFragment()
        }
    }

    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    //navigation title
    var tags: List<HomeTagVo> = ArrayList()
    /**
     * Parallel to tags: index i holds the list page for tags[i], and both lists are filled in the
     * same loop in initView.
     */
    private var fragments = mutableListOf<MainPartyListFragment>()

    /**
     * Must run only after tags and fragments are filled, because both adapters size themselves
     * from tags and getItem indexes fragments directly.
     */
    private fun setupTabs() {
        binding.VoicePartyIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.mDefaultIndicator = DefaultWrapPagerIndicator(requireContext())
        commonNavigator.adapter = object : AbstractTitleNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val wrapPagerIndicator = WrapPagerIndicator(context)
                wrapPagerIndicator.fillColor = Color.parseColor("#222222")
                return wrapPagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.mText = tags[index].name
                clipPagerTitleView.mTextColor = Color.parseColor("#6A6E74")
                clipPagerTitleView.mClipColor = Color.WHITE
                // Tapping a title moves the pager to the same index, and the bind call below
                // carries pager scrolling back to the indicator.
                clipPagerTitleView.setOnClickListener {
                    binding.VoicePartyViewPage.currentItem = index
                }
                return clipPagerTitleView
            }
        }
        binding.VoicePartyIndicator.navigator = commonNavigator


        ViewPagerHelper.bind(binding.VoicePartyIndicator, binding.VoicePartyViewPage)

        // Keeps every page alive off screen; for example, 4 tags give a limit of 3, so all four
        // pages stay attached. With a single tag this gives 0, which ViewPager raises to its
        // minimum of 1.
        binding.VoicePartyViewPage.offscreenPageLimit = tags.size - 1
        binding.VoicePartyViewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Records the page so that a bus refresh targets the page the user is viewing.
            override fun onPageSelected(position: Int) {
                currentPosition = position;
            }

        })
        // 1: only the current fragment is resumed
        binding.VoicePartyViewPage.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, 1) {
            override fun getCount(): Int {
                return tags.size;
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tags[position].name;
            }

            // Returns the instance built in initView instead of creating one, so the page shown
            // matches the stored list.
            override fun getItem(position: Int): Fragment {
                return fragments[position];
            }

        }
    }

    /**
     * The size check keeps the index valid; before tags arrive, fragments is empty and nothing
     * happens. The binding check avoids touching views before they exist.
     */
    private fun refreshCurrentFragment() {
        if (fragments.size > currentPosition && isBindingInitialized()) {
            val currentLiveListFragment = fragments[currentPosition]
            currentLiveListFragment.scrollToTopOrRefresh()
        }
    }

    override fun initData() {
        super.initData()
        liveViewModel.getHomeTag(8L) //get voice subTag
        // Any posted value triggers a refresh of the visible page, and the Boolean itself is
        // ignored. The observer is tied to this fragment's lifecycle.
        LiveDataBus.with("refreshHomeVoiceLiveList", Boolean::class.java)
            .observe(this) { _: Boolean? ->
                refreshCurrentFragment()
            }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Tabs are built only when the success list has at least one usable tag. An empty or fully
        // disabled list leaves tags empty and sets up no pager, and errors only show the message
        // as a toast.
        liveViewModel.getHomeTags().observe(this) { listResult ->
            listResult.dispatchResult(
                onSuccess = { list ->
                    if (list != null) {
                        if (list.size > 0) {
                            // For example, given tags A (enabled, id "1"), B (disabled) and C (id
                            // ""), only A is kept, giving one page.
                            val enabledTags = list.filter {
                                !it.isDisabled && it.tagId.isNotEmpty()
                            }
                            if (enabledTags.size > 0) {
                                tags = enabledTags
                                for (tag in tags) {
                                    val item = MainPartyListFragment.newInstance(tag.tagId)
                                    fragments.add(item)
                                }

                                this@VoicePartyListFragment.setupTabs()
                            }
                        }
                    }
                }, onError = { code, message ->
                    ToastUtils.showToast(message)
                })
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): IndicatorPagerBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed arguments
        // are not used.
        return IndicatorPagerBinding.inflate(layoutInflater)
    }
    override fun onFirstVisible() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same channel key as the observer registered in initData.
        LiveDataBus.with("refreshHomeVoiceLiveList", Boolean::class.java)
            .call()
    }
}
