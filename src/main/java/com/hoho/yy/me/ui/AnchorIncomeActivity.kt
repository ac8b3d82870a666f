/*
 * Shows a titled screen with a tab indicator above a ViewPager2 whose pages are income fragments.
 * initData calls initIndicator before initViewPager, so titles is already filled when the adapter
 * is attached and reports its page count. A tap on a tab reaches onItemSelect, which moves the
 * pager, and a swipe reaches the same method through the page-change callback. Fragments made for
 * the three known positions are kept in fragmentCache, which onDestroy empties.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils as ResUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.ext.bindLineTitleViewPager2
import com.jalvedex.base.base.BaseViewBindingActivity
import app.core.AppUtils as DensityUtils
import app.binding3.IndicatorPagerBinding
import app.navigator.RoundTabAdapter
import com.jalvedex.R

@Route(path = "/me/anchor/income")
class AnchorIncomeActivity : BaseViewBindingActivity<IndicatorPagerBinding>(), RoundTabAdapter.OnItemSelectListener {
    /**
     * Tab labels, which also set the adapter's page count; the list stays empty until
     * initIndicator reads the string array.
     */
    private var titles = listOf<String>()
    /**
     * Keyed by page position, so a repeated createFragment call for a known tab returns the same
     * instance.
     */
    private val fragmentCache = SparseArray<Fragment>()
    private val adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return titles.size
        }

        // The three known tabs are cached; any other position gets a fresh, uncached page
        override fun createFragment(position: Int): Fragment {
            // The elvis binds only to the create() call, so put runs only on a cache miss: a first
            // call for position 1 builds the recommend page and stores it under key 1, and later
            // calls return that instance.
            return when (position) {
                TAB_LIVE_TIME -> fragmentCache.get(TAB_LIVE_TIME) ?: AnchorIncomeLiveTimeFragment.create()
                    .also { fragmentCache.put(position, it) }

                TAB_RECOMMEND -> fragmentCache.get(TAB_RECOMMEND) ?: AnchorIncomeRecommendFragment.create()
                    .also { fragmentCache.put(position, it) }

                TAB_GIVER_RECORD -> fragmentCache.get(TAB_GIVER_RECORD) ?: GiverRecordFragment.create()
                    .also { fragmentCache.put(position, it) }

                else -> AnchorIncomeLiveTimeFragment.create()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showContent()
        stateView?.viewState = 0
        // The title bar's background is set to white after the title is applied.
        showTitleBar(
            title = resources.getString(R.string.anchor_income_title)
        ).setBackgroundColor(Color.WHITE)
        initIndicator()
        initViewPager()
    }

    override fun createBinding(): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(layoutInflater)
    }

    private fun initViewPager() {
        binding.pager.adapter = adapter
        // Swipes call onItemSelect through this callback, so the same method serves both tab taps
        // and swipes.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onItemSelect(position)
            }
        })
        // Marks the first tab as selected; the safe call skips this when the indicator has no
        // navigator.
        binding.indicator.navigator?.onPageSelected(0)
    }

    fun initIndicator() {
        // Rounded background with an 18 dp corner radius behind the tab strip.
        binding.indicator.background = ShapeUtils.createShape(
            fillColor = ResUtils.getColor(R.drawable.indicator_background),
            radius = ScreenUtils.dpToPx(dp = 18f)
        )
        titles = ResUtils.getStringArray2(R.array.anchor_income_tabs).toList()
        // Item layout params, 39 dp wide and full height, passed to the indicator as lineItemLp.
        val params = LinearLayout.LayoutParams(
            DensityUtils.dpToPxRounded(39f),
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.indicator.bindLineTitleViewPager2(
            context = this,
            titles = titles,
            viewPager2 = binding.pager,
            onItemSelectListener = this,
            showLine = true,
            textSizeSp = 15f,
            lineWidthEqualParent = false,
            gradient = true,
            lineItemLp = params,
            adjustMode = true,
        )
    }

    /**
     * Reached from the indicator's item listener and from the pager callback.
     */
    override fun onItemSelect(position: Int) {
        binding.pager.currentItem = position
    }

    override fun onDestroy() {
        super.onDestroy()
        // Writes null under each key from 0 up to and including the current size, then clears the
        // map, so the activity holds no fragment references afterwards.
        fragmentCache.let {
            for (index in 0..it.size()) {
                it.put(index, null)
            }
            it.clear()
        }
    }

    override fun usesBindingLayout(): Boolean = true

    /**
     * Page positions that createFragment checks; any other position falls into its else branch.
     */
    companion object {
        private const val TAB_LIVE_TIME = 0
        private const val TAB_RECOMMEND = 1
        private const val TAB_GIVER_RECORD = 2
    }
}
