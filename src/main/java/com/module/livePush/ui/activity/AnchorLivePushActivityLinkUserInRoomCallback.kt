package com.module.livePush.ui.activity

internal object AnchorLivePushActivityLinkUserInRoomCallback : Function0<Unit> {
    /**
     * No-op. Invoking it has no effect.
     */
    override fun invoke() {
    }

}
