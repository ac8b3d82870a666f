/*
 * Starts a video call only after call permissions are requested. It passes two lambdas to
 * PermissionsUtil.requestCallPermissions: the first opens the call screen through AppRouter, and
 * the second shows a forced confirm dialog that explains the refusal and offers to open the app
 * settings.
 */
package com.jalvedex.base.utils

import androidx.fragment.app.FragmentActivity
import base.R
import app.core.AppUtils
import com.common.core.utils.FileUtils
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.PermissionsUtil
import com.jalvedex.base.ui.widget.ConfirmDialog

object SkipUI {
    /**
     * Returns the object itself, so SkipUI.instance and SkipUI refer to the same singleton.
     */
    val instance: SkipUI get() = this

    fun videoCall(
        activity: FragmentActivity?,
        typeCall: Int,
        userId: String?,
        portrait: String?,
        nickName: String?,
        onlineStatus: Int?,
        isMsgCall: Boolean
    ) {
        // With a null activity, nothing happens: no permission request, call screen or dialog.
        activity?.run {
            PermissionsUtil.requestCallPermissions(this, {
                // Forwards the caller's arguments unchanged and always adds true as the last
                // argument.
                AppRouter.VideoRouter.openCallActivity(
                    typeCall,
                    userId,
                    portrait,
                    nickName,
                    onlineStatus,
                    isMsgCall,
                    true
                )
            }, {
                // Permissions were refused: explain why and offer to open the settings
                ConfirmDialog.FACTORY.create()
                    .setTitle(
                        AppUtils.instance.getString(
                            R.string.call_permission_title
                        )
                    )
                    .setContent(
                        AppUtils.instance.getString(
                            R.string.call_permission_content
                        )
                    )
                    .showConfirm(button = object : ConfirmDialog.NegativeListener {
                        // Returning true lets the dialog close once the settings screen has been
                        // opened.
                        override fun shouldDismiss(): Boolean {
                            // this@run is the activity; a plain this here would be the listener
                            // object.
                            FileUtils.openAppSettings(this@run)
                            return true
                        }
                    })
                    .showForced(supportFragmentManager)
            })
        }
    }

}
