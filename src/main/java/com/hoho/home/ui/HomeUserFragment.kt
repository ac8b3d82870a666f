/*
 * Hosts a tab strip over a ViewPager whose pages are fragments built from routes, and restyles the
 * strip for the selected page. A tap on a title arrives through onItemSelected and a swipe arrives
 * through onPageSelected. Both store the index in currentPosition, call updateTabStyle and make
 * the host activity show its tab bar. currentPosition survives recreation through the saved-state
 * bundle, and initViews reapplies it. onViewReady loads the themed header, wires the rank button
 * and installs the adapter and page listener.
 */
package com.hoho.home.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.HomeUserEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMainTabService
import com.hoho.base.theme.ThemeManager
import com.hoho.base.ui.widget.dialog.MultiplierDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding.TabPagerBinding3
import app.image.ImageSource
import app.navigator.ScaleTitleAdapter
import res.R

@Route(path = "/home/user/fragment")
class HomeUserFragment : BaseTitleFragment<TabPagerBinding3>(),
    ScaleTitleAdapter.ScaleItemListener, ViewPager.OnPageChangeListener {

    /**
     * Index of the selected page. It is restored in onCreate, saved in onSaveInstanceState and
     * applied in initViews.
     */
    var currentPosition: Int = 0

    /**
     * Called on a tap on a tab title; it moves the pager itself. The cast requires the host
     * activity to implement IMainTabService, otherwise it throws ClassCastException.
     */
    override fun onItemSelected(position: Int) {
        currentPosition = position
        binding.contentPager.currentItem = position
        updateTabStyle(position)
        (activity as IMainTabService).setTabVisible(true)
    }

    /**
     * Route per page, indexed by pager position when getPageFragment must create a fragment.
     */
    private val pageRoutes = arrayOf(
        "/live/voiceList/fragment"
    )

    override fun initViews() {
        binding.contentPager.currentItem = currentPosition
        selectDefaultTab()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TabPagerBinding3 {
        return TabPagerBinding3.inflate(layoutInflater)
    }

    /**
     * Position 1 shows the badge and uses a white indicator; any other index hides the badge and
     * uses the dark palette. Backgrounds stay transparent in both cases. refresh() redraws the
     * strip with the new colors, and the position is then posted as a HomeUserEvent for other
     * listeners.
     */
    private fun updateTabStyle(position: Int) {
        if (position == 1) {
            binding.statusView.setBackgroundColor(Color.TRANSPARENT)
            binding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.badgeView.visibility = View.VISIBLE
            binding.tabLayout.setTextColors(Color.parseColor("#D7D7D8"), Color.parseColor("#ffffff"))
            binding.tabLayout.setIndicatorColor(Color.WHITE)
        } else {
            binding.badgeView.visibility = View.GONE
            binding.tabLayout.setTextColors(Color.parseColor("#CCCCD2"), Color.parseColor("#222222"))
            binding.statusView.setBackgroundColor(Color.TRANSPARENT)
            binding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.tabLayout.setIndicatorColor(Color.parseColor("#222222"))
        }
        binding.tabLayout.refresh()
        LiveDataBus.post(HomeUserEvent.HOME_USER_EVENT_POSITION, HomeUserEvent(position))
    }

    /**
     * Returns a fragment the child manager already holds for this pager and position, so a
     * restored page is reused rather than duplicated. Only when that lookup is null is a new
     * fragment built from pageRoutes.
     */
    fun getPageFragment(
        viewGroup: ViewPager, position: Int
    ): Fragment {
        val id = viewGroup.id
        // Fragments already attached by the pager adapter are found under this tag
        val tag = "android:switcher:$id:$position"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        return fragment ?: AppRouter.getFragmentByPath(pageRoutes[position])
    }

    override fun onViewReady(
        view: View?, savedInstanceState: Bundle?
    ) {

        // A missing header URL is logged only when a theme object exists, so running with no theme
        // stays silent.
        val headerBackground = ThemeManager.getThemeResourceUrl("headerBackground")
        if (headerBackground != null) {
            binding.lottieView.loadImageWithCallback(
                ImageSource.fromUrl(headerBackground),
            )
        } else if (ThemeManager.themeVo != null) {
            logWithMode(
                "MainBottomNavigationBar",
                "首页Party顶部主题加载失败", "Theme"
            )
        }


        binding.iconView.setOnClickListener {
            onRankButtonClick(it)
        }

        // Both the page count and the titles come from this array.
        val items = resources.getStringArray(R.array.home_tabs_title2).toList()
        binding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
        binding.contentPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = items.size

            override fun getItem(position: Int): Fragment {
                return getPageFragment(binding.contentPager, position)
            }

            override fun getPageTitle(position: Int): CharSequence {
                return items[position]
            }
        }
        binding.tabLayout.setViewPager(binding.contentPager)
        binding.tabLayout.setTextTypeface(R.font.home_tab_font)
        binding.tabLayout.setUnderline(true, AppUtils.dpToPx(23))
        // With this listener registered, swipes go through onPageSelected.
        binding.contentPager.addOnPageChangeListener(this)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle exists only on recreation; on first creation currentPosition stays 0.
        savedInstanceState?.let {
            currentPosition = it.getInt("key_position")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logDebug("onHiddenChanged-->$hidden")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_position", currentPosition)
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    /**
     * This is the swipe path. It has the same effect as onItemSelected, except that the pager has
     * already moved.
     */
    override fun onPageSelected(position: Int) {
        updateTabStyle(position)
        currentPosition = position
        (activity as IMainTabService).setTabVisible(true)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * When the fragment is detached and context is null, the click does nothing.
     */
    private fun onRankButtonClick(view: View) {
        context?.let {
            it.startActivity(Intent(context, RankActivity::class.java))
        }
    }

    private fun showFirstDiamondDialog() {
        val quantity = MmkvStore.getInt("first_diamond",0)
        if (quantity == 0) return

        val dialog = MultiplierDialog.create(quantity)
        dialog.showForced(childFragmentManager)

        // 显示后清除缓存，避免重复显示
        MmkvStore.putInt("first_diamond", 0)
    }

    private fun selectDefaultTab(){
        // Styles the tab matching currentPosition, which the pager position is also set from.
        updateTabStyle(currentPosition)
    }
}
