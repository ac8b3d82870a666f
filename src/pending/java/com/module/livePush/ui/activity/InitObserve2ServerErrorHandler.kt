package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithTag
import com.hoho.base.utils.ToastUtils

internal class InitObserve2ServerErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(firstInt: Int?, errMsg: String?) {
        errMsg?.let { ToastUtils.showToast(it) }
        activity.dismissLoading()
        // The server error path logs its code, then still closes the room.
        activity.logWithTag("${activity.liveTitle}-->关闭直播间失败--服务端错误--code->$firstInt",
            saveToFile = true, tag = "AnchorLivePushActivity")
        // Even on failure the room is treated as closed, with no close data.
        AnchorLivePushActivity.handleLiveClosed(activity, null)
    }
}
