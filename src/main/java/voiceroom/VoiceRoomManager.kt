package voiceroom

import com.module.live.liveroom.voice.VoiceRoomIMManager

/** The anchor's seat actions in a voice room, answered through [ActionCallback]; the seats are the room's IM group attributes. */
class VoiceRoomManager {
    fun interface ActionCallback {
        fun onResult(code: Int, msg: String)
    }

    fun isInRoom() = VoiceRoomIMManager.getInstance().isInRoom()

    fun takeSeat(seatIndex: Int, callback: ActionCallback, giftValue: Long? = null) =
        VoiceRoomIMManager.getInstance().takeSeat(seatIndex, giftValue) { code, msg -> callback.onResult(code, msg) }
}
