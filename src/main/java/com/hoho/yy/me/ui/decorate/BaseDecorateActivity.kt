/*
 * Builds a tabbed screen from a list of decorate types that the view model fetches. Subclasses
 * supply the tab code, one fragment per type and an optional initial type. When a non-empty list
 * arrives, it builds a three-column grid of tab items, a ViewPager2 of the fragments and a title
 * strip. All three are kept in step through selectTab, which also records currentPageIndex, marks
 * the chosen item and closes the more menu. An empty list shows the empty state, and a failed
 * request shows the error state.
 */
package com.hoho.yy.me.ui.decorate

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hoho.base.ext.bindCustomTitleViewPager2
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.DecorateTypeVo
import com.hoho.yy.me.ui.adapter.DecorateTypeAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.core.AppUtils
import app.binding3.MainPagerBinding
import app.grid.GridSpacingDecoration
import app.log2.Logger
import app.navigator.GradientTitleAdapter
import res.R

abstract class BaseDecorateActivity : BaseViewBindingActivity<MainPagerBinding>() {

    private val meViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }

    private val decorateTabAdapter by lazy {
        DecorateTypeAdapter()
    }

    /**
     * -1 means no tab is selected yet, so the first selectTab call is not skipped as a repeat,
     * even when it selects index 0.
     */
    var currentPageIndex: Int = -1

    /**
     * Assigned only in setupTabs, so reading fragmentList before the data arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragmentList: ArrayList<Fragment>
    val fragmentList get() = mFragmentList

    abstract fun createTabFragment(vo: DecorateTypeVo): Fragment

    abstract fun getInitialDecorateType(): Int

    abstract fun getTabCode(): String

    private fun hideMoreMenu() {
        if (binding.layoutMoreMenu.isVisible) {
            binding.layoutMoreMenu.isVisible = false
        }
    }

    /**
     * Called by selectTab before currentPageIndex changes, so lastPageIndex is -1 on the first
     * selection.
     */
    open fun onTabChanged(lastPageIndex: Int, currentPagerIndex: Int) {
        // do nothing
    }

    private fun setupTabs(data: List<DecorateTypeVo>) {
        mFragmentList = arrayListOf<Fragment>()
        for (vo in data) {
            mFragmentList.add(createTabFragment(vo))
        }

        // setup tabs
        binding.list.layoutManager = GridLayoutManager(hostActivity, 3)
        binding.list.addItemDecoration(GridSpacingDecoration(3, AppUtils.dpToPxRounded(15f)))
        binding.list.adapter = decorateTabAdapter
        decorateTabAdapter.setList(data)
        decorateTabAdapter.setOnItemClickListener { _, _, position ->
            selectTab(position)
        }
        // Keeps every page's fragment alive off screen, so switching tabs does not recreate them;
        // ViewPager2 rejects a limit of 0.
        if (mFragmentList.isNotEmpty()) {
            binding.pager.offscreenPageLimit = mFragmentList.size
        }
        binding.pager.adapter = object : FragmentStateAdapter(this@BaseDecorateActivity) {
            override fun getItemCount() = mFragmentList.size

            // Hands back the instances created above instead of building new ones.
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }

        binding.tabLayout.bindCustomTitleViewPager2(
            this,
            data.map { it.name }.toMutableList(),
            binding.pager,
            object : GradientTitleAdapter.GradientItemListener {
                override fun onItemSelected(position: Int) {
                    selectTab(position)
                }
            }, normalColorId = R.color.normalColor, selectedColorId = R.color.selectedColor,
            adjustMode = false,
            lineColors = intArrayOf(Color.parseColor("#7F50FA"), Color.parseColor("#7F50FA")),
            typefacePath = "font/roboto_medium.ttf"
        )

        // Grid taps, title taps and page swipes all route to selectTab. When selectTab's own
        // setCurrentItem fires this callback again, the repeat check there stops the loop.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Selects the first tab whose decorateType matches. For example, an initial type of 2 with
        // types [1, 2, 3] selects index 1, and the return then leaves setupTabs. If nothing
        // matches, this branch makes no selectTab call.
        if (getInitialDecorateType() > 0) {
            data.forEachIndexed { index, vo ->
                if (vo.decorateType == getInitialDecorateType()) {
                    selectTab(index)
                    return
                }
            }
        } else {
            // default select first tab
            selectTab(0)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The icon toggles the more menu, and tapping the menu layout itself closes it.
        binding.icon.setOnClickListener {
            binding.layoutMoreMenu.isVisible = !binding.layoutMoreMenu.isVisible
        }
        binding.layoutMoreMenu.setOnClickListener {
            hideMoreMenu()
        }
    }

    override fun initData() {
        // load data
        meViewModel.requestDecorateTypeList(getTabCode())
        meViewModel.getDecorateTypes().observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults<List<DecorateTypeVo>>({
                if (it.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    setupTabs(it)
                }
            }, { _, _ ->
                showError()
            })
        }
    }

    open fun selectTab(index: Int) {
        val lastPageIndex = currentPageIndex
        if (lastPageIndex == index) {
            return
        }
        onTabChanged(lastPageIndex, index)
        // Set before setCurrentItem, so the page callback it triggers sees the same index and
        // returns at once.
        currentPageIndex = index
        Logger.logDebug("selectTab currentPageIndex=$currentPageIndex")
        // Sets select on the chosen item and clears it on every other item, so exactly one is
        // flagged; notifyDataSetChanged below then redraws the grid.
        for (i in decorateTabAdapter.data.indices) {
            val vo = decorateTabAdapter.data[i]
            vo.select = (i == index)
        }
        binding.tabLayout.onPageSelected(index)
        binding.pager.setCurrentItem(index)
        decorateTabAdapter.notifyDataSetChanged()
        hideMoreMenu()
    }

    override fun createBinding(): MainPagerBinding = MainPagerBinding.inflate(layoutInflater)

    override fun usesBindingLayout(): Boolean = true
}
