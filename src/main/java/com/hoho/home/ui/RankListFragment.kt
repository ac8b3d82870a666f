/*
 * Shows a three-tab rank screen whose pages are LiveRankListTabFragment instances, with a rounded
 * indicator bound to a ViewPager. onViewReady reads the position and role flag from arguments,
 * then setupViews builds the titles, indicator and pager adapter. Tab changes from indicator taps
 * or swipes both go through onItemSelect, which moves the pager and writes a per-tab code into
 * HomeViewModel.pageIndex. Child pages are cached in a SparseArray keyed by tab index and emptied
 * in onDestroy.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.ext.addOnPageSelectedListener
import com.hoho.base.ext.bindLineTitleViewPager
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding3.TabPagerBinding
import res.R
import app.navigator.RoundTabAdapter

/**
 * Registered with ARouter under this path so it can be built by route.
 */
@Route(path = "/home/rankList/fragment")
class RankListFragment : BaseTitleFragment<TabPagerBinding>(),
    RoundTabAdapter.OnItemSelectListener {
    /**
     * Read from "key_position" and passed to every tab page.
     */
    private var position: Int = 0
    /**
     * Read from "id_key" in setupViews and defaults to 0 when absent.
     */
    private var rankId: Long = 0
    /**
     * Stays false unless the arguments hold true under "is_role".
     */
    var role: Boolean = false

    /**
     * Lets getItem return the page already made for an index instead of building a second one.
     */
    private val fragments: SparseArray<Fragment> = SparseArray()
    /**
     * Start tab for the pager and indicator; null falls back to 0.
     */
    private var initialTab: Int? = 0

    /**
     * Built on first access and scoped to this fragment.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    companion object {
        /**
         * Stores only "key_position", so instances built here read rankId as 0 and role as false.
         */
        fun createInstance(position: Int): RankListFragment {

            val fragment = RankListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_position", position)
                }
            }

            return fragment
        }
    }

    private fun setupViews() {

        rankId = arguments?.getLong("id_key") ?: 0L



        // getCount uses this list's size, so each title needs a matching getItem case.
        val titles =
            arrayListOf(
                resources.getString(R.string.home_rank_hour),
                resources.getString(R.string.home_rank_today),
                resources.getString(R.string.home_rank_some_day),
            )
        //初始化指示器
        binding.indicator.background = ShapeUtils.createShape(
            ResourceUtils.getColor(R.color.f4f4f4),
            0,
            ScreenUtils.dpToPx(requireContext(), 18f)
        )
        // Passing this as roundTabListener sends indicator taps to onItemSelect.
        binding.indicator.bindLineTitleViewPager(
            context = requireContext(),
            titles = titles,
            viewPager = binding.viewPager,
            roundTabListener = this,
            isAverage = true,
            titleSize = 15f,
        )
        // Tab fragments are created lazily and cached by position
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return titles.size
            }

            // Tabs 0, 1 and 2 build pages with codes 1, 2 and 4. Any other index gets a blank
            // Fragment.
            override fun getItem(tabIndex: Int): Fragment {
                when (tabIndex) {
                    0 -> {
                        var fragment: Fragment? = fragments[tabIndex]
                        if (null == fragment) {
                            fragment =
                                LiveRankListTabFragment.getInstance(1, position, rankId,role)
                            fragments.put(tabIndex, fragment)
                        }
                        return fragment
                    }

                    1 -> {
                        var fragment: Fragment? = fragments[tabIndex]
                        if (null == fragment) {
                            fragment =
                                LiveRankListTabFragment.getInstance(2, position, rankId,role)
                            fragments.put(tabIndex, fragment)
                        }
                        return fragment
                    }

                    2 -> {
                        var fragment: Fragment? = fragments[2]
                        if (null == fragment) {
                            fragment =
                                LiveRankListTabFragment.getInstance(4, position, rankId,role)
                            fragments.put(tabIndex, fragment)
                        }
                        return fragment
                    }
                }
                return Fragment()
            }
        }

        // Swipes also go through onItemSelect, which keeps pageIndex matching the visible page.
        binding.viewPager.addOnPageSelectedListener {
            onItemSelect(it)
        }

        // Moves both the pager and the indicator so they start on the same tab.
        binding.viewPager.currentItem = initialTab ?: 0
        binding.indicator.navigator?.onPageSelected(initialTab ?: 0)

    }


    /**
     * Uses the same codes as getItem. For example, index 2 sets pageIndex to 4, and an index
     * outside 0 to 2 only moves the pager.
     */
    override fun onItemSelect(position: Int) {
        binding.viewPager.currentItem = position
        when (position) {
            0 -> {
                homeViewModel.pageIndex.value = 1
            }

            1 -> {
                homeViewModel.pageIndex.value = 2
            }

            2 -> {
                homeViewModel.pageIndex.value = 4
            }
        }
    }

    /**
     * The container is ignored and the fragment's own layoutInflater is used.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TabPagerBinding = TabPagerBinding.inflate(layoutInflater)

    /**
     * Arguments are read first because getItem passes position and role to each new tab page.
     */
    override fun onViewReady(v: View?, savedInstanceState: Bundle?) {
        position = arguments?.getInt("key_position") ?: 0
        role = arguments?.getBoolean("is_role") == true
        setupViews()
    }

    /**
     * Drops the cached child page references once this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        val size: Int = fragments.size()
        for (i in 0..size) {
            fragments.put(i, null)
        }
        fragments.clear()
    }
}
