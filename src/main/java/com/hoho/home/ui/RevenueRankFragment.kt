/*
 * Shows a three-page revenue ranking whose header image, page contents and web link depend on two
 * arguments, tabIndex and rankType, that are set through newInstance. initViews reads both
 * arguments first, then chooses the header drawable from tabIndex. It then binds the title
 * indicator to the ViewPager2 and installs an adapter whose pages are NewRankListTabFragment
 * instances. Those pages receive tabIndex, a per-position value and rankType.
 */
package com.hoho.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.ext.bindLineTitleViewPager2
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding.PagerBinding
import app.navigator.RoundTabAdapter
import res.R

class RevenueRankFragment : BaseTitleFragment<PagerBinding>(),
    RoundTabAdapter.OnItemSelectListener {

    /**
     * Passed unchanged to every page. It stays 0 when no arguments are set.
     */
    private var rankType = 0

    /**
     * Chooses the header image and the web page type, and is also passed to every page.
     */
    private var tabIndex = 0

    override fun onItemSelect(position: Int) {
       binding.pagerView.setCurrentItem(position)
    }

    override fun initViews() {
        super.initViews()

        // These are read before the header, the adapter and the click handler use them.
        // Bundle.getInt already returns 0 for a missing key, so the fallback only matters when
        // arguments is null.
        rankType = arguments?.getInt(RAN_TYPE_KEY) ?: 0
        tabIndex = arguments?.getInt(TAB_INDEX_KEY) ?: 0

        // Values outside 0..3 leave the layout's default image in place.
        when (tabIndex) {
            0 -> binding.iconTwoView.setImageResource(R.drawable.rank_title_first)
            1 -> binding.iconTwoView.setImageResource(R.drawable.rank_title_second)
            2 -> binding.iconTwoView.setImageResource(R.drawable.rank_title_third)
            3 -> binding.iconTwoView.setImageResource(R.drawable.rank_title_fourth)
        }

        binding.iconOneView.setOnClickListener {
            onRankingButtonClick(it)
        }
        binding.indicatorView.background = ShapeUtils.createShape(
            color = ResourceUtils.getColor(R.color.rank_indicator_bg),
            cornerRadius = ScreenUtils.dpToPx(dp = 18f)
        )

        val items = arrayListOf<String>()
        items.add(resources.getString(R.string.rank_revenue_tab_first))
        items.add(resources.getString(R.string.rank_revenue_tab_second))
        items.add(resources.getString(R.string.rank_revenue_tab_third))

        // A tap on a title reaches onItemSelect, which moves the pager.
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
            isLayoutCenter = false,
        )

        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            // Each position passes a fixed second value: position 0 gives 1, position 1 gives 2
            // and position 2 gives 4. Any position beyond the three titles gets an empty Fragment.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> NewRankListTabFragment.newInstance(tabIndex, 1, rankType)
                    1 -> NewRankListTabFragment.newInstance(tabIndex, 2, rankType)
                    2 -> NewRankListTabFragment.newInstance(tabIndex, 4, rankType)
                    else -> Fragment()
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PagerBinding {
        return PagerBinding.inflate(layoutInflater)
    }

    private fun onRankingButtonClick(view: View) {
        val token = UserManager.getDefault().accessToken
        // A tabIndex of 1 opens type 1; 0 and every other value open type 2. For example, tabIndex
        // 3 gives type 2.
        val type = if (tabIndex == 0) {
            2
        } else if (tabIndex == 1) {
            1
        } else {
            2
        }
        AppRouter.openWebUrl("https://www.liveapp.example/h5/ranking-list/index/$type", token)
    }


    companion object {

        /**
         * Keys shared by newInstance and initViews, so both sides read and write the same entries.
         */
        private const val RAN_TYPE_KEY = "RanType"
        private const val TAB_INDEX_KEY = "tabIndex"


        /**
         * Both values go into the arguments bundle, which the framework restores when it recreates
         * the fragment, so initViews can read them again.
         */
        fun newInstance(tabIndex: Int, rankType: Int): RevenueRankFragment {
            val fragment = RevenueRankFragment()
            val args = Bundle()
            args.putInt(RAN_TYPE_KEY, rankType)
            args.putInt(TAB_INDEX_KEY, tabIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
