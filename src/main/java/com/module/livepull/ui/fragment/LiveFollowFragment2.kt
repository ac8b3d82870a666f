/*
 * Hosts a two-page followed-live screen: tab titles come from a string array, each page's fragment
 * comes from a route in tabRoutes, and a title strip is kept in step with a ViewPager. onViewReady
 * calls setupTabs once the binding exists. setupTabs builds the navigator, binds it to the pager
 * and then installs the pager adapter. The adapter's getItem reuses a tagged child fragment when
 * one exists and creates a new one otherwise.
 */
package com.module.livepull.ui.fragment

import magicindicator.AbstractTitleNavigatorAdapter
import magicindicator.IPagerIndicator
import magicindicator.IPagerTitleView
import magicindicator.ViewPagerHelper
import res.R
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding2.IndicatorPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.DefaultWrapPagerIndicator
import com.hoho.base.ui.navigator.indicator.WrapPagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.jalvedex.base.base.BaseTitleFragment

@Route(path = "/live/follow")
class LiveFollowFragment2: BaseTitleFragment<IndicatorPagerBinding>() {
  /**
   * Indexed by pager position, so the tab string array must not have more entries than this array
   * or getItem throws on the extra page.
   */
  private val tabRoutes = arrayOf(
      "/live/userFollow", //关注
      "/live/offlineFollow"//离线
  )
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IndicatorPagerBinding {
    return IndicatorPagerBinding.inflate(layoutInflater)
  }
  /**
   * 初始化关注标签和页面
   */
  private fun setupTabs() {
    val tabs: Array<out String> = ResourceUtils.getStringArray(R.array.live_follow_tabs)
    binding.indicator.setBackgroundColor(Color.TRANSPARENT)
    val commonNavigator = CommonNavigator(requireContext())
    commonNavigator.mDefaultIndicator = DefaultWrapPagerIndicator(requireContext())
    commonNavigator.setAdapter(object : AbstractTitleNavigatorAdapter() {
      override fun getCount(): Int = tabs.size

      override fun getIndicator(context: Context): IPagerIndicator {
        return WrapPagerIndicator(context).apply {
          setFillColor(ResourceUtils.getColor(R.color.tab_indicator_fill))
        }
      }

      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ClipPagerTitleView(context).apply {
          setMText(tabs[index])
          setMTextColor(ResourceUtils.getColor(R.color.tab_title_text))
          setMClipColor(Color.WHITE)
          // Tapping a title selects the pager page at the same index.
          setOnClickListener { binding.pager.currentItem = index }
        }
      }
    })
    binding.indicator.setNavigator(commonNavigator)
    ViewPagerHelper.bind(binding.indicator, binding.pager)
    // With two tabs the limit is 1, so both pages stay created while either is shown.
    binding.pager.setOffscreenPageLimit(tabs.size - 1)
    binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
      }

      override fun onPageScrollStateChanged(state: Int) {
      }

    })
    // Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
    // the resumed state.
    binding.pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, 1) {
      override fun getCount(): Int = tabs.size

      override fun getItem(position: Int): Fragment = getPageFragment(binding.pager,position)

      override fun getPageTitle(position: Int): CharSequence = tabs[position]
    }
  }


  /**
   * Looks up a child fragment tagged with the pager id and position; for example, pager id 7 and
   * position 1 give "android:switcher:7:1". With no match it builds a new fragment from
   * tabRoutes[1], "/live/offlineFollow".
   */
  fun getPageFragment(viewGroup: ViewPager,position: Int): Fragment {
    val index = "android:switcher:${viewGroup.id}:$position"
    val fragment = childFragmentManager.findFragmentByTag(index)
    return fragment ?: AppRouter.getRouteFragment(tabRoutes[position])
  }

  override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
    setupTabs()
  }

  companion object {
    fun create(): LiveFollowFragment2 {
      return LiveFollowFragment2()
    }
  }
}
