/*
 * Shows a bottom dialog with a tab bar over a ViewPager whose pages are banned-list fragments for
 * one room. newInstance puts the room id and the starting tab into the arguments. bindViews reads
 * them back, loads the tab titles from a string array and builds the pager. Only then does it
 * attach the tab bar, so there is one page for each title.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalvedex.R
import app.ui.binding5.TabPagerBinding
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.ui.fragment.LiveBannedFragment

/**
 * 禁言列表对话框
 *
 * 用法：
 * ```kotlin
 * // 默认显示第一个Tab
 * val dialog = BannedListDialog.newInstance(roomId)
 * dialog.show(supportFragmentManager, "BannedListDialog")
 *
 * // 显示指定Tab
 * val dialog = BannedListDialog.newInstance(roomId, 1)
 * dialog.show(supportFragmentManager, "BannedListDialog")
 * ```
 */
class BannedListDialog : BaseDialog<TabPagerBinding>() {


    /**
     * Index of the tab shown first. bindViews reads it from the arguments before setupViewPager
     * uses it.
     */
    private var startPosition = 0
    /**
     * Titles from the string array; they set both the page count and the tab labels.
     */
    private lateinit var tabList: List<String>
    /**
     * Room id handed to every page; it stays null if the arguments lack it.
     */
    private var roomId: String? = null

    companion object {
        const val ARG_POSITION = "position"

        /**
         * 创建 BannedListDialog 实例
         *
         * @param roomId 房间ID
         * @param position 初始显示的 Tab 索引，默认为 0
         * @return BannedListDialog 实例
         */
        fun newInstance(roomId: String, position: Int? = 0): BannedListDialog {
            return BannedListDialog().apply {
                val args = Bundle().apply {
                    putString("roomId", roomId)
                    // A null position is stored as 0, so the first tab opens.
                    putInt(ARG_POSITION, position?:0)
                }
                arguments = args
            }
        }
    }

    override fun bindViews() {
        roomId = arguments?.getString("roomId")
        // getInt gives 0 for a missing key, and the elvis covers missing arguments, so both cases
        // open the first tab.
        startPosition = arguments?.getInt(ARG_POSITION) ?: 0

        // 2. 获取 Tab 标题
        tabList = resources.getStringArray(R.array.banned_list_title).toList()

        // The pager gets its adapter here, before setViewPager below, so the tab bar is attached
        // to a pager that already has pages.
        setupViewPager()

        binding.tabBar.setViewPager(binding.viewPager)
        binding.tabBar.setTextBold(true)
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            // 设置当前页
            setCurrentItem(startPosition)
            addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        binding.viewPager.setCurrentItem(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                }
            )
            // 使用 FragmentPagerAdapter（传统 ViewPager 需要）
            adapter = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                // The page count follows the title array, so adding a title to the resource adds a
                // page.
                override fun getCount(): Int = tabList.size

                // Tab labels come from the same list, so label i always belongs to page i.
                override fun getPageTitle(position: Int): CharSequence? = tabList[position]

                override fun getItem(position: Int): Fragment {
                    // Pages get a one-based index: tab 0 passes 1, tab 1 passes 2.
                    return LiveBannedFragment.newInstance(roomId, position + 1)
                }
            }
            // Selecting the start page again after the adapter is set works because ViewPager can
            // only move to a page once it has an adapter with pages.
            setCurrentItem(startPosition)
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        // Anchors the dialog to the bottom of the screen.
        return Gravity.BOTTOM
    }
}
