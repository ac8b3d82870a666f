/*
 * Shows a two-tab record screen where a tab indicator and a ViewPager2 switch between the received
 * and sent donation lists. initData first sets up the title bar, then loads the tab titles and
 * binds the indicator, and finally attaches the pager adapter, whose page count comes from those
 * titles. Selection flows both ways: an indicator tap calls onItemSelect to move the pager, and a
 * pager swipe calls onItemSelect through the page-change callback.
 */
package com.module.livepull.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.ext.bindLineTitleViewPager2
import com.module.livepull.ui.fragment.CharitableReceiveFragment
import com.module.livepull.ui.fragment.CharitableSentFragment
import com.jalvedex.base.base.BaseViewBindingActivity
import common.R
import app.binding2.CharitableRecordBinding
import pagerindicator.ViewPagerHelper as NavigatorBinder
import app.navigator.RoundTabAdapter

/**
 * 两个tab：
 * 1. 收到的捐赠
 * 2. 发送的捐赠
 */
@Route(path = "/livePull/charitable/record")
class CharitableRecordActivity : BaseViewBindingActivity<CharitableRecordBinding>(),
    RoundTabAdapter.OnItemSelectListener {
    /**
     * Filled from the record_tab_titles string array in setupIndicator. Its size is the pager's
     * page count, so it must be loaded before the adapter is attached.
     */
    private var titles = mutableListOf<String>()

    private val pagerAdapter = RecordPagerAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        stateView?.viewState = 0
        initTitleBar(
            resources.getString(R.string.charitable_record)
        ).setBackgroundColor(Color.WHITE)
        setupIndicator()
        setupViewPager()
    }

    private fun setupIndicator() {
        val normalColor = ResourceUtils.getColor(R.color.indicator_color)
        // Gives the indicator a rounded background with an 18dp corner radius, converted to
        // pixels.
        binding.charitableIndicator.background =
            ShapeUtils.createShape(normalColor, radius = ScreenUtils.dpToPx(dp = 18f))
        titles = ResourceUtils.getStringArray(R.array.record_tab_titles).toMutableList()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // 绑定MagicIndicator和ViewPager2
        NavigatorBinder.bind(binding.charitableIndicator, binding.charitableVp)
        // Registers this activity as the item-select listener, so tab taps reach onItemSelect.
        binding.charitableIndicator.bindLineTitleViewPager2(
            context = this,
            titleList = titles,
            viewPager = binding.charitableVp,
            onItemSelectListener = this,
            adjustMode = true,
            normalColorId = R.color.tab_text_normal,
            selectedColorId = R.color.tab_text_selected,
            linearLayoutParams = layoutParams,
            useDinFontLight = false,
        )
    }

    private fun setupViewPager() {
        binding.charitableVp.adapter = pagerAdapter
        // Swipes report the new page back through onItemSelect, which assigns currentItem the same
        // position the pager already shows.
        binding.charitableVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onItemSelect(position)
            }
        })
        // Marks the first tab as selected on the indicator at startup, matching the pager's
        // initial page 0.
        binding.charitableIndicator.onPageSelected(0)
    }

    override fun createBinding(): CharitableRecordBinding {
        return CharitableRecordBinding.inflate(layoutInflater)
    }

    override fun onItemSelect(position: Int) {
        binding.charitableVp.currentItem = position
    }

    override fun isTitleBarEnabled(): Boolean = true

    /**
     * 页面适配器
     */
    private inner class RecordPagerAdapter : FragmentStateAdapter(this) {
        /**
         * Reads the titles field at call time, so it reflects the list assigned in setupIndicator.
         * For example, two titles give two pages.
         */
        override fun getItemCount(): Int = titles.size

        override fun createFragment(position: Int): Fragment {
            // Position 0 (TAB_RECEIVE) builds the received-donation page. Every other position,
            // such as 1, builds the sent-donation page.
            return if (position == TAB_RECEIVE) {
                CharitableReceiveFragment.create()
            } else {
                CharitableSentFragment.create()
            }
        }
    }

    companion object {
        const val TAB_RECEIVE = 0
        const val TAB_SEND = 1
    }
}
