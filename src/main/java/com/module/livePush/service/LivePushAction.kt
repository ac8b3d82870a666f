/*
 * Sets the contract a live-push implementation offers the UI: joining rooms, starting, pausing and
 * stopping the stream, local preview and camera control, and the link queue with accept, reject,
 * mute, kick and state checks. Ten members are abstract; every other member has a no-op or
 * constant default, so an implementation overrides just what it supports. Link operations report
 * their result through onSuccess and onFail lambdas.
 */
package com.module.livePush.service

import androidx.fragment.app.FragmentManager
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.PushConfigVo
import com.module.live.model.SignallingVo
import com.tencent.rtmp.ui.TXCloudVideoView

interface LivePushAction {
    fun onDestroy()

    fun reset() {}

    fun joinRoom(roomId: String)
    fun leaveRoom(roomID: String) {}

    fun startPush()

    fun pauseStream() {}

    fun stopPush()

    fun applyPushConfig(config: PushConfigVo)

    fun hangUp()

    fun showDialog(fragmentManager: FragmentManager) {}

    /**
     * Callers that omit isFront get the front camera; an override cannot declare its own default.
     */
    fun startLocalPreview(isFront: Boolean = true)

    fun onPushStateChanged(stateCode: Int?, errorCode: Int?, message: String?) {}

    fun stopPreview() {}

    fun clearLinkState() {}

    fun switchCamera(isFront: Boolean)

    fun setBeautyEnabled(enabled: Boolean) {}

    fun setBitrate(bitrate: Long)

    fun setMicMuted(mute: Boolean) {}

    fun release()

    fun setGroupAttributes(groupID: String, groupAttributeMap: Map<String, String>) {}

    fun handleSignalling(data: SignallingVo) {}

    fun acceptInvite(inviteID: String, data: String) {}

    fun onStreamStarted(streamStartTime: Long, streamId: String) {}

    fun acceptLinkRequest(userId: String, onSuccess: () -> Unit, onFail: () -> Unit) {}

    fun rejectLinkRequest(userId: String, onSuccess: () -> Unit, onFail: () -> Unit) {}

    fun onLinkQueueChanged(data: LinkQueueListVo) {}

    /**
     * userId may be null, back runs with a Boolean receiver, and both callbacks default to doing
     * nothing.
     */
    fun setLinkMute(userId: String?, back: Boolean.() -> Unit = {}, erro: () -> Unit = {}) {}

    fun setRemoteMute(userId: String, state: Boolean, back: Boolean.() -> Unit, erro: () -> Unit) {}

    fun updateLinkQueue(
        mLinkQueue: LinkQueueListVo,
        addMix: Boolean,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {}

    fun kickUser(userId: String) {}

    /** Asks the link user [userId] whether it is still in the room. */
    fun checkLinkState(userId: String, onSuccess: () -> Unit, onFail: () -> Unit) {}

    /**
     * With no override this reports zero link users no matter how many were accepted.
     */
    fun getLinkCount(): Int = 0

    fun bindRoomUser(roomId: String, userId: String) {}

    fun getUserNickname(Uid: String): String? = null

    fun cancelLinkRequest(userId: String) {}

    fun pausePublish(streamId: String) {}

    fun resetState() {}

    /**
     * The default hands back a new empty map on each call, so entries a caller adds are not kept.
     */
    fun getExtraParams(): MutableMap<String, String> = mutableMapOf()

    /**
     * By default the status queries report not pushing, not recording and not linking, while
     * isAudioEnabled reports true.
     */
    fun isPushing(): Boolean = false

    fun isRecording(): Boolean = false

    fun isLinking(): Boolean = false

    fun isAudioEnabled(): Boolean = true

    fun updateAnchorTime(anchorId: String, time: Long) {}

    fun acceptPrivateInvite(inviteID: String, invitee: String, data: String) {}

    fun startRemoteView(view: TXCloudVideoView, userId: String) {}

    fun stopPlayback() {}

    fun initPush() {}

    fun attachFragmentManager(fragmentManager: FragmentManager) {}
}
