package com.module.livepull.ui.fragment

import com.hoho.base.utils.CommonUtils
import com.module.live.model.RegeneratePullVo

internal class RegeneratePullHandler(
    private val host: VoiceRoomFragment
) : (RegeneratePullVo?) -> Unit {
    override fun invoke(vo: RegeneratePullVo?) {
        // A null result leaves playback untouched.
        vo?.let {
            // Resets the retry counter that the error handler increments.
            host.micIndex = 0
            host.streamUrl = CommonUtils.getInstance2().decrypt(it.pullStreamUrl, it.nonce)
            //播放
            host.voiceManager?.startPlay(host.streamUrl)
        }
    }
}
