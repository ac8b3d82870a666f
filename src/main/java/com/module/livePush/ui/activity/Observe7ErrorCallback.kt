package com.module.livePush.ui.activity

import com.hoho.base.utils.ToastUtils

object Observe7ErrorCallback : Function2<Int?, String?, Unit> {
    override fun invoke(p1: Int?, p2: String?) {
        // Null messages show no toast; the error code is unused.
        if (p2 != null) {
            ToastUtils.show(p2)
        }
    }
}
