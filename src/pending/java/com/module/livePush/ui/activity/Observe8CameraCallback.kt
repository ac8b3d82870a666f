package com.module.livePush.ui.activity

import com.hoho.base.ui.camera.MatisseImage

class Observe8CameraCallback(
    private val activity: AnchorVoicePushActivity
) : Function0<Unit> {
    override fun invoke() {
        // 202 is the request code the activity's result handling must match.
        MatisseImage.pickImageFromActivity(activity, 202)
    }
}
