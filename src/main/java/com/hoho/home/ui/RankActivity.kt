/*
 * Hosts the ranking screen: a ViewPager2 of fragment tabs whose titles come from
 * R.array.rank_tabs, linked to a TabLayout by a TabLayoutMediator that gives each tab a custom
 * text view. The starting tab comes from the ARouter "data" extra injected in initViews. That tab
 * is styled as selected when its view is built, and the page-change callback restyles every tab on
 * each later selection. The mediator and the callback are removed in onDestroy.
 */
package com.hoho.home.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvedex.base.base.BaseViewBindingActivity
import app.log2.Logger
import res.R
import app.ui.binding.TabPagerBinding

/**
 * 排行榜页面
 */
@Route(path = "/home/rankList/activity")
class RankActivity : BaseViewBindingActivity<TabPagerBinding>() {
    override fun createBinding(): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    override fun isStatusBarDarkFont(): Boolean = false

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Replaced in initViews before the mediator or the adapter read it; the page count equals its
     * size.
     */
    var tabTitles: List<String> = ArrayList()

    @JvmField
    @Autowired(name = "data")
    var initialTab: Int? = 0

    /**
     * On each selection, the selected tab gets 18sp opaque white text and the others get 14sp
     * white text at alpha B3, roughly 70%.
     */
    private val pageChangeListener =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val count = binding.tabLayout.tabCount
                for (i in 0..<count) {
                    val tabView = binding.tabLayout.getTabAt(i)
                    val customView1 = tabView?.customView
                    val textView = customView1?.findViewById<AppCompatTextView>(R.id.tab_text)
                    if (i == position) {
                        textView?.textSize = 18f
                        textView?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        textView?.textSize = 14f
                        textView?.setTextColor(Color.parseColor("#B3FFFFFF"))
                    }

                }

            }
        }

    override fun initViews(
    ) {
        super.initViews()
        // Must run before initialTab is read below, or the default 0 would be used.
        ARouter.getInstance().inject(this)
        val titles = resources.getStringArray(R.array.rank_tabs).toList()
        this.tabTitles = titles
        // The callback runs once per tab on attach. Positions with no title get no custom view, so
        // the safe calls in onPageSelected skip them.
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                if (tabTitles.size > position) {
                    val customView = LayoutInflater.from(this)
                        .inflate(R.layout.rank_tab_item, null)
                    val textView = customView.findViewById<AppCompatTextView>(R.id.tab_text)
                    textView.text = tabTitles[position]
                    initialTab?.let {
                        if (position == it) {
                            textView.textSize = 18f
                            textView.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                    tab.customView = customView
                }
            }

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        // 设置适配器
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> RevenueRankFragment.newInstance(position, 1)

                    1 -> RevenueRankFragment.newInstance(position, 2)

                    2 -> RankRevenueFragment.newInstance()

                    3 -> RankAgencyFragment.newInstance()
                    4 -> RankCharitableFragment.newInstance()

                    else -> Fragment()
                }
            }
        }

        // Runs after the adapter is set, because TabLayoutMediator needs an adapter when it
        // attaches.
        tabLayoutMediator?.attach()

        Logger.logError("cc${initialTab}", "TAG")
        // Falls back to the first page when the injected value is null.
        binding.viewPager.setCurrentItem(initialTab ?: 0)


        binding.iconView.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Both listeners are removed before super.onDestroy.
        tabLayoutMediator?.detach()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
