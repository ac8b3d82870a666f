package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithTag

internal class InitObserve19RetryAction(private val activity: AnchorLivePushActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.logWithTag("恢复到前台接口失败,重新确认恢复", saveToFile = true, tag = "AnchorLivePushActivity")
        // Logs, then reruns the resume check with false; it always returns false.
        activity.onPauseAndResume(false)
        return false
    }
}
