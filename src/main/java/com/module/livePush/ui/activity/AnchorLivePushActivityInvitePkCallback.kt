package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

internal object AnchorLivePushActivityInvitePkCallback : Function2<String?, Int?, Unit> {
    override fun invoke(p1: String?, p2: Int?) {

        // p2 is used as a string resource id. Null shows nothing, and p1 is ignored.
        p2?.run {
            ToastUtils.showToastRes(p2)
        }



    }

}
