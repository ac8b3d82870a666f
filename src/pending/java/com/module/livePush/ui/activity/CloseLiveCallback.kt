package com.module.livePush.ui.activity

internal class CloseLiveCallback(val activity: AnchorLivePushActivity): () -> Boolean {
    /**
     * Stops pushing before finishing, and always returns false to the dialog.
     */
    override fun invoke(): Boolean {
        activity.pushDelegate?.stopPush()
        activity.finish()
        return false
    }
}
