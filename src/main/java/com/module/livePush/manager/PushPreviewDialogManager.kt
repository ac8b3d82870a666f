/*
 * Shows the dialogs around starting a live push and returns each user choice through the given
 * callbacks. hasPermissions checks whether the permissions in PermissionsUtil.aliLivePermissions
 * are already granted. onAliPermissionTip asks for them after the user confirms: it goes on to
 * onJumpLivePush when they are granted, or to a closing notice that ends in requestCloseLive when
 * they are denied. The other dialogs ask the user to open a live session or to resume one. Every
 * TipDialog is shown through the activity's supportFragmentManager with showForced.
 */
package com.module.livePush.manager

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ResourceUtils
import com.hjq.permissions.XXPermissions
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.utils.PermissionsUtil
import com.jalvedex.R

class PushPreviewDialogManager {
    /**
     * Only reads the current grant state from XXPermissions and shows no prompt.
     */
    fun hasPermissions(context: FragmentActivity) = XXPermissions.isGranted(context, PermissionsUtil.aliLivePermissions)

    fun onAliPermissionTip(
        context: FragmentActivity,
        onJumpLivePush: () -> Unit,
        requestCloseLive: () -> Unit
    ) {
        TipDialog.factory.create()
            .setContent("In order to ensure the stability of the live broadcast, some permissions need to be granted")
            .setLeft(visibility = 8)
            .setRight {
                // The request starts only once the user confirms the tip; the first lambda runs on
                // grant and the second on denial.
                PermissionsUtil.requestAliLivePermissions(
                    context,
                    {
                        onJumpLivePush()

                    },
                    {
                        onDeniedClose(context, requestCloseLive)
                    }
                )
                false
            }
            .showForced(context.supportFragmentManager)
    }

    /**
     * Final stop after a denial, whose only action calls requestCloseLive, so the caller decides
     * how the live screen closes.
     */
    private fun onDeniedClose(context: FragmentActivity, requestCloseLive: () -> Unit) {
        TipDialog.factory.create()
            .setContent("Sorry, you don't have permission to live stream")
            .setLeft(visibility = 8)
            .setRight {

                requestCloseLive()
                false
            }
            .showForced(context.supportFragmentManager)
    }

    /**
     * The missing permissions appear in the text through the List's toString, for example
     * "[android.permission.CAMERA]". "leave" leads to the same closing notice as a denial, and
     * "Setting" opens the system settings page for those permissions through XXPermissions.
     */
    private fun onPermissionDenied(context: FragmentActivity, permissions: List<String>, requestCloseLive: () -> Unit) {
        TipDialog.factory.create()
            .setContent("You need to manually set and agree to the following permissions to use the live broadcast:$permissions")
            .setLeft(text = "leave") {
                onDeniedClose(context, requestCloseLive)
                false
            }
            .setRight(text = "Setting") {
                XXPermissions.startPermissionActivity(context, permissions)
                false
            }
            .showForced(context.supportFragmentManager)
    }

    /**
     * Same as onAliPermissionTip, with sure passed as onJumpLivePush and cancel as
     * requestCloseLive.
     */
    fun showAliPermissionTip(context: FragmentActivity, sure: () -> Unit, cancel: () -> Unit) = onAliPermissionTip(context, sure, cancel)

    fun showOpenLiveTip(context: FragmentActivity, openLive: () -> Unit) = openLiveTip(context, openLive)

    /**
     * All texts come from string resources; only the right button has a handler, which calls
     * openLive, while the left one gets a label only.
     */
    fun openLiveTip(context: FragmentActivity, openLive: () -> Unit) {
        TipDialog.factory.create()
            .setContent(ResourceUtils.getFormattedString(R.string.open_live_tip_content))
            .setLeft(ResourceUtils.getFormattedString(R.string.open_live_tip_left))
            .setRight(ResourceUtils.getFormattedString(R.string.open_live_tip_right)) {
                openLive()
                false
            }
            .showForced(context.supportFragmentManager)
    }

    /**
     * Works from a plain Context because MessageDialog is built and shown directly, with no
     * fragment manager, and only its right button leads to confirmResumeLive.
     */
    fun showResumeLiveDialog(
        context: Context,
        confirmResumeLive: () -> Unit
    ) {
        MessageDialog(context)
            .setTitleText(context.resources.getString(R.string.resume_live_title))
            .setContent(context.resources.getString(R.string.resume_live_content))
            .setLeftButton(
                context.resources.getString(R.string.resume_live_left),
                this::onCancelClick
            )
            .setRightButton(
                context.resources.getString(R.string.resume_live_right)
            ) {
                confirmResumeLive.invoke()
            }
            .show()
    }

    /**
     * The empty body means the left button of the resume dialog starts nothing.
     */
    private fun onCancelClick(view: View?) {}
}
