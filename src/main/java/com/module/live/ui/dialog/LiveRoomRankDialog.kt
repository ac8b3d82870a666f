/*
 * Bottom-anchored dialog with two ranking tabs, heat and top accompany, shown in a ViewPager2 and
 * switched through a gradient title indicator. bindViews first records the current user's number
 * in a saved bundle, then reads the room id and audience flag from the arguments, and only after
 * that builds the pager and indicator. Each page is a LiveRoomRankFragment that is created lazily.
 * A page can close the whole dialog through its click-back callback.
 */
package com.module.live.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hoho.base.ext.bindCustomTitleViewPager2
import com.hoho.base.ext.getViewResources
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.navigator.title.SimplePagerTitleView
import com.hoho.base.utils.AppUtils
import app.ui.binding5.IndicatorPagerBinding
import indicator.ViewPagerHelper
import app.navigator.GradientTitleAdapter
import res.R

class LiveRoomRankDialog : BaseDialog<IndicatorPagerBinding>() {

    /**
     * Defaults to 0 when no arguments are present.
     */
    private var roomId: Long = 0

    private var isAudience = false

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        const val ARG_ROOM_ID = "RoomID"
        const val ARG_IS_AUDIENCE = "isAudience"
        /**
         * The room id and audience flag travel in the arguments, so they survive the fragment
         * being recreated.
         */
        fun newInstance(isAudience: Boolean, roomId: Long): LiveRoomRankDialog {
            val bundle = Bundle()
            return LiveRoomRankDialog().apply {
                arguments = bundle.apply {
                    putLong(ARG_ROOM_ID, roomId)
                    putBoolean(ARG_IS_AUDIENCE, isAudience)
                }
            }
        }
    }

    override fun bindViews() {
        // Stores the current user's number under the same key that is used for the bundle.
        AppUtils.saveBundle("heat_rank_exposure", Bundle().apply {
            putString("heat_rank_exposure", UserManager.getDefault().userNo)
        })
        val list: List<String> = listOf(
            binding.indicator.getViewResources().getString(R.string.live_gift_wall_heat),
            binding.indicator.getViewResources().getString(R.string.live_top_accompany)
        )
        // These fields must be set before initViewPage runs, because createFragment reads them
        // when each page is first built.
        roomId = arguments?.getLong(ARG_ROOM_ID) ?: 0
        isAudience = arguments?.getBoolean(ARG_IS_AUDIENCE) ?: false
        binding.imageView.setOnClickListener { onCloseClick(it) }
        initViewPage(list)
        binding.indicator.bindCustomTitleViewPager2(
            context = requireContext(),
            mDataList = list,
            pager = binding.LiveRankViewPage,
            textSelectColor = R.color.tab_text_selected,
            textNormalColor = R.color.tab_text_normal,
            onPagerTitleViewListener = object : GradientTitleAdapter.GradientItemListener {
                // Tapping a title needs no handling here; selection is done through
                // onItemSelected.
                override fun onItemClicked(index: Int, pagerTitleView: SimplePagerTitleView) {
                }

                override fun onItemSelected(index: Int) {
                    // Moves the pager to the chosen tab, so title index 1 shows the second page.
                    binding.LiveRankViewPage?.setCurrentItem(index)
                }

            },
            textSize = 16f,
            lineScale = 1f,
            isAdjustMode = false,
            colors = intArrayOf(
                Color.parseColor("#7F50FA"),
                Color.parseColor("#7F50FA")
            )
        )
        // Links the pager's scrolling back to the indicator, which keeps the title highlight in
        // step when the user swipes.
        ViewPagerHelper.bind(binding.indicator, binding.LiveRankViewPage)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(layoutInflater)
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    /**
     * The page count follows the title list, so adding a title adds a page.
     */
    private fun initViewPage(titles: List<String>) {
        binding.LiveRankViewPage?.let {
            it.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return titles.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Types are 1-based: position 0 gives type 1 (heat) and position 1 gives type
                    // 2 (top accompany).
                    return LiveRoomRankFragment.newInstance(
                        type = position + 1,
                        isAudience,
                        roomId,
                    ).withClickBack {
                        // Closes the whole dialog, not just the page.
                        this@LiveRoomRankDialog.dismiss()
                    }
                }
            }
        }
    }
}
