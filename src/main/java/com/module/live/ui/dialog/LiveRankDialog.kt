/*
 * Bottom-anchored dialog with a title indicator over a ViewPager2 that lists a live room's online
 * users, members, rank list and, for anchors only, a gift list. bindViews first reads the
 * LiveInfoVo and anchor flag from the arguments, then builds the tab titles, installs the pager
 * adapter and binds the indicator. The member fragments report counts through memberListener,
 * which rebuilds the titles and rewrites the text of a title view captured on click. A load error
 * reported by a member fragment dismisses the whole dialog, and onDismiss removes the page
 * callback registered during setup.
 */
package com.module.live.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalvedex.R
import app.navigator.GradientTitleAdapter
import indicator.NavigatorBinder
import app.ui.binding5.MagicPagerBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.bindCustomTitleViewPager2
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.navigator.title.SimplePagerTitleView
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.ui.fragment.LiveGiftListFragment
import com.module.live.ui.fragment.LiveMemberFragment

class LiveRankDialog : BaseDialog<MagicPagerBinding>() {

    private var liveInfo: LiveInfoVo? = null
    private var isAnchor = false
    private var titleView: SimplePagerTitleView?= null
    private var onlineCount: Long?= 0
    /**
     * Starts as the plain online title; bindViews replaces it with a version that includes the
     * count when there is one.
     */
    private var title: String = ResourceUtils.instance.getFormattedString(R.string.online_title)
    private var memberCount: Int?= 0

