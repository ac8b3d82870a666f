package com.module.livePush.ui.activity

/**
 * Holds one seat position. Calling it runs operateSeat on roomId2 with false.
 */
internal class OperateMicItemAction(
    private val activity: AnchorVoicePushActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.anchorViewModel.operateSeat(activity.roomId2, false, position)
    }
}
