/*
 * Bottom-anchored dialog that lists a live room's admins and lets the user revoke one or switch to
 * adding a new one. The room id comes from the fragment arguments, and loading goes through
 * LiveViewModel, whose adminListResult and actionResult feeds are handled by dispatchAdminList and
 * dispatchRevokeResult. A revoke runs in three steps: an item tap records the nickname, a
 * TipDialog asks for confirmation, and deleteLiveManager is called. A successful revoke reloads
 * the list.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.ui.adapter.LiveMemberAdapter
import com.module.live.vm.LiveViewModel
import app.ui.binding5.MultiStateBinding
import res.R

class LiveRevokeAdminDialog : BaseDialog<MultiStateBinding>() {
    /**
     * Scoped to this dialog, so the admin list and action results do not outlive it.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProviders.of(this)[LiveViewModel::class.java]
    }
    private val adapter: LiveMemberAdapter by lazy {
        LiveMemberAdapter()
    }
    /**
     * Stays null until bindViews runs, and every use is null-safe, so state changes made earlier
     * are skipped.
     */
    private var stateViewHelper: StateViewHelper? = null

    private var roomId: String? = null

    /**
     * Nickname of the last tapped item, read later when the confirmation text is built.
     */
    private var nickName: String? = null

    companion object {
        const val ARG_ROOM_ID = "roomId"

        fun newInstance(roomId: String): LiveRevokeAdminDialog {
            val dialog = LiveRevokeAdminDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_ROOM_ID, roomId)
            }
            return dialog
        }
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun setupViews() {
        roomId = arguments?.getString(ARG_ROOM_ID)
        loadAdminList()
        // Both observers are tied to this dialog's lifecycle, so results stop arriving after it is
        // destroyed.
        liveViewModel.adminListResult.observe(this) { dispatchAdminList(it) }
        liveViewModel.actionResult.observe(this) { dispatchRevokeResult(it) }
    }

    override fun bindViews() {
        stateViewHelper = StateViewHelper(binding.stateView)

        binding.recyclerView.adapter = adapter
        binding.subtitleText.setOnClickListener { onAddAdminClick(it) }
        // Child clicks are only delivered for views registered here, so the revoke button must be
        // added before the listener can see it.
        adapter.addChildClickViewIds(R.id.btn_revoke)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onAdminItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MultiStateBinding {
        return MultiStateBinding.inflate(layoutInflater)
    }

    private fun dispatchAdminList(result: ApiResult<LiveRoomAdminListVo>) {
        result.dispatchResultWithDefaults({ data ->
            if (data != null) {
                // An empty or missing list shows the error state rather than content, but the
                // adapter is still updated below.
                if (data.list.isNullOrEmpty()) {
                    stateViewHelper?.showError()
                } else {
                    stateViewHelper?.showContent()
                }
                adapter.setList(data.list)
                // For example, 3 admins with adminUpLimit 5 gives "Admin (3/5)", and a null list
                // counts as 0.
                binding.titleText.text = "Admin (${data.list?.size ?: 0}/${data.adminUpLimit})"
            }
        })
    }

    /**
     * On success, the list is reloaded from the server instead of removing the row locally; on
     * failure, the message is shown as a toast.
     */
    private fun dispatchRevokeResult(result: ApiResult<*>) {
        result.dispatchResultWithDefaults({
            loadAdminList()
        }, { _, msg ->
            ToastUtils.showToast(msg.toString())
        })
    }

    private fun onAddAdminClick(view: View) {
        activity?.let {
            // The add dialog receives the same room id, and this dialog closes, so only one of the
            // two is visible at a time.
            LiveAddAdminDialog.newInstance(roomId).showForced(it.supportFragmentManager)
            this.dismiss()
        }
    }

    private fun onAdminItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        nickName = item.nickName
        when (view.id) {
            R.id.btn_revoke -> {
                // Items without a userId are ignored, so no confirmation appears.
                item.userId?.let {
                    confirmRevoke(it)
                }
            }
        }
    }

    private fun loadAdminList() {
        // Without a room id, nothing is loaded and the state view stays unchanged.
        roomId?.let {
            stateViewHelper?.showLoading()
            liveViewModel.fetchAdminList(it)
        }
    }

    private fun confirmRevoke(userId: String) {
        activity?.let {
            TipDialog.newInstance()
                .setContent(resources.getString(R.string.live_revoke_admin_content, nickName))
                .setOnSureListener(onSure = {
                    roomId?.let {
                        // The result comes back through actionResult, which is handled in
                        // dispatchRevokeResult.
                        liveViewModel.deleteLiveManager(it, userId)
                    }
                    false
                }).showForced(it.supportFragmentManager)
        }
    }

}