    /**
     * Must be assigned before setupViewPager runs, because the adapter's getItemCount reads it.
     * bindViews assigns it first.
     */
    private lateinit var tabList: List<String>



    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): MagicPagerBinding {
        return MagicPagerBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        arguments?.let {
            liveInfo = it.getSerializable(ARG_LIVE_INFO) as LiveInfoVo?
            isAnchor = it.getBoolean(ARG_IS_ANCHOR, false)
        }

        onlineCount = liveInfo?.onlineCount?.toLong()
        // A positive online count is appended in parentheses after the online title, using
        // NumberFormatUtils for the count. A zero or null count leaves the title bare.
        title = if ((onlineCount?:0L) > 0){
            StringBuilder().append(ResourceUtils.instance.getFormattedString(R.string.online_title))
                .append("(")
                .append(NumberFormatUtils.formatCountWithSuffix(onlineCount?:0L))
                .append(")").toString()
        }else{
            ResourceUtils.instance.getFormattedString(R.string.online_title)
        }

         // Anchors get four tabs (online, member, gift list, rank list) and everyone else three
         // (online, member, rank list).
         tabList = if(isAnchor){
            listOf(title,
                ResourceUtils.instance.getFormattedString(R.string.member_title),
                ResourceUtils.instance.getFormattedString(R.string.gift_list_title),
                ResourceUtils.instance.getFormattedString(R.string.rank_list_title))
         }else{
            listOf(title,
                ResourceUtils.instance.getFormattedString(R.string.member_title),
                ResourceUtils.instance.getFormattedString(R.string.rank_list_title))
         }


        setupViewPager()

        // The indicator receives the list as it is now. The listener later assigns a new list to
        // tabList, which never reaches the indicator, so it updates the captured title view
        // directly instead.
        binding.indicator.bindCustomTitleViewPager2(
            context = requireContext(),
            titles = tabList,
            viewPager = binding.pager,
            listener = object : GradientTitleAdapter.GradientItemListener {

                override fun onItemSelected(position: Int) {
                    binding.pager?.currentItem = position
                }

                override fun onItemClicked(position: Int, pagerTitleView: SimplePagerTitleView) {
                    // Only the title view at position 1 is kept, and only after it has been
                    // clicked. Count updates that arrive before that click leave the tab text
                    // unchanged, because titleView is still null.
                    if(position == 1){
                        titleView = pagerTitleView
                    }

                }
            },
            normalColor = R.color.tab_text_normal,
            selectedColor = R.color.tab_text_selected,
            lineWidth = 16f,
            lineWeight = 1.0f,
            backgroundEnabled = false,
            gradientColors = intArrayOf(Color.parseColor("#7F50FA"),Color.parseColor("#7F50FA"))
        )

        NavigatorBinder.bind(binding.indicator, binding.pager)
    }


    private fun setupViewPager() {

        // Registered here and unregistered in onDismiss, so each setup must be matched by a
        // dismiss.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)


        // Constructing the adapter with the dialog ties the pages to its child fragment manager
        // and lifecycle.
        binding.pager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int = tabList.size

            override fun createFragment(position: Int): Fragment = when (position) {
                // Positions 0 and 1 both use LiveMemberFragment and pass it the position, so one
                // fragment class serves the online tab and the member tab. Position 2 goes to
                // createRankFragment, and position 3, which only anchors have, gets the routed
                // rank list.
                TAB_MEMBER, TAB_GIFT -> LiveMemberFragment.newInstance(liveInfo, position,isAnchor).apply {
                    setListener(memberListener)
                }

                TAB_RANK -> createRankFragment()
                else -> AppRouter.getRouteFragment("/home/rankList/fragment").apply {
                    val mBundle = Bundle()
                    mBundle.putBoolean("is_role",isAnchor)
                    mBundle.putLong("id_key", liveInfo?.roomId?:0)
                    mBundle.putInt("key_position",1)
                    arguments = mBundle }
            }
        }
    }

    // Anchors get the gift list here, everyone else the room rank list.
    private fun createRankFragment(): Fragment {
        return if (isAnchor) LiveGiftListFragment.create(liveInfo?.roomId?:0) else AppRouter.getRouteFragment("/home/rankList/fragment").apply {
            val mBundle = Bundle()
            mBundle.putBoolean("is_role",isAnchor)
            mBundle.putLong("id_key", liveInfo?.roomId?:0)
            mBundle.putInt("key_position",1)
            arguments = mBundle
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pager.currentItem = position
        }
    }

    private val memberListener = object : LiveMemberFragment.Listener {
        override fun onAdminCount(onlineMemberCount: Int?, onlineAdminCount: Int?) {

            memberCount = onlineMemberCount

            // For example, 8 members and 2 admins give the member title followed by (8/2).
            val title = "${ResourceUtils.instance.getFormattedString(R.string.member_title)}($onlineMemberCount/$onlineAdminCount)"

            // The rebuilt list keeps the same length as before, so the adapter's item count does
            // not change.
            tabList = if(isAnchor){
                listOf(this@LiveRankDialog.title,
                    title,
                    ResourceUtils.instance.getFormattedString(R.string.gift_list_title),
                    ResourceUtils.instance.getFormattedString(R.string.rank_list_title))
            }else{
                listOf(this@LiveRankDialog.title,
                    title,
                    ResourceUtils.instance.getFormattedString(R.string.rank_list_title))
            }
            titleView?.text = title
        }

        override fun onLoadError() {
            dismiss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the base dismiss handling so the pager stops calling back into this dialog.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDismiss(dialog)
    }

    companion object {



        const val ARG_LIVE_INFO = "liveInfo"
        const val ARG_IS_ANCHOR = "is_Anchor"

        /**
         * These are pager positions: 0 and 1 create member fragments, and 2 creates the gift list
         * for anchors or the rank list for others.
         */
        const val TAB_MEMBER = 0
        const val TAB_GIFT = 1
        const val TAB_RANK = 2


        /**
         * A null anchor flag is stored as false.
         */
        fun newInstance(liveInfo: LiveInfoVo?,isAnchor: Boolean? = false) =

                LiveRankDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_LIVE_INFO, liveInfo)
                        putBoolean(ARG_IS_ANCHOR,isAnchor?:false)
                    }
                }


    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
