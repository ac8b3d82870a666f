/*
 * Bottom-anchored, full-screen-flagged dialog, 529dp tall, that hosts a gift list
 * (LiveGiftListFragment) and a rank list fetched by route path, each in its own child container.
 * bindViews reads the role flag from the arguments. A true role shows contentLayout and attaches
 * the gift list; a false role hides it and attaches the rank list. Click handling on the two
 * buttons restyles them, swaps which frame is visible and attaches the other list on first use.
 * The room id reaches the child lists only if setRoomId runs before those lists are created;
 * otherwise they get 0.
 */
package com.module.live.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvedex.R
import app.core.AppUtils
import app.ui.binding5.FrameImageLayoutBinding
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.ui.fragment.LiveGiftListFragment

class LiveGiftRankDialog : BaseDialog<FrameImageLayoutBinding>(), View.OnClickListener {

    /**
     * Chooses which list bindViews attaches. When arguments exist, bindViews overwrites any value
     * set earlier through setRole.
     */
    private var role: Boolean = false
    /**
     * Defaults to 0, and setRoomId maps null to 0, so child lists always receive a number.
     */
    private var roomId: Long = 0

    /**
     * Each list is created at most once per dialog instance. The null checks below skip
     * re-creation, and switching tabs then only toggles frame visibility.
     */
    private var giftFragment: Fragment?= null
    private var rankFragment: Fragment?= null


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrameImageLayoutBinding {
        return FrameImageLayoutBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        // Without an arguments bundle, role keeps its current value: false, or whatever setRole
        // stored.
        arguments?.let { role = it.getBoolean(ARG_ROLE) }


        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)


        if (role){
            binding.contentLayout.visibility = View.VISIBLE
            if (giftFragment == null){
                giftFragment = LiveGiftListFragment.create(roomId)
                giftFragment?.let {
                    childFragmentManager.beginTransaction().replace(R.id.giftListContainer, it).commit()
                }
            }
        }else{
            binding.contentLayout.visibility = View.GONE
            if (rankFragment == null){
                // The rank list gets its options through a Bundle: is_role, id_key set to the room
                // id, key_position 1 and, only on this initial path, is_Live_Rank set to true.
                rankFragment = AppRouter.getRouteFragment("/home/rankList/fragment").apply {
                    val mBundle = Bundle()
                    mBundle.putBoolean("is_role",role)
                    mBundle.putBoolean("is_Live_Rank",true)
                    mBundle.putLong("id_key", roomId)
                    mBundle.putInt("key_position",1)
                    arguments = mBundle }

                childFragmentManager.beginTransaction().replace(R.id.rankListContainer, rankFragment!!).commit()
            }
        }

    }

    override fun onClick(v: View) {

        // Matches on the ids giftListTab and rankListTab. Each branch sets the chosen button to a
        // white fill with a purple stroke and the other to a dark fill with a transparent stroke,
        // both with 18dp corners.
        when(v.id){

            R.id.giftListTab ->{

                binding.primaryButton.shape()
                    .setSolidColor(Color.WHITE)
                    .setCornerRadius(AppUtils.instance.dpToPxRounded(18f))
                    .setStrokeColor(Color.parseColor("#7F50FA"))
                    .build()

                binding.secondaryButton.shape()
                    .setSolidColor(Color.parseColor("#222222"))
                    .setCornerRadius(AppUtils.instance.dpToPxRounded(18f))
                    .setStrokeColor(Color.TRANSPARENT)
                    .build()

                binding.leftFrame.visibility = View.VISIBLE
                binding.rightFrame.visibility = View.GONE

                // The gift list is created and committed only on the first selection. A later
                // selection reuses the existing fragment and only the leftFrame visibility change
                // applies.
                if (giftFragment == null){
                    giftFragment = LiveGiftListFragment.create(roomId)
                    giftFragment?.let {
                        childFragmentManager.beginTransaction().replace(R.id.giftListContainer, it).commit()
                    }
                }
            }

            R.id.rankListTab ->{

                binding.primaryButton.shape()
                    .setSolidColor(Color.parseColor("#222222"))
                    .setCornerRadius(AppUtils.instance.dpToPxRounded(18f))
                    .setStrokeColor(Color.TRANSPARENT)
                    .build()

                binding.secondaryButton.shape()
                    .setSolidColor(Color.WHITE)
                    .setCornerRadius(AppUtils.instance.dpToPxRounded(18f))
                    .setStrokeColor(Color.parseColor("#7F50FA"))
                    .build()

                binding.leftFrame.visibility = View.GONE
                binding.rightFrame.visibility = View.VISIBLE

                if (rankFragment == null){
                    // Same route and arguments as the initial rank path in bindViews, but without
                    // the is_Live_Rank entry.
                    rankFragment = AppRouter.getRouteFragment("/home/rankList/fragment").apply {
                        val mBundle = Bundle()
                        mBundle.putBoolean("is_role",role)
                        mBundle.putLong("id_key", roomId)
                        mBundle.putInt("key_position",1)
                        arguments = mBundle
                    }
                    childFragmentManager.beginTransaction().replace(R.id.rankListContainer,rankFragment!!).commit()
                }

            }

        }

    }

    fun isRole(): Boolean {
        return role
    }

    fun setRole(role: Boolean) {
        this.role = role
    }

    /**
     * Returns the dialog so it can be chained after newInstance, and must run before the dialog
     * binds for the id to reach the lists.
     */
    fun setRoomId(roomId: Long?): LiveGiftRankDialog {
        this.roomId = roomId ?: 0L
        return this
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        // Fixed height independent of screen size, for example 529 * 3 = 1587px at density 3.
        return AppUtils.instance.dpToPxRounded(529f)
    }

    override fun isFullScreen(): Boolean {

        return true

    }
    companion object {

        const val ARG_ROLE = "role"


        /**
         * Role defaults to true, which makes bindViews start on the gift list.
         */
        fun newInstance(role: Boolean = true) =

                LiveGiftRankDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean(ARG_ROLE,role)
                    }
                }


    }
}
