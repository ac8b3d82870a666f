package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

class Observe3ErrorCallback(
    private val activity: AnchorVoicePushActivity
) : Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        // Clears the busy flag so the seat operation can run again.
        activity.isSeatOperating = false
        ToastUtils.show(p2.toString())
    }
}
