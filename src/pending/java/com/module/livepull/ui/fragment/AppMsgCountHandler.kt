package com.module.livepull.ui.fragment

import com.hoho.base.model.AppMsgCountNoticeVo

internal class AppMsgCountHandler(
    private val host: VoiceRoomFragment
) : (AppMsgCountNoticeVo?) -> Unit {
    override fun invoke(vo: AppMsgCountNoticeVo?) {
        // A null notice counts as no unread messages.
        host.binding.bottomLayout.isDefaultInputState = vo != null && vo.unReadMsgCount > 0
    }
}
