/*
 * Shows a bottom sheet with two fixed play entries and routes a tap to LiveRoomListenerManager by
 * row position, then dismisses. newInstance stores the room id, turntable URL and master flag in
 * the arguments, and bindViews reads them back into fields. setupViews builds the menu list and
 * hands it to the adapter, and bindViews attaches the adapter and its click handler. The row order
 * that setupViews builds is what the position switch in the click handler relies on.
 */
package com.module.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.lib.utils.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.logDebug
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.observer.LiveRoomListenerManager
import app.ui.binding5.BadgeListBinding
import com.jalvedex.R
import app.core.AppUtils as DisplayUtils

class LivePlayCenterDialog : BaseDialog<BadgeListBinding>() {
    companion object {
        /**
         * newInstance writes these keys and bindViews reads them, so both sides must use the same
         * constants.
         */
        private const val ARG_ROOM_ID = "roomId"
        private const val ARG_TURNTABLE_URL = "turntableUrl"
        private const val ARG_IS_MASTER = "isMaster"

        fun newInstance(
            roomId: Long,
            turntableUrl: String?,
            isMaster: Boolean
        ): LivePlayCenterDialog {
            return LivePlayCenterDialog().apply {
                arguments =
                    Bundle().apply {
                        putLong(ARG_ROOM_ID, roomId)
                        putString(ARG_TURNTABLE_URL, turntableUrl)
                        putBoolean(ARG_IS_MASTER, isMaster)
                    }
            }
        }
    }

    private var turntableUrl: String? = null
    private var isMaster: Boolean = false
    private var roomId: Long? = 0L
    /**
     * The order of the entries sets the positions that the click handler matches on.
     */
    private val menuItems = mutableListOf<PlayCenterVo>()
    private val mAdapter: PlayCenterAdapter by lazy { PlayCenterAdapter() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BadgeListBinding {
        return BadgeListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Index 0 is the turntable and index 1 the second entry, matching the when in bindViews.
        // Each call appends two more entries to the same list.
        with(menuItems) {
            add(
                PlayCenterVo(
                    R.drawable.ic_play_turntable,
                    ResourceUtils.instance.getFormattedString(R.string.play_turntable)
                )
            )
            add(
                PlayCenterVo(
                    R.drawable.ic_play_center_second_entry,
                    ResourceUtils.instance.getFormattedString(R.string.play_center_second_entry)
                )
            )
        }
        mAdapter.setList(menuItems)
    }

    override fun bindViews() {
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent, so roomId becomes 0 rather than
            // null.
            roomId = it.getLong(ARG_ROOM_ID)
            turntableUrl = it.getString(ARG_TURNTABLE_URL)
            isMaster = it.getBoolean(ARG_IS_MASTER)
        }
        binding.list.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    logDebug("--->onAnchorTurntableSet")
                    LiveRoomListenerManager.instance.onAnchorTurntableSet()
                }

                1 -> LiveRoomListenerManager.instance.onPlayCenterSecondEntryClick()
            }
            dismiss()
        }
    }

    override fun getDialogHeight(): Int {
        // A fixed height of 334dp.
        return DisplayUtils.instance.dpToPxRounded(334f)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    inner class PlayCenterAdapter :
        BaseQuickAdapter<PlayCenterVo, BaseViewHolder>(R.layout.item_live_play_center) {

        override fun convert(
            holder: BaseViewHolder,
            item: PlayCenterVo,
        ) {
            holder.setText(R.id.tv_play_name, item.name) // 设置道具名
            holder.setImageResource(R.id.iv_play_icon, item.image) // 设置道具图标
        }
    }
}
