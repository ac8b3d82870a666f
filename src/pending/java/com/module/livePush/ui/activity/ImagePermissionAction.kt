package com.module.livePush.ui.activity

import com.hoho.base.utils.PermissionsUtil

/**
 * Hands PickImageAction to the image permission request instead of opening the picker directly.
 */
internal class ImagePermissionAction(private val activity: AnchorVoicePushActivity) : () -> Unit {
    override fun invoke() {
        PermissionsUtil.requestImagePermissions(activity, PickImageAction(activity))
    }
}
