package com.module.livePush.ui.activity

/**
 * Clears isSeatOperating on any error so later gift-value lists can be sent again.
 */
internal class MicGiftErrorCallback(private val activity: AnchorVoicePushActivity) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        activity.isSeatOperating = false
    }
}
