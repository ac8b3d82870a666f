/*
 * Bottom tab bar that inflates four MainAnimTab views, styles them alike, and picks one of two
 * layouts at construction from AppUtils.isAnchorMode(): four visible tabs, or three with the
 * second tab hidden. onClick turns the clicked view id into a logical tab index and passes it to
 * selectTab. selectTab changes the selected state of the new tab view and the old one, then
 * reports to two optional listeners. A logical index means different views in each layout, so
 * onClick, selectTab and every caller must agree on altTabsEnabled.
 */
package com.jalvedex.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.lib.utils.ScreenUtils
import com.base.ui.widget.MainAnimTab
import com.hoho.base.utils.AppUtils
import com.tuktak.client.R
import viewbinding2.MainTabLayoutBinding

class MainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Logical index of the selected tab. It starts at -1 for none, so the first selectTab call
     * always goes through and deselects no view.
     */
    private var selectedTab = -1
    private val binding: MainTabLayoutBinding
    private var tabClickListener: OnTabClickListener? = null

    private var awayClickListener: OnAwayClickListener? = null

    /**
     * Set once in init and never changed afterwards, so the layout, the click mapping and the
     * meaning of each index stay fixed for the view's lifetime.
     */
    private var altTabsEnabled = false

    init {
        // Passing this as the parent attaches the inflated tab views to this ConstraintLayout.
        binding = MainTabLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Vertical padding of 2dp, converted once to pixels and applied to the top and bottom of
        // every tab.
        val tabVerticalPaddingPx =
            ScreenUtils.dpToPxInt(dp = 2f)

        binding.run {
            // Gives one tab the shared padding, a text size of 10 and an icon size of -2 by -2, so
            // all four tabs look the same.
            fun applyCommon(tab: MainAnimTab) {
                tab.apply {
                    setPadding(0, tabVerticalPaddingPx, 0, tabVerticalPaddingPx)
                    setTextSize(10f)
                    setIconSize(-2, -2)
                }
            }
            applyCommon(mainOneTab)
            applyCommon(mainTwoTab)
            applyCommon(mainThreeTab)
            applyCommon(mainFourTab)
        }

        altTabsEnabled = AppUtils.isAnchorMode()

        // With the second tab GONE, only the first, third and fourth tabs take space and receive
        // clicks.
        binding.mainTwoTab.visibility =
            if (altTabsEnabled) View.VISIBLE else View.GONE

        // Each visible tab gets a .json file name and a string resource. In the three-tab layout
        // the hidden second tab gets neither.
        if (altTabsEnabled) {
            binding.mainOneTab.setTabRes("filter.json", R.string.main_filter)

            binding.mainTwoTab.setTabRes("video.json", R.string.main_video)

            binding.mainThreeTab.setTabRes("msg_anchor.json", R.string.main_msg)

            binding.mainFourTab.setTabRes("me_anchor.json", R.string.main_me)
        } else {
            binding.mainOneTab.setTabRes("home.json", R.string.main_home)

            binding.mainThreeTab.setTabRes("msg.json", R.string.main_msg)

            binding.mainFourTab.setTabRes("me.json", R.string.main_me)
        }

        // All four tabs share this view as their click listener, and onClick tells them apart by
        // view id.
        binding.mainOneTab.setOnClickListener(this)
        binding.mainTwoTab.setOnClickListener(this)
        binding.mainThreeTab.setOnClickListener(this)
        binding.mainFourTab.setOnClickListener(this)
    }

    // ===================== 数字处理 =====================

    fun setMsgNum(num: Int) {
        // The count always goes to the third tab view, which is the message tab in both layouts.
        binding.mainThreeTab.setNumber(num)
    }

    // ===================== 点击事件 =====================

    override fun onClick(v: View?) {
        // In the four-tab layout the four views map to indexes 0 to 3 in order. In the three-tab
        // layout the third and fourth views map to 1 and 2, because the hidden second tab takes no
        // index. A null view or an unknown id does nothing.
        when (v?.id) {
            R.id.main_one_tab -> selectTab(0)

            R.id.main_two_tab -> selectTab(1)

            R.id.main_three_tab -> {
                selectTab(if (altTabsEnabled) 2 else 1)
            }

            R.id.main_four_tab -> {
                selectTab(if (altTabsEnabled) 3 else 2)
            }
        }
    }

    // ===================== 选中逻辑 =====================

    fun selectTab(tabIndex: Int) {
        // Runs before the equality check, so the away listener hears every call, including a
        // repeat tap on the tab that is already selected.
        awayClickListener?.onAwayClick(tabIndex)
        // A repeat selection changes no view and does not notify tabClickListener.
        if (selectedTab == tabIndex) return

        // Only the new tab and the previously selected one are changed, so exactly one tab shows
        // as selected as long as every change goes through this method.
        if (altTabsEnabled) {
            when (tabIndex) {
                0 -> {
                    // filter selected
                    binding.mainOneTab.setTabSelected(true)
                    when (selectedTab) {
                        1 -> binding.mainTwoTab.setTabSelected(false)
                        2 -> binding.mainThreeTab.setTabSelected(false)
                        3 -> binding.mainFourTab.setTabSelected(false)
                    }
                }
                1 -> {
                    // video selected
                    binding.mainTwoTab.setTabSelected(true)
                    when (selectedTab) {
                        0 -> binding.mainOneTab.setTabSelected(false)
                        2 -> binding.mainThreeTab.setTabSelected(false)
                        3 -> binding.mainFourTab.setTabSelected(false)
                    }
                }
                2 -> {
                    // msg selected
                    binding.mainThreeTab.setTabSelected(true)
                    when (selectedTab) {
                        0 -> binding.mainOneTab.setTabSelected(false)
                        1 -> binding.mainTwoTab.setTabSelected(false)
                        3 -> binding.mainFourTab.setTabSelected(false)
                    }
                }
                3 -> {
                    // me selected
                    binding.mainFourTab.setTabSelected(true)
                    when (selectedTab) {
                        0 -> binding.mainOneTab.setTabSelected(false)
                        1 -> binding.mainTwoTab.setTabSelected(false)
                        2 -> binding.mainThreeTab.setTabSelected(false)
                    }
                }
            }
        } else {
            // In the three-tab layout, 0 is the first view, 1 the third and 2 the fourth. For
            // example, with the fourth view selected (index 2), tapping the third view calls
            // selectTab(1): the third view is selected, the fourth is deselected, the listener
            // gets 1 and selectedTab becomes 1.
            when (tabIndex) {
                0 -> {
                    // home selected
                    binding.mainOneTab.setTabSelected(true)
                    when (selectedTab) {
                        1 -> binding.mainThreeTab.setTabSelected(false)
                        2 -> binding.mainFourTab.setTabSelected(false)
                    }
                }
                1 -> {
                    // msg selected
                    binding.mainThreeTab.setTabSelected(true)
                    when (selectedTab) {
                        0 -> binding.mainOneTab.setTabSelected(false)
                        2 -> binding.mainFourTab.setTabSelected(false)
                    }
                }
                2 -> {
                    // me selected
                    binding.mainFourTab.setTabSelected(true)
                    when (selectedTab) {
                        0 -> binding.mainOneTab.setTabSelected(false)
                        1 -> binding.mainThreeTab.setTabSelected(false)
                    }
                }
            }
        }

        // Runs before selectedTab is updated. An index outside the mapped range changes no view
        // but is still reported and stored.
        tabClickListener?.onTabSelected(tabIndex)
        selectedTab = tabIndex
    }

    // ===================== 状态保存 =====================

    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()

    /**
     * Both state methods only delegate to the superclass, and selectedTab lives only in this
     * instance's field.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    // ===================== 回调接口 =====================

    interface OnTabClickListener {
        /**
         * Receives the logical index, whose meaning depends on the layout chosen in init.
         */
        fun onTabSelected(index: Int)
    }

    interface OnAwayClickListener {
        /**
         * Receives the requested index on every selectTab call, whether or not the selection
         * changed.
         */
        fun onAwayClick(index: Int)
    }

    fun setOnAwayClickListener(onAwayClickListener: OnAwayClickListener) {
        // Replaces any earlier away listener, so only one is held.
        this.awayClickListener = onAwayClickListener
    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener) {
        // Replaces any earlier tab listener, so only one is held.
        tabClickListener = onTabClickListener
    }

}
