package com.module.livepull.ui.fragment

import com.module.live.model.RedPacketGrabVo

internal class LivePullFragmentInitObserver13_1(val fragment: LivePullFragment) : (RedPacketGrabVo?) -> Unit {
    override fun invoke(vo: RedPacketGrabVo?) {
        // Does nothing when no red packet is current; a null vo gives amount 0.
        fragment.currentRedPacket?.let {
            fragment.onRedPacketClosed(it)
            fragment.liveDialogManager?.showRedPacketRecordsDialog(it.redPacketId, vo?.amount ?: 0,
            it.nickName ?: "",
            it.portrait ?: "")
        }
    }
}
