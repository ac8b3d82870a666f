/*
 * Shows a bottom sheet with two swipeable tabs for a room: an application list and a call list.
 * The user switches tabs by swiping the pager or by tapping the gradient title indicator.
 * newInstance packs the room id and mic flag into the arguments. initViews reads them back, builds
 * both child fragments and wires each one's close callback to dismiss this sheet. The titles list
 * has to stay in the same order as the fragments list, because a tapped title index is used
 * directly as the pager page.
 */
package com.module.livePush.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.navigator.GradientTitleAdapter
import com.hoho.base.ext.bindCustomTitleViewPager2
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.module.livePush.ui.fragment.audience.ApplicationListFragment
import com.module.livePush.ui.fragment.audience.CallListFragment
import res.R
import app.ui.binding6.IndicatorPagerBinding

/**
 * 观众连麦申请弹窗
 **/
class AudienceVoiceDialog : BaseBindingBottomSheetDialog<IndicatorPagerBinding>() {

    companion object FACTORY {
        const val LIST_DATA_KEY = "ListData"
        const val CALL_DATA_KEY = "CallData"
        // 房间 id
        const val ROOM_ID_KEY = "ROOM_ID"

        const val MIC_KEY = "MIC"

        /**
         * Use this instead of the constructor so the room id and mic flag travel in the arguments
         * Bundle, which Android restores when the fragment is recreated.
         */
        fun newInstance(roomId: String, micEnable: Boolean): AudienceVoiceDialog {
            val args = Bundle()
            args.putString(ROOM_ID_KEY, roomId)
            args.putBoolean(MIC_KEY, micEnable)
            val fragment = AudienceVoiceDialog()
            fragment.arguments = args
            return fragment
        }
    }


    val fragments: MutableList<Fragment> = ArrayList()
    val titles: MutableList<String> = ArrayList()

    var roomId: String? = null

    /**
     * Starts as true, but once arguments exist it takes the Bundle value, and getBoolean yields
     * false when the MIC key is absent.
     */
    var isMicEnable = true

    /**
     * 底部弹窗高度
     */
    override fun getDialogHeight(): Int = (resources.displayMetrics.heightPixels * 0.65).toInt();

    /**
     * 屏幕背景灰度
     */
    override fun getDimAmount(): Float = 0.0f


    override fun initViews() {
        arguments?.let {
            roomId = it.getString(ROOM_ID_KEY)
            isMicEnable = it.getBoolean(MIC_KEY)
        }

        // Page 0 is the application list and page 1 the call list; both get the same roomId, but
        // only the first receives the mic flag.
        fragments.add(
            ApplicationListFragment.newInstance(roomId, isMicEnable)
                .setOnClose {
                    dismiss()
                }
        )
        fragments.add(CallListFragment
            .newInstance(roomId)
            .setOnClose {
                dismiss()
            }
        )

        titles.add(resources.getString(R.string.link_Application_List))
        titles.add(resources.getString(R.string.link_Call_List))

        // The adapter returns these exact prebuilt instances for each position instead of creating
        // new fragments.
        binding.pager.adapter = FragmentListAdapter(fragments, this)
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        context?.let {
            binding.indicator.bindCustomTitleViewPager2(
                it,
                titles,
                binding.pager,
                object : GradientTitleAdapter.GradientItemListener {
                    // Index 1 from the indicator moves the pager to the call list page.
                    override fun onItemSelected(index: Int) {
                        binding.pager.currentItem = index
                    }
                },
                normalColorId = R.color.title_dist,
                selectedColorId = R.color.title_source,
                lineColors = intArrayOf(
                    Color.parseColor("#7F50FA"),
                    Color.parseColor("#7F50FA"),
                ),
                typefacePath = "font/roboto_medium.ttf",
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(layoutInflater)
    }

    /**
     * Serves a fixed list of fragments to ViewPager2, with this dialog as host, so the dialog's
     * child fragment manager and lifecycle own the pages.
     */
    class FragmentListAdapter(
        fragments: List<Fragment>, fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        val fragments: List<Fragment> = fragments

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
