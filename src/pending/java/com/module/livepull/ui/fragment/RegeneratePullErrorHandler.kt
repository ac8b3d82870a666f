package com.module.livepull.ui.fragment

import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.LogReporter

internal class RegeneratePullErrorHandler(
    private val host: VoiceRoomFragment
) : (Int?, String?) -> Unit {
    override fun invoke(integer: Int?, s: String?) {
        // Retries up to five times, at most once per 1500 ms. A throttled failure neither retries
        // nor exits.
        if (host.micIndex < 5 && !ClickUtils.isFastClick(-1, 1500L)) {
            host.micIndex++
            host.voiceViewModel.requestRegeneratePullStream(host.roomId)
        } else {
            if (host.micIndex >= 5) {
                host.exitVoiceRoom()
            }
        }
        // Logged on every failure.
        LogReporter.getInstance().sendLog(
            "RegeneratePullStream",
            "VoiceRoom:errorCode=${integer}:msg=$s"
        )
    }
}
