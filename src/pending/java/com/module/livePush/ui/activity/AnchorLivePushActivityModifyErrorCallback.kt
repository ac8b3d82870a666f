package com.module.livePush.ui.activity

import com.hoho.base.ui.dialog.TipDialog

internal class AnchorLivePushActivityModifyErrorCallback(private val activity: AnchorLivePushActivity) : Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        activity.dismissLoading()
        // The dialog is shown only while PK is pending. Otherwise only the loading indicator is
        // dismissed.
        if (activity.isPkPendingState()) {
            TipDialog.factory.newInstance().setTag("Live Error").setContent("Modify live room errors:$p2").let {
                // 8 is View.GONE, so the dialog offers only Retry.
                it.setNegativeButton(visibility = 8)
            }.let {
                it.setPositiveButton(
                    "Retry",
                    callBack = AnchorLivePushActivityRetryCallback(activity)
                )
            }.showForced(
                activity.supportFragmentManager
            )

        }


    }

}
