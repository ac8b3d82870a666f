package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class ErrorHideHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
    /**
     * A toast appears only for a non-null message; loading is hidden whatever the code.
     */
    override fun invoke(i: Int?, str: String?) {
        if (str != null) {
            ToastUtils.show(str)
        }
        owner.hideLoading()
    }
}
