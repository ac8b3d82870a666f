/*
 * Shows charity ranking pages in a ViewPager2 below a centered title indicator, plus an icon that
 * opens a web ranking page. Titles come from a string array, and each page is a
 * RankCharitableTypeFragment whose type depends on its position. After the adapter is installed,
 * currentTab is applied to both the pager and the indicator's navigator so that both start on the
 * same page.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.ext.bindLineTitleViewPager2
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding.IndicatorPagerBinding
import app.navigator.RoundTabAdapter
import res.R

class RankCharitableFragment : BaseTitleFragment<IndicatorPagerBinding>(),
    RoundTabAdapter.OnItemSelectListener {
    /**
     * Starting page. It is read only once, at the end of initViews.
     */
    var currentTab = 0

    override fun onItemSelect(position: Int) {
        binding.pagerView.setCurrentItem(position)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // The length of this array sets the number of pages.
        val items = resources.getStringArray(R.array.rank_Charitable).toList()

        binding.iconView.setOnClickListener {
            onCharitableRankClick(it)
        }

        binding.indicatorView.background = ShapeUtils.createShape(
            color = ResourceUtils.getColor(R.color.rank_indicator_bg),
            cornerRadius = ScreenUtils.dpToPx(dp = 18f)
        )
        // Unlike the agency and revenue screens, the tabs fill the indicator and are laid out
        // centered.
        binding.indicatorView.bindLineTitleViewPager2(
            mContext = requireContext(),
            titles = items,
            viewPager = binding.pagerView,
            itemClickListener = this,
            isIndex = true,
            textSize = 15f,
            isBoldWhenSelected = false,
            selectedTextColor = R.color.rank_tab_selected,
            normalTextColor = R.color.rank_tab_normal,
            isScaleTransition = true,
            tabLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ),
            isLayoutCenter = true,
        )

        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment {
                // Position 0 maps to type 4, and every other position maps to 5. With three
                // titles, for example, pages 1 and 2 would both get type 5.
                return RankCharitableTypeFragment.newInstance(
                    if (position == 0) 4 else 5,
                )
            }
        }

        binding.pagerView.currentItem = currentTab
        // The navigator is notified directly so the highlighted title matches the starting page.
        // The safe call skips this when no navigator is attached.
        binding.indicatorView.navigator?.onPageSelected(currentTab)
    }


    companion object {
        fun newInstance(): RankCharitableFragment {
            // The bundle is empty; it only gives the fragment non-null arguments.
            val args = Bundle()
            val fragment = RankCharitableFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Opens the web ranking page and passes the user's access token with it.
     */
    private fun onCharitableRankClick(view: View) {
        val token = UserManager.getDefault().accessToken
        AppRouter.openWebUrl("https://www.liveapp.example/h5/ranking-list/index/3", token)
    }
}
