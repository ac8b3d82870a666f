package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug

/**
 * Only logs. The outcome of the kick-out invite changes no state.
 */
internal class AnchorLivePushActivityKickOutSuccessCallback(private val activity: AnchorLivePushActivity, private val userId: Long) : Function0<Unit> {
    override fun invoke() {
        with(activity) {
            logDebug(this.liveTitle + "--setLinkPropose()--\u8e22\u51fa\u4fe1\u4ee4\u53d1\u51fa\u6210\u529f-----userID-->" + userId)
        }
    }

}
