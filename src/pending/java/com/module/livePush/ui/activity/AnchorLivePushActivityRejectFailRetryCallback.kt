package com.module.livePush.ui.activity

import com.hoho.base.model.LinkQueueListVo

internal class AnchorLivePushActivityRejectFailRetryCallback(private val activity: AnchorLivePushActivity, private val linkActionData: LinkQueueListVo, private val isAccept: Boolean) : Function0<Unit> {
    override fun invoke() {
        with(activity) {
            // Replays the same action with the same accept flag.
            handleLinkAction(linkActionData, isAccept)
            dismissLoading()
        }
    }

}
