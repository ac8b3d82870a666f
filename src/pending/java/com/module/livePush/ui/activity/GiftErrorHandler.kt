package com.module.livePush.ui.activity

import com.hoho.base.ext.logMessage
import com.hoho.base.utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class GiftErrorHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
    override fun invoke(i: Int?, str: String?) {
        logMessage(owner, "error-->$i-->$str")
        // Only code 508014 shows the default dialog and resets combo auto-send; the toast always
        // follows.
        if (i != null && 508014 == i) {
            val dialogManager = dialogManagerOf(owner)
            dialogManager?.showDefault()
            bindingOf(owner).giftCombo.resetAuto()
        }
        // toString turns a null message into the text "null".
        ToastUtils.show(str.toString())
    }
}
