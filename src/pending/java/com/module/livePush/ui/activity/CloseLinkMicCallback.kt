package com.module.livePush.ui.activity

import android.view.View
import com.module.live.model.DataInfo

class CloseLinkMicCallback(val activity: AnchorLivePushActivity, val dataInfo: DataInfo?) : () -> Unit {
    /**
     * The link window is hidden even when dataInfo or its userId is null; only stopLink is skipped
     * then.
     */
    override fun invoke() {
        // 隐藏连线视频窗口
        activity.binding.linkMicContainer.visibility = View.GONE

        // 连麦用户退出
        dataInfo?.userId?.let { activity.linkDelegate.stopLink(it) }
    }
}
