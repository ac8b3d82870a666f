package com.module.livepull.ui.fragment

import com.hoho.base.utils.LogReporter

/**
 * Failure only logs the code and message; nothing is retried or shown.
 */
internal object LivePullFragmentInitObserver1_2 : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        LogReporter.getInstance().sendLogWithFlag("NewLivePullFragment", "进入直播群失败---$code----->$msg")
    }
}
