package com.module.livePush.ui.activity

import com.hoho.base.ui.dialog.TipDialog

internal class InitObserve19ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // 同步失败
        activity.dismissLoading()
        // The code and server message are ignored; a fixed text is shown, and Retry reruns the
        // resume.
        TipDialog.factory.newInstance().setTitle(visibility = 8)
            .setContent("Failed to resume live broadcast, please try again")
            .setConfirmButton("Retry", onConfirm = InitObserve19RetryAction(activity))
            .showForced(activity.supportFragmentManager)
    }
}
