package com.module.livepull.ui.fragment

internal class LivePullFragmentInitObserver13_2(val fragment: LivePullFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // Code 508047 opens the records dialog with amount -1; other codes open the preset dialog
        // even with no current packet.
        if (code == 508047) {
            fragment.currentRedPacket?.let { redPacketVo ->
                fragment.onRedPacketClosed(redPacketVo)
                fragment.liveDialogManager?.showRedPacketRecordsDialog(redPacketVo.redPacketId, -1,
                redPacketVo.nickName ?: "", redPacketVo.portrait ?: "")
            }
        } else {
            fragment.currentRedPacket?.let { fragment.onRedPacketClosed(it) }
            fragment.liveDialogManager?.showPresetDialog()
        }
    }
}
