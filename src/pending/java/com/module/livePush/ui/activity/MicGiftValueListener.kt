package com.module.livePush.ui.activity

import com.hoho.base.model.MicUserGiftValueVo
import com.module.live.liveroom.voice.VoiceRoomIMManager

/**
 * Sends mic gift values one request at a time, using isSeatOperating on the activity as the guard.
 */
internal class MicGiftValueListener(private val activity: AnchorVoicePushActivity) : (List<MicUserGiftValueVo>?) -> Unit {
    override fun invoke(giftValues: List<MicUserGiftValueVo>?) {
        // Null lists, and lists that arrive while a send is pending, are dropped rather than
        // queued.
        if (giftValues != null && !activity.isSeatOperating) {
            // Set before sending, so overlapping lists are dropped until the error callback clears
            // it.
            activity.isSeatOperating = true
            VoiceRoomIMManager.getInstance().updateGiftValues(giftValues, MicGiftErrorCallback(activity))
        }
    }
}
