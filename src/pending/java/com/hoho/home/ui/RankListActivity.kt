/*
 * Hosts a three-tab ranking screen: a rounded title indicator bound to a `ViewPager`. The first
 * two pages are `RankListFragment` instances with types 2 and 1, and the third is a
 * `RankCharitableFragment`. `initViews` builds the pager, and `initData` shows a message dialog
 * with the rank list title. A page change, whether from the indicator or from swiping, goes
 * through `onItemSelected`. That method moves the pager and writes `homeViewModel.tabIndex` to
 * match the page's rank type. Page fragments are created once per position and kept in a
 * `SparseArray`, which is emptied in `onDestroy`.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.jalvedex.R
import app.navigator.RoundTabAdapter
import app.ui.binding.TabPagerBinding2
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.ext.addOnPageSelectedListener
import com.hoho.base.ext.bindLineTitleViewPager
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

/**
 * Acts as the indicator's selection listener, so it is passed to `bindLineTitleViewPager` as well
 * as being the host.
 */
class RankListActivity : BaseViewBindingActivity<TabPagerBinding2>(), RoundTabAdapter.OnItemSelectListener {

    /**
     * Keyed by page position (0–2), so `getItem` returns the same fragment instance each time it
     * is asked for a page.
     */
    private val fragmentCache: SparseArray<Fragment> = SparseArray<Fragment>()
    /**
     * Nullable, with every read falling back to 0. Here it only ever holds 0, so the screen opens
     * on the first tab.
     */
    private var initialTab: Int? = 0

    override fun initData(savedInstanceState: Bundle?) {
        showMessageDialog(resources.getString(R.string.rank_list_title))
    }

    private fun initViewPage() {
        // Gives the indicator a rounded background in `indicator_bg` color with an 18dp corner
        // radius.
        binding.tabIndicator.setBackground(
            ShapeUtils.createShape(
                ResourceUtils.getColor(
                    R.color.indicator_bg
                ), radius = ScreenUtils.dpToPx(dp = 18f)
            )
        )
        // The order of these titles must match the page order in `getItem` below, because the
        // indicator labels pages by index.
        val titles = arrayListOf<String>(
            resources.getString(R.string.rank_tab_first),
            resources.getString(R.string.rank_tab_second),
            resources.getString(R.string.rank_tab_third),
        )
        val indicator = binding.tabIndicator
        val viewPager = binding.viewPager
        indicator.bindLineTitleViewPager(
            this,
            titles,
            viewPager,
            this,
            true,
            15f,
            false,
            isAdjustMode = true
        )
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager
        ) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                // Fragments are created once per tab and then reused from the cache
                return when (position) {
                    // The rank type here (2) is the same value `onItemSelected` writes to
                    // `tabIndex` for page 0.
                    0 -> {
                        var target = fragmentCache.get(0)
                        if (null == target) {
                            target = RankListFragment.newInstance(2)
                            fragmentCache.put(position, target)
                        }
                        target
                    }

                    // The rank type here (1) is the same value `onItemSelected` writes to
                    // `tabIndex` for page 1.
                    1 -> {
                        var target = fragmentCache.get(1)
                        if (null == target) {
                            target = RankListFragment.newInstance(1)
                            fragmentCache.put(position, target)
                        }
                        target
                    }

                    2 -> {
                        var target = fragmentCache.get(2)
                        if (null == target) {
                            target = RankCharitableFragment.newInstance()
                            fragmentCache.put(position, target)
                        }
                        target
                    }

                    else -> Fragment()
                }
            }
        }
        // Routing swipes through `onItemSelected` keeps `tabIndex` in step with pages the user
        // swipes to, not only with indicator taps.
        viewPager.addOnPageSelectedListener(block = {
            onItemSelected(it)
        })
        viewPager.currentItem = initialTab ?: 0
        binding.tabIndicator.navigator?.selectTab(initialTab ?: 0)
        homeViewModel.tabIndex = 2
    }

    private val homeViewModel by lazy { ViewModelProviders.of(this).get(HomeViewModel::class.java) }

    override fun createBinding(): TabPagerBinding2 {
        return TabPagerBinding2.inflate(layoutInflater)
    }

    /**
     * Tab 0 maps to 2 and tab 1 maps to 1. Tab 2 leaves `tabIndex` at whatever it held before.
     */
    override fun onItemSelected(position: Int) {
        binding.viewPager.currentItem = position
        when (position) {
            0 -> {
                homeViewModel.tabIndex = 2
            }

            1 -> {
                homeViewModel.tabIndex = 1
            }

            else -> {

            }
        }
    }

    /**
     * Releases the cached page fragments once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (index in 0..fragmentCache.size()) {
            fragmentCache.put(index, null)
        }
        fragmentCache.clear()
    }

    /**
     * Builds the pager. The first access to `homeViewModel` inside it creates the activity-scoped
     * view model.
     */
    override fun initViews() {
        initViewPage()
    }
}
