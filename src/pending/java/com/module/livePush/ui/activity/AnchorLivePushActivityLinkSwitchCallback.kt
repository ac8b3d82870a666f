package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import live.text.LiveMsgFactory

internal class AnchorLivePushActivityLinkSwitchCallback(private val activity: AnchorLivePushActivity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        activity.dismissLoading()
        // The link-mic state is read from the view after the switch succeeds, not from the
        // response.
        val isCall = activity.linkBinding.linkMicView.isLinkMicOpen()

        // Beauty follows the link-mic state. A null delegate skips this step, but the message
        // below is still sent.
        activity.pushDelegate?.setBeautyEnabled(isCall)

        activity.logDebug(
            "\u4fee\u6539\u623f\u95f4-\u8fde\u9ea6\u5f00\u5173--\u6210\u529f--isCall--$isCall",
            isSave = true,
            tag = "AnchorLivePushActivity"
        )

        // Tells the room about the new mic state.
        activity.livePushViewModel.sendMessage(
            activity.roomId,
            LiveMsgFactory.newMicUpdateMsg(isCall)
        )
    }

}
