package com.module.livepull.ui.fragment

import com.hoho.base.model.LiveInfoVo

internal class LiveInfoHandler(
    private val host: VoiceRoomFragment
) : (LiveInfoVo?) -> Unit {
    override fun invoke(vo: LiveInfoVo?) {
        //显示结束 直播间数据
        vo?.let {
            // Null info leaves the end layout unchanged.
            host.binding.liveEndLayout.showLiveInfo(it)
        }
    }
}
