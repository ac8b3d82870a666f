/*
 * Shows two agency ranking lists in a ViewPager2 under a title indicator, plus a button that opens
 * a web ranking page. Tapping a title calls onItemSelect, which moves the pager, and the indicator
 * is bound to the same pager so it follows swipes. Both pages are RankAgencyTabListFragment
 * instances that differ only in the boolean passed to newInstance.
 */
package com.hoho.home.ui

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

class RankAgencyFragment : BaseTitleFragment<PagerBinding>(),
    RoundTabAdapter.OnItemSelectListener {
    /**
     * Called by the indicator on a title tap; ViewPager2 smooth-scrolls to the page by default.
     */
    override fun onItemSelect(position: Int) {
        binding.pagerView.setCurrentItem(position)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PagerBinding {
        return PagerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        binding.iconTwoView.setImageResource(
            R.drawable.rank_title_fourth,
        )
        binding.iconOneView.setOnClickListener {
            onAgencyRankClick(it)
        }
        binding.indicatorView.background = ShapeUtils.createShape(
            color = ResourceUtils.getColor(R.color.rank_indicator_bg),
            cornerRadius = ScreenUtils.dpToPx(dp = 18f)
        )
        // The number of titles sets getItemCount, so each added title needs a matching branch in
        // createFragment.
        val items = arrayListOf<String>()
        items.add(resources.getString(R.string.rank_agency_tab_first))
        items.add(resources.getString(R.string.rank_agency_tab_second))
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

        // Position 0 passes false and position 1 passes true. Any other position gets an empty
        // Fragment.
        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> RankAgencyTabListFragment.newInstance(false)
                    1 -> RankAgencyTabListFragment.newInstance(true)
                    else -> Fragment()
                }
            }
        }

    }

    companion object {
        fun newInstance(): RankAgencyFragment {
            return RankAgencyFragment()
        }
    }

    /**
     * Opens the web ranking page and hands the user's access token along with the URL.
     */
    private fun onAgencyRankClick(view: View) {
        val token = UserManager.getDefault().accessToken
        AppRouter.openWebUrl("https://www.liveapp.example/h5/ranking-list/index/10", token)
    }
}
