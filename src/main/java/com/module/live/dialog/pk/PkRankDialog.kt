/*
 * Shows a bottom sheet with two rank pages, one for the current room and one for the peer room,
 * switched by a tab indicator over a ViewPager. The room ids and the starting page come from the
 * arguments written by newInstance. initView reads them before building the adapter, because
 * PkRankPagerAdapter reads roomId and peerRoomId from the dialog when it creates each page. Tab
 * taps and page swipes both end in onItemSelect.
 */
package com.module.live.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalvedex.R
import app.navigator.RoundTabAdapter
import app.ui.binding5.PagerTabsBinding
import com.android.lib.utils.ScreenUtils as DensityUtils
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ShapeUtils
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.addOnPageSelectedListener
import com.hoho.base.ext.bindLineTitleViewPager
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.ui.fragment.PkRankFragment

class PkRankDialog : BaseDialog<PagerTabsBinding>(), RoundTabAdapter.OnItemSelectListener {
    private var roomId: Long? = 0
    private var peerRoomId: Long? = 0
    private var position: Int? = 0
    override fun initView() {
        // Bundle.getLong and getInt return 0 for a missing key, so missing arguments open the
        // first page with room id 0.
        arguments?.let { bundle ->
            roomId = bundle.getLong(ARG_ROOM_ID)
            peerRoomId = bundle.getLong(ARG_PEER_ROOM_ID)
            position = bundle.getInt(ARG_POSITION)
        }
        // The order matters: index 0 is the current room and index 1 is the peer room, matching
        // the branch in PkRankPagerAdapter.getItem.
        val titles = arrayListOf<String>().apply {
            add(ResourceUtils.instance.getFormattedString(R.string.pk_rank_room_title))
            add(ResourceUtils.instance.getFormattedString(R.string.pk_rank_peer_room_title))
        }
        binding.indicator.background =
            ShapeUtils.createShape(focusColor = ResourceUtils.instance.getColor(R.color.pk_tab_background),
                radius = DensityUtils.instance.dpToPx(dp = 18f))
        binding.indicator.bindLineTitleViewPager(
            requireContext(), titles, binding.pager,
            iListener = this,
            true,
            fontSize = 15f,
            false,
            isIndicatorArrowed = true,
        )
        binding.pager.adapter = PkRankPagerAdapter(titles, this, childFragmentManager)
        // Set after the adapter is attached, so the page index exists. Position 1 opens on the
        // peer room tab.
        binding.pager.currentItem = position ?: 0
        binding.pager.addOnPageSelectedListener {
            onItemSelect(it)
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PagerTabsBinding {
        return PagerTabsBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 80% of the screen height; for example, 2000 px gives 1600.
     */
    override fun getDialogHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    /**
     * A nested class, not an inner one, so it keeps an explicit dialog reference to read the
     * private ids. The page count follows the size of the title list.
     */
    class PkRankPagerAdapter(
        private val list: ArrayList<String>,
        private val dialog: PkRankDialog,
        fm: FragmentManager,
    ) : FragmentPagerAdapter(fm) {

        override fun getCount() = list.size

        /**
         * Page 0 gets roomId and any other page gets peerRoomId, with 0 used when either one is
         * null.
         */
        override fun getItem(position: Int) = PkRankFragment.newInstance(if (position == 0) {
            dialog.roomId ?: 0
        } else {
            dialog.peerRoomId ?: 0
        })
    }

    /**
     * Called by the indicator on a tab tap and by the page listener on a swipe. After a swipe the
     * pager is already on that page, so setting it again changes nothing.
     */
    override fun onItemSelect(position: Int) {
        binding.pager.currentItem = position
    }

    companion object {
        private const val ARG_ROOM_ID = "roomId"
        private const val ARG_PEER_ROOM_ID = "peerRoomId"
        private const val ARG_POSITION = "position"

        fun newInstance(roomId: Long, peerRoomId: Long, position: Int = 0): PkRankDialog {
            return PkRankDialog().apply {
                val bundle = Bundle()
                bundle.putLong(ARG_ROOM_ID, roomId)
                bundle.putLong(ARG_PEER_ROOM_ID, peerRoomId)
                bundle.putInt(ARG_POSITION, position)
                arguments = bundle
            }
        }
    }
}
