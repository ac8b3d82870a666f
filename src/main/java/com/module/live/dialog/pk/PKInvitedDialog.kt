/*
 * Shows an incoming PK invitation with the sender's avatar and name, and a 15-second countdown on
 * the reject button. Binding reads the invite id, sender data, room id and PK flag from the
 * arguments. Accepting goes through LiveRoomListenerManager. Rejecting, by tap or when the
 * countdown reaches zero, sends a negative signalling response. The block link opens a
 * do-not-disturb dialog for the sender.
 */
package com.module.live.dialog.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.android.lib.utils.ResourceUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.liveroom.link.SignallingManager
import com.module.live.model.DataInfo
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.vm.LivePkViewModel
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.ShapeCardBinding3

/**
 * PK Invited Dialog
 *
 * Displays PK battle invitation with a countdown timer.
 * Users can accept, reject, or block the invitation.
 */
class PKInvitedDialog : BaseDialog<ShapeCardBinding3>() {

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_DATA = "data"
        private const val KEY_PK = "pk"
        private const val KEY_ROOM_ID = "roomId"

        fun newInstance(id: String, info: DataInfo, roomId: Long, isPk: Boolean): PKInvitedDialog {
            return PKInvitedDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, info)
                    putString(KEY_ID, id)
                    putBoolean(KEY_PK, isPk)
                    putLong(KEY_ROOM_ID, roomId)
                }
            }
        }
    }
    /**
     * Filled from the arguments with getLong, which gives 0 if the key is missing. The value is
     * used only as the room id in the signalling data.
     */
    private var roomId: Long? = 0L
    private var inviteId: String? = null
    private var dataInfo:DataInfo? = null
    private var isPk: Boolean? = false
    private val pkViewModel by lazy { LivePkViewModel() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ShapeCardBinding3.inflate(layoutInflater)

    override fun setupViews() {
    }


    @SuppressLint("SetTextI18n")
    override fun bindViews() {
        arguments?.let { args ->
            dataInfo = args.getSerializable(KEY_DATA) as? DataInfo
            inviteId = args.getString(KEY_ID)
            isPk  =  args.getBoolean(KEY_PK)
            roomId = args.getLong(KEY_ROOM_ID)
        }

        dataInfo?.let { info ->
            binding.iconImage.loadThumbnailImage(ImageSource.load(info.avatar))
            binding.titleText.text = info.name
        }

        // Count down 15 seconds, auto reject if no response

        FlowCountDownUtil.start(15, {
            // With 7 seconds left, the label becomes the reject text followed by "(7s)".
            binding.actionButton.text =  ResourceUtils.instance.getFormattedString(R.string.pk_reject) + "(${it}s)"
            if (it == 0) {
                // When the countdown reaches zero, the invitation is refused automatically, the
                // same way as a manual reject.
                sendInviteResponse(false)
            }
        }, {
           dismiss()
        }, lifecycleScope)

        binding.primaryButton.setOnClickListener { onAcceptClick(it) }
        binding.actionButton.setOnClickListener { onRejectClick(it) }
        binding.subtitleText.setOnClickListener { onBlockClick(it) }
    }

    /** Handles invitation accept */
    private fun onAcceptClick(view: View) {
        AppUtils.removeCachedBundle("PK_Accept")
        inviteId?.let {
            // Acceptance goes through the listener manager with the invite id and sender data. It
            // does not use sendInviteResponse, which is called here only with false.
            LiveRoomListenerManager.instance().acceptPkInvite(it, dataInfo)
        }
        dismiss()
    }

    /** Handles invitation reject */
    private fun onRejectClick(view: View) {
        AppUtils.removeCachedBundle("PK_Reject")
        sendInviteResponse(false)
        dismiss()
    }

    /** Opens the do-not-disturb dialog for the inviting user */
    private fun onBlockClick(view: View) {
        // Nothing happens if the sender data or its userId is missing.
        dataInfo?.userId?.let { userId ->
            activity?.let { act ->
                PkNotDisturbDialog.newInstance(userId).showForced(act.supportFragmentManager)
            }
        }
    }

    /** Sends invitation response to inviter via signaling */
    private fun sendInviteResponse(isAccept: Boolean) {
        // Builds the signalling payload for the PK invite command from the room id. It is sent as
        // the response to the invite identified by inviteId.
        val signalingData = SignallingManager.createSignallingData(
            roomId.toString(), "CMD_PK_INVITE"
        )
        inviteId?.let {
            CallRoomTRTCService.getInstance().responseSignaling(
                it, isAccept, signalingData, true
            )
        }
        dismiss()
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun dismiss() {
        super.dismiss()
    }
}
