package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class LinkAcceptFailureAction(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Hides loading and shows a fixed retry message; the link view is not reset.
     */
    override fun invoke() {
        owner.hideLoading()
        ToastUtils.show("Operation failed, please try again")
    }
}
