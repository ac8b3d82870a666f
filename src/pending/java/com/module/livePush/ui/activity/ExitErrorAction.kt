package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class ExitErrorAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
    /**
     * Loading is cleared first; the message is shown as given, even if null.
     */
    override fun invoke(p1: Int?, p2: String?) {
        owner.hideLoading()
        ToastUtils.show(p2)
    }
}
