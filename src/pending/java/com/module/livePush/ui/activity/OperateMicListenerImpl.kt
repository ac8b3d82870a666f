package com.module.livePush.ui.activity

import com.module.live.ui.TCAudioView.OperateMicListener

class OperateMicListenerImpl(private val activity: AnchorLivePushActivity) : OperateMicListener {
    override fun onOperate(userId: String?) {
        // When pushDelegate is null nothing runs, not even the failure toast.
        activity.pushDelegate?.setLinkMute(
            userId, OperateMicCallback(this, activity, userId), OperateFailedCallback
        )
    }
}
