package com.module.livePush.ui.activity

import com.hoho.base.ext.logMessage
import com.hoho.base.model.LinkQueueListVo
import kotlin.jvm.internal.Lambda

internal class LinkCountHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<MutableList<LinkQueueListVo>?, Unit> {
    override fun invoke(p1: MutableList<LinkQueueListVo>?) {
        // A null list leaves the shown count unchanged; an empty list sets it to zero.
        if (p1 == null) return
        val activity = owner
        logMessage(activity, "--------->连麦数量-->${p1.size}")
        bindingOf(activity).linkView.setLinkCount(p1.size)
    }
}
