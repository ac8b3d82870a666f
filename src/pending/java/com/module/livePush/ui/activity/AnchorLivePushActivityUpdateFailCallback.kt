package com.module.livePush.ui.activity

import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils

internal class AnchorLivePushActivityUpdateFailCallback(private val activity: AnchorLivePushActivity) : Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {


        with(activity) {
            logDebug(
                "liveUpdateInfoLiveData--\u4fee\u6539\u623f\u95f4-\u5931\u8d25-->$p2",
                isSave = true,
                tag = "AnchorLivePushActivity"
            )
            // The room settings panel stays open, so the user can try again.
            dismissLoading()
            // A null message is shown as its string form.
            ToastUtils.showToast(
                p2.toString()
            )
        }
    }
}
