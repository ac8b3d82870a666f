package com.module.livepull.ui.fragment

/** Grab failure: code 508047 shows the records with amount -1, other codes show the preset dialog. */
internal class InitObserver9ErrorLambda(
    private val owner: VoiceRoomFragment,
) : Function2<Int?, String?, Unit> {
    override operator fun invoke(code: Int?, _msg: String?) {
        // The message is never shown. Amount -1 keeps this case apart from a successful grab.
        if (code == 508047) {
            VoiceRoomFragment.getCurrentRedPacket(owner)?.let { redPacket ->
                VoiceRoomFragment.getDialogManager(owner)?.showRedPacketRecordsDialog(
                    redPacketId = redPacket.redPacketId,
                    amount = -1,
                    nickName = redPacket.nickName.orEmpty(),
                    portrait = redPacket.portrait.orEmpty(),
                )
                // The packet is removed only for this code, even without a dialog manager.
                VoiceRoomFragment.removeRedPacket(owner, redPacket)
            }
        } else {
            // Other failures, including a null code, leave the current red packet in place.
            VoiceRoomFragment.getDialogManager(owner)?.showPresetDialog()
        }
    }
}
