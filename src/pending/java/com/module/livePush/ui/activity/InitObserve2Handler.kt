package com.module.livePush.ui.activity

import com.hoho.base.model.LiveCloseVo

internal class InitObserve2Handler(private val activity: AnchorLivePushActivity) : (LiveCloseVo?) -> Unit {
    override fun invoke(it: LiveCloseVo?) {
        // Loading ends before the close result, which may be null, is handled.
        activity.dismissLoading()
        AnchorLivePushActivity.handleLiveClosed(activity, it)
    }
}
