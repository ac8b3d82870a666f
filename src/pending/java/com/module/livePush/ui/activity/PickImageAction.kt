package com.module.livePush.ui.activity

import com.hoho.base.ui.camera.MatisseImage

/**
 * Starts image picking from the host activity with the fixed value 202.
 */
internal class PickImageAction(private val activity: AnchorVoicePushActivity) : () -> Unit {
    override fun invoke() {
        MatisseImage.pickImageFromActivity(activity, 202)
    }
}
