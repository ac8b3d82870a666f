package com.module.livepull.ui.fragment

import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.LogReporter

internal class LivePullFragmentInitObserver18_2(val fragment: LivePullFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // Allows five counted reloads, then the next failure quits; calls held back by isFastClick
        // with 1500 ms are not counted.
        if (fragment.retryCount < 5) {
            if (!ClickUtils.isFastClick(-1, 1500)) {
                fragment.retryCount++
                fragment.imListener.reloadRoom(fragment.roomId)
            }
        } else {
            if (fragment.retryCount >= 5) {
                fragment.quitRoom(false)
            }
        }
        // Every failure is logged, whether it reloads, waits or quits.
        LogReporter.getInstance().sendLog("RegeneratePullStream", "LiveRoom:errorCode=$code:msg=$msg")
    }
}
