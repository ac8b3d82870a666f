package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithTag

internal class InitObserve19Handler(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // 同步完成
        activity.dismissLoading()
        activity.logWithTag("恢复到前台接口同步完成", saveToFile = true, tag = "AnchorLivePushActivity")
    }
}
