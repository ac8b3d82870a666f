/*
 * Shows a bottom sheet listing recommended anchors so the host can invite one to a PK battle.
 * Binding the views reads the arguments, shows the loading state and asks LivePkViewModel for the
 * list, and the recommendList observer fills the adapter. Tapping an item records the anchor's id
 * in invitedUserId and sends an invite request. Only when the invite observer sees success does
 * sendPkInvite ask CallRoomTRTCService for a link PK with that id. Posting on the
 * "pk_invitation_close" bus key closes the dialog.
 */
package com.module.live.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.core.utils.ScreenUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.PkRecommendAdapter
import com.module.live.vm.LivePkViewModel
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import app.ui.binding5.ListPageBinding2

/**
 * PK Invitation Dialog
 *
 * Allows users to select an anchor from a recommended list to invite for PK battle.
 */
class PKInvitationDialog : BaseDialog<ListPageBinding2>() {


    /**
     * Arguments go into a Bundle so they survive fragment recreation, and newInstance is how they
     * get filled.
     */
    companion object {
        private const val KEY_LIVE_INFO = "liveInfo"
        private const val KEY_PK = "pk"

        fun newInstance(liveInfo: LiveInfoVo, isPk: Boolean): PKInvitationDialog {
            return PKInvitationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_LIVE_INFO, liveInfo)
                    putBoolean(KEY_PK, isPk)
                }
            }
        }
    }

    private var liveInfo: LiveInfoVo? = null
    private var stateViewHelper: StateViewHelper? = null
    /**
     * Set on item click and read later by sendPkInvite when the invite call succeeds, so the link
     * request goes to the most recently tapped anchor.
     */
    private var invitedUserId: Long = 0
    private var invitedRoomId: Long = 0

    private val pkViewModel by lazy { LivePkViewModel() }
    private val pkAdapter by lazy { PkRecommendAdapter() }

    /**
     * It is nullable because it is read through arguments?. Any value other than true blocks
     * inviting in onItemClick.
     */
    private var isPk: Boolean? = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ListPageBinding2.inflate(layoutInflater)

    override fun setupViews() {
        pkViewModel.recommendList.observe(this) { response ->
            response.dispatchResultWithClientError(
                onSuccess = { list ->
                    list?.let {
                        // An empty list shows the error state. A null list skips this block, so
                        // the loading state stays visible.
                        if (list.isEmpty()) {
                            stateViewHelper?.showError()
                        } else {
                            stateViewHelper?.showContent()
                        }
                        pkAdapter.setList(list)
                    }
                },
            )
        }

        // The TRTC link request goes out only after the server accepts the invite. On failure the
        // server's reason is shown and nothing is sent.
        pkViewModel.invite.observe(this) { response ->
            response.dispatchResultWithClientError(
                onSuccess = {
                    sendPkInvite()
                    ToastUtils.showToast(ResourceUtils.instance.getFormattedString( R.string.pk_invite_sent))
                },
                onError = { _, reason ->
                    ToastUtils.showToast(reason)
                },
            )
        }

        // Any post on this key closes the dialog, including the post that dismiss makes itself.
        LiveDataBus.getDefault().with("pk_invitation_close", Boolean::class.java).observe(this) {
            it?.let { dismiss() }
        }
    }

    override fun bindViews() {
        liveInfo = arguments?.getSerializable(KEY_LIVE_INFO) as? LiveInfoVo
        isPk = arguments?.getBoolean(KEY_PK)
        stateViewHelper = StateViewHelper(binding.stateView)
        binding.recyclerList.adapter = pkAdapter

        loadRecommendations()

        binding.imageRight.setOnClickListener { onRecordClick(it) }
        binding.actionButton.setOnClickListener { onSearchClick(it) }
        binding.imageLeft.setOnClickListener { onBackClick(it) }

        pkAdapter.setEmptyView(R.layout.pk_empty_view)
        pkAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    /** Loads recommended anchors for PK */
    private fun loadRecommendations() {
        stateViewHelper?.showLoading()
        pkViewModel.requestPkRecommendList()
    }

    /** Sends PK battle invitation */
    private fun sendPkInvite() {
        // If the liveInfo argument is absent, no link request is made.
        liveInfo?.let {
            CallRoomTRTCService.getInstance()
                .requestLinkPK(invitedUserId.toString(), it.roomId)
        }
    }

    /** Opens PK battle record dialog */
    private fun onRecordClick(view: View) {
        activity?.let {
            if (it.isFinishing) return
            PkRecordDialog.newInstance().showForced(it.supportFragmentManager)
        }
    }

    /** Opens PK search dialog */
    private fun onSearchClick(view: View) {
        activity?.let { act ->
            if (act.isFinishing) return
            liveInfo?.let {
                PKSearchDialog.newInstance(it).showForced(act.supportFragmentManager)
            }
        }
    }

    /**
     * The back icon closes the current live room through the listener manager.
     */
    private fun onBackClick(view: View) {
        LiveRoomListenerManager.instance().closeCurrentRoom()
    }

    /** Handles item selection from the recommendation list */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (isPk == true) {
            val item = pkAdapter.getItem(position)
            val currentTime = System.currentTimeMillis()
            val cachedInviteTime = item.inviteTime ?: 0L

            // Each item has its own 15-second throttle based on inviteTime. For example, after an
            // invite at 1,000,000 ms, a tap at 1,010,000 gives 10,000 ≤ 15,000 and shows the wait
            // toast, while a tap at 1,016,000 goes through. A null inviteTime counts as 0, so the
            // first tap passes.
            if (currentTime - cachedInviteTime > 15 * 1000) {
                // When userId is null no request is sent, but the item is still stamped below and
                // is throttled for the next 15 seconds.
                item.userId?.let {
                    invitedUserId = it
                    pkViewModel.requestPkInvite(invitedUserId)
                }
                invitedRoomId = item.roomId ?: 0L
                item.inviteTime = System.currentTimeMillis()
                AppUtils.removeCachedBundle("PK_Invite")
            } else {
                ToastUtils.showToast(ResourceUtils.instance.getFormattedString( R.string.pk_invite_wait))
            }
        } else {
            // In non-PK mode a tap only explains why it is unavailable and closes the sheet.
            ToastUtils.showToast(ResourceUtils.instance.getFormattedString( R.string.pk_invite_unavailable))
            dismiss()
        }
    }

    override fun getDialogHeight(): Int {
        // The sheet is 80% of the screen height; for example, a 2000 px screen gives 1600.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun dismiss() {
        super.dismiss()
        // Posts after closing so that every other observer of the key closes as well.
        LiveDataBus.getDefault().with("pk_invitation_close", Boolean::class.java).call()
    }
}
