/*
 * Shows two ranking tabs in a ViewPager2 under a title indicator. A title tap reaches
 * onItemSelect, which moves the pager. initViews sets the header icon and the web-page click,
 * styles the indicator, binds it to the pager with two titles, and then sets the pager adapter.
 */
package com.hoho.home.ui

import android.view.LayoutInflater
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

class RankRevenueFragment : BaseTitleFragment<PagerBinding>(), RoundTabAdapter.OnItemSelectListener {
    companion object {
        fun newInstance(): RankRevenueFragment {
            return RankRevenueFragment()
        }
    }

    /**
     * Called by the indicator, which gets this fragment as its listener in
     * bindLineTitleViewPager2.
     */
    override fun onItemSelect(position: Int) {
        binding.pagerView.currentItem = position
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerBinding {
        return PagerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        binding.iconTwoView.setImageResource(R.drawable.rank_title_image)
        // The access token is read at click time and passed to the ranking web page.
        binding.iconOneView.setOnClickListener {
            val token = UserManager.default.accessToken
            AppRouter.openWebView(
                url = "https://www.app-web.example/h5/ranking-list/index/4",
                token = token
            )
        }

        // Indicator background: a rounded shape with an 18 dp radius, converted to pixels.
        binding.indicatorView.background =
            ShapeUtils.createShape(
                ResourceUtils.getColor(R.color.rank_indicator_bg),
                radius = ScreenUtils.dpToPx(dp = 18F)
            )
        // The same list supplies the titles and getItemCount, so there are always as many pages as
        // titles, here 2.
        val mDataList = mutableListOf<String>()
        //送礼
        mDataList.add(resources.getString(R.string.text_routine_send))
        //收礼
        mDataList.add(resources.getString(R.string.text_routine_receive))

        binding.indicatorView.bindLineTitleViewPager2(
            requireContext(),
            mDataList,
            binding.pagerView,
            this,
            true,
            15F,
            false,
            useDinFontLight = true,
            selectedColorId = R.color.rank_tab_selected,
            normalColorId = R.color.rank_tab_normal,
            adjustMode = false
        )

        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mDataList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Page order follows title order: position 0, titled with text_routine_send, gets
                // type 1, and position 1, titled with text_routine_receive, gets type 2; any other
                // position gets an empty Fragment.
                return when (position) {
                    0 -> {
                        RankGameListTabFragment.newInstance(type = 1)
                    }

                    1 -> {
                        RankGameListTabFragment.newInstance(type = 2)
                    }

                    else -> {
                        Fragment()
                    }
                }
            }
        }
    }
}
