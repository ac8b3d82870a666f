package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithTag
import com.hoho.base.utils.ToastUtils

internal class InitObserve2ServiceErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(firstInt: Int?, errMsg: String?) {
        errMsg?.let { ToastUtils.showToast(it) }
        activity.dismissLoading()
        // Only the log text differs from the server error path.
        activity.logWithTag("${activity.liveTitle}-->关闭直播间失败--客服端错误--code->$firstInt",
            saveToFile = true, tag = "AnchorLivePushActivity")
        // The close still goes ahead, with null close data.
        AnchorLivePushActivity.handleLiveClosed(activity, null)
    }
}
