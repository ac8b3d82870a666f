package com.module.livepull.ui.activity

import com.hoho.base.utils.KeyboardHeightWatcher

internal class ShowLiveMsgKeyBoardListener(
    private val activity: LiveAudienceActivity
) : KeyboardHeightWatcher.KeyboardHeightListener {
    override fun onKeyboardHeightChanged(height: Int) {
        // The first callback only marks readiness; later heights go to the view model.
        if (activity.isKeyboardReady()) {
            activity.getDecorateViewModel().setKeyboardHeight(height)
        } else {
            activity.setKeyboardReady(true)
        }
    }
}
