/*
 * Shows a centered dialog with whether camera, microphone and storage permissions are granted, and
 * lets the user act on each. While binding, every status icon is set from a single permission
 * check. Tapping a denied row opens the app settings, and the confirm button requests all live
 * permissions through PermissionsUtil. On success the stored callback runs, then the dialog
 * dismisses itself.
 */
package com.hoho.base.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.common.core.utils.FileUtils
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.PermissionsUtil
import app.ui.binding2.PermissionGuideBinding

class LivePermissionsDialog : BaseDialog<PermissionGuideBinding>() {

    var successCallback: () -> Unit = {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PermissionGuideBinding =
        PermissionGuideBinding.inflate(layoutInflater)

    override fun bindViews() {
        binding.confirmButton.setOnClickListener(this)
        binding.cameraLayout.setOnClickListener(this)
        binding.voiceLayout.setOnClickListener(this)
        binding.storageLayout.setOnClickListener(this)

        // The status views are nullable in the binding, so a layout without one simply leaves that
        // icon unset.
        binding.cameraStatus?.let {
            setStatusIcon(it, PermissionsUtil.hasPermission(requireContext(), android.Manifest.permission.CAMERA))
        }
        binding.voiceStatus?.let {
            setStatusIcon(it, PermissionsUtil.hasPermission(requireContext(), android.Manifest.permission.RECORD_AUDIO))
        }
        binding.storageStatus?.let {
            setStatusIcon(it, PermissionsUtil.hasPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * Returns the dialog itself so this can be chained after newInstance().
     */
    fun setOnSuccess(success: () -> Unit): LivePermissionsDialog {
        successCallback = success
        return this
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            com.jalvedex.R.id.tvComfirm -> {
                requestLivePermission()
            }
            // A granted permission makes the row tap do nothing; a denied one sends the user to
            // the system settings screen instead of a runtime prompt.
            com.jalvedex.R.id.layoutCamera ->
                if (!PermissionsUtil.hasPermission(v.context, android.Manifest.permission.CAMERA)) {
                    FileUtils.openAppSettings(v.context)
                }
            com.jalvedex.R.id.layoutVoice ->
                if (!PermissionsUtil.hasPermission(v.context, android.Manifest.permission.RECORD_AUDIO)) {
                    FileUtils.openAppSettings(v.context)
                }
            com.jalvedex.R.id.layoutStorage ->
                if (!PermissionsUtil.hasPermission(v.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    FileUtils.openAppSettings(v.context)
                }
        }
    }

    private fun requestLivePermission() {
        // When the dialog is no longer attached to an activity, no request is made and the
        // callback never runs.
        activity?.let {
            PermissionsUtil.requestLivePermissions(it) {
                successCallback()
                dismiss()
            }
        }
    }

    /**
     * For example, a 1080px-wide screen at 3x density gives 1080 - 195 = 885px.
     */
    override fun getDialogWidth(): Int =
        ScreenUtils.getScreenWidth() - app.core.AppUtils.instance.dpToPxRounded(65f)

    override fun getGravity(): Int = Gravity.CENTER

    override fun onDestroy() {
        // Resetting to a no-op means a permission result arriving after destruction calls nothing,
        // and the caller's lambda is no longer held.
        successCallback = {}
        super.onDestroy()
    }

    private fun setStatusIcon(iv: ImageView, granted: Boolean) {
        iv.setImageResource(
            if (granted) com.jalvedex.R.drawable.ic_permission_granted
            else com.jalvedex.R.drawable.ic_permission_denied
        )
    }

    companion object {
        fun newInstance() = LivePermissionsDialog().apply {
            arguments = Bundle()
        }
    }
}
