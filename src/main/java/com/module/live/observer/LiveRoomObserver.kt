/*
 * Declares one listener interface for live-room events: link-mic and its queue, red packets,
 * gifts, chat and system messages, playback, preview, camera and audio state, and the room's
 * lifecycle. Events carry app model objects or a TRTC video encoder parameter. The interface holds
 * no state and imposes no call order. The code that dispatches to an implementer decides when each
 * event fires, and any event that is not overridden is silently dropped.
 */
package com.module.live.observer

import android.os.Bundle
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.LiveRoomStatTopItemVo
import com.hoho.base.model.PushConfigVo
import com.module.live.model.DataInfo
import com.module.live.model.LiveMsgVo
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.trtcroom.RoomStickerInfo
import com.tencent.trtc.TRTCCloudDef.TRTCVideoEncParam

// Live room callbacks; every method has an empty default so implementers override only what they need.
interface LiveRoomObserver {
    /**
     * vo is nullable here, so overrides must handle a null packet, unlike onRedPacketOpened, which
     * always receives one.
     */
    fun onRedPacketReceived(vo: LiveRoomRedPacketVo?) {}

    fun onShowLoading() {}

    fun onMessageReceived(msg: LiveMsgVo) {}

    fun onHideLoading() {}

    fun onLinkStateChanged(linking: Boolean, peerUserId: String, userId: String) {}

    fun onFinish() {}

    /**
     * speaker is a nullable Boolean with a default of false, so Kotlin callers may omit it and
     * pass false. An explicit null is still possible, so overrides should treat it as a third
     * state. Overrides cannot declare their own default.
     */
    fun onLiveMore(input: Boolean, mic: Boolean, camera: Boolean, speaker: Boolean? = false) {}

    fun onTimeout() {}

    fun onJoinChanged(join: Boolean) {}

    fun onRefresh() {}

    fun onReset() {}

    fun onDestroy() {}

    /**
     * send is a nullable Boolean while input is not, so send can be true, false or null when this
     * fires.
     */
    fun onInputChanged(send: Boolean?, input: Boolean, tmpInput: String) {}

    fun onStart() {}

    fun onSeatChanged(seat: Int) {}

    fun onCameraToggled(camera: Boolean) {}

    fun onPushConfigUpdated(mPushConfigVo: PushConfigVo) {}

    fun onError() {}

    fun onHide() {}

    fun onShow() {}

    fun onLiveEnd() {}

    fun onUserLeave(userId: String) {}

    fun onTotalTimeChanged(time: Long) {}

    fun onResumeLink() {}

    fun onNoticeShown(notice: String?) {}

    fun onPauseHost() {}

    /**
     * Takes a non-null message, while onSystemMsg below takes a nullable one, so the two are not
     * interchangeable for overrides.
     */
    fun onSystemMessage(msg: LiveMsgVo) {}

    fun onRedPacketOpened(mLiveRoomRedPacket: LiveRoomRedPacketVo) {}

    fun onInviteReceived(inviteID: String, vo: DataInfo) {}

    fun onExitRoom() {}

    fun onAnchorChanged(info: IMAnchorInfo?) {}

    fun onVolumeChanged(volume: Int) {}

    /**
     * The four link-queue callbacks all receive the same LinkQueueListVo type; only the method
     * called tells sync, add, remove and refresh apart.
     */
    fun onLinkQueueSync(data: LinkQueueListVo) {}

    fun onBlock() {}

    fun onBlockUser() {}

    fun onConnected() {}

    fun onNameChanged(name: String) {}

    fun onMicStateChanged(micOn: Boolean) {}

    fun onResume() {}

    fun onNetworkLost() {}

    fun onClickOk() {}

    fun onStatTopUpdated(liveRoomStatTopItemVo: LiveRoomStatTopItemVo) {}

    fun onCancel() {}

    fun onSpeakerChanged(speaker: Boolean, msg: String?) {}

    fun onDismiss() {}

    fun onReconnecting() {}

    fun onLiveStart() {}

    fun onHangUp() {}

    fun onUrlLoaded(url: String) {}

    fun onRefuse() {}

    fun onSystemMsg(vo: LiveMsgVo?) {}

    fun onProgress(progress: Int) {}

    fun onBackground() {}

    fun onForeground() {}

    fun onGiftSent(gift: GiftVo) {}

    fun onStartLive() {}

    fun onLinkMicAccepted() {}

    fun onGiftMessage(vo: LiveMsgVo?) {}

    fun onStopLive() {}

    fun onUrlChanged(url: String) {}

    fun onDisconnected() {}

    /**
     * The parameter is the Tencent TRTC SDK's video encoder settings object.
     */
    fun onVideoEncChanged(param: TRTCVideoEncParam) {}

    fun onLinkQueueAdd(data: LinkQueueListVo) {}

    fun onStartLink() {}

    fun onCountdown() {}

    fun onMsgDeleted(vo: LiveMsgVo?) {}

    fun onInviteAccepted(inviteID: String, info: DataInfo?) {}

    fun onUserKicked(userID: String, name: String) {}

    fun onScreenShare() {}

    fun onLinkEnded() {}

    fun onKickOut() {}

    fun onHideDialog() {}

    fun onShowDialog() {}

    fun onLinkQueueRemove(data: LinkQueueListVo) {}

    fun onLoadStart() {}

    fun onIndexChanged(index: Int) {}

    fun onDuration(duration: Long) {}

    fun onMuteChanged(mute: Boolean) {}

    fun onLoadEnd() {}

    /**
     * bundle is non-null, so a dispatcher with no extras must pass an empty Bundle rather than
     * null.
     */
    fun onPlayEvent(event: Int, bundle: Bundle) {}

    fun onLinkQueueRefresh(data: LinkQueueListVo) {}

    fun onCameraChanged() {}

    fun onHidePreview() {}

    /**
     * width and height are nullable, so an override must allow for a size that is not known.
     */
    fun onVideoSizeChanged(url: String, video: Boolean, width: Int?, height: Int?) {}

    fun onRedPacketDismiss(vo: LiveRoomRedPacketVo?) {}

    fun onStickerSelected(info: RoomStickerInfo?) {}

    fun onStartPreview() {}

    fun onShowPreview() {}

    fun onFirstFrame() {}

    fun onRoomClosed() {}

    fun onSpeakerToggled(speaker: Boolean) {}

    fun onNetworkError() {}

    fun onStopPreview() {}

    fun onUserJoined(userId: String) {}

    fun onCoverChanged(url: String?) {}

    fun onAvatarChanged(avatar: String?) {}
}
