/*
 * Receives live-room events such as seat changes, messages, gifts, PK, mute, kicks, bans and room
 * lifecycle. Every method has an empty default body, so an implementer overrides only the events
 * it handles.
 */
package app.livecallback

import com.hoho.base.model.GiftVo
import com.module.live.model.LiveMsgVo

interface LiveCallback {
    fun onSeatChanged(position: Int) {}

    fun onMessageReceived(msg: LiveMsgVo) {}

    fun onSystemMessage(msg: LiveMsgVo) {}


    fun onGiftSent(gif: GiftVo, toUserIds: List<Long>, micList: List<Int>, num: Long) {}

    fun onGiftPanelShow() {}

    fun onPkStart() {}

    fun onRankUpdate() {}

    fun onSeatsUpdated() {}
    fun onMuteChanged(muted: Boolean) {}
    fun onLiveEnd() {}
    fun onUserKicked(userId: Long) {}
    fun onUserBanned(userId: String) {}
    fun onBackgroundChanged() {}
    fun onLiveRefresh() {}
    fun onFollowChanged(userId: Long) {}
    fun onRoomNoticeHide() {}
    fun onLiveStart() {}

    fun onLiveResume() {}
    fun onAudienceRefresh() {}
    fun onRoomEnter() {}
}
