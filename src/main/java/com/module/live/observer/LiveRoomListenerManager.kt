/*
 * Holds one process-wide list of room listeners and fans each call out to all of them in
 * registration order, synchronously. Many public methods are aliases that reach the same
 * callbacks, and several fire two callbacks per listener. A listener must handle both, or must
 * expect to be called twice per event. Commands routed through onRoomCommand are matched by exact
 * name string, with their arguments read by position. A renamed method therefore silently stops
 * reaching its listeners.
 */
package com.module.live.observer

import com.hoho.base.model.LiveRoomRedPacketVo
import com.module.live.model.LiveMsgVo
import com.module.live.trtcroom.RoomStickerInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live room's command hub, one per process: views, dialogs, view models and services post messages and
 * commands here, and every open room (LivePullFragment, VoiceRoomFragment, the push hosts) registered with
 * addListener gets them through its LiveRoomListener callbacks, on the caller's thread. Commands with no callback
 * of their own arrive as onRoomCommand(name, args). Same pattern as LiveListenerManager.
 */
class LiveRoomListenerManager private constructor() {
    /**
     * Iteration runs over a snapshot, so a listener may remove itself or add another inside a
     * callback. The change takes effect from the next dispatch.
     */
    private val listeners = CopyOnWriteArrayList<LiveRoomListener>()

    companion object {
        // Renamed so the property's JVM getter doesn't clash with the getInstance() function. All
        // four accessors return this same object.
        @get:JvmName("instanceValue")
        val instance = LiveRoomListenerManager()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun get() = instance
    }

    /**
     * Keeps each listener at most once, so registering twice doesn't double its callbacks.
     */
    fun addListener(listener: LiveRoomListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Removing a listener that isn't registered does nothing.
     */
    fun removeListener(listener: LiveRoomListener) {
        listeners.remove(listener)
    }

    private fun each(block: (LiveRoomListener) -> Unit) = listeners.forEach(block)

    /**
     * The arguments arrive as a list in call order. For example, acceptPkInvite(id, data) gives
     * args[0] = id and args[1] = data, and a command with no arguments gives an empty list.
     */
    private fun command(name: String, vararg args: Any?) = each { it.onRoomCommand(name, args.toList()) }

    /**
     * Takes a Number or a numeric string: 42, 42L and "42" all give 42L. Any other value, or null,
     * gives null.
     */
    private fun roomIdOf(roomId: Any?) = (roomId as? Number)?.toLong() ?: roomId?.toString()?.toLongOrNull()

    // Messages to show in the room's message list.
    fun dispatchMessage(msg: LiveMsgVo?) = each { it.onLiveMsgReceived(msg); it.onReceiveMsg(msg) }
    /**
     * notifyInsertMsg and onMessageSent are aliases of dispatchMessage, so each listener gets both
     * onLiveMsgReceived and onReceiveMsg.
     */
    fun notifyInsertMsg(msg: LiveMsgVo?) = dispatchMessage(msg)
    fun onMessageSent(msg: LiveMsgVo?) = dispatchMessage(msg)

    // Messages the user sends into the room (the rooms' group send shows the sender its own line); the voice rooms' gifts come as these two.
    fun sendMessage(msg: LiveMsgVo?) = each { it.onSendLiveMsg(msg); it.onSendMsg(msg) }
    /**
     * These three are aliases of sendMessage, each firing both onSendLiveMsg and onSendMsg.
     */
    fun postMessage(msg: LiveMsgVo?) = sendMessage(msg)
    fun notifyMessage(msg: LiveMsgVo?) = sendMessage(msg)
    fun notifySendLiveRoomMsg(msg: LiveMsgVo?) = sendMessage(msg)

    // Leaving and switching rooms.
    fun closeLiveRoom(floatWindow: Boolean) = each { it.onQuitRoom(floatWindow) }
    fun exitRoom(floatWindow: Boolean) = closeLiveRoom(floatWindow)
    fun closeCurrentRoom() = closeLiveRoom(false)
    /**
     * Reaches onLiveFinish, not the onQuitRoom that the three methods above use.
     */
    fun closeVoiceRoom(keepWatching: Boolean) = each { it.onLiveFinish(keepWatching) }
    /**
     * When roomIdOf gives null, no listener is called and the result is null. jumpToRoom and
     * enterRoom behave the same way.
     */
    fun enterLiveRoom(roomId: Any?) = roomIdOf(roomId)?.let { id -> each { it.onLiveFloatToRoom(id) } }
    fun jumpToRoom(roomId: Any?) = enterLiveRoom(roomId)
    fun enterRoom(roomId: Any?) = enterLiveRoom(roomId)
    fun checkLiveState() = each { it.onReloadLiveInfo() }
    fun onPasswordConfirm(password: String?) = each { it.onRoomPassword(password) }

    // Following the anchor or a user.
    fun onFollowUser(userId: String?) = each { it.onFollowUser(userId) }
    fun follow(userId: String?) = onFollowUser(userId)
    fun followUser(userId: String?) = onFollowUser(userId)
    /**
     * The anchor and any user go through the same onFollowUser callback.
     */
    fun onFollowAnchor(userId: String?) = onFollowUser(userId)
    fun updateFollowState(isFollowed: Boolean, userId: String?) = each { it.onFollowStateChanged(isFollowed, userId) }

    // Gifts, link mic, menu.
    fun onGiftClicked() = each { it.onLiveClickGift() }
    /**
     * With a url, the url opens as a web dialog through openUrl, and no gift callback fires.
     */
    fun sendGift(url: String? = null) = if (url == null) onGiftClicked() else openUrl(url)
    fun requestLinkMic() = each { it.onLinkMicClick() }
    fun onLiveMsgClick(msg: LiveMsgVo) = each { it.onLiveMsgClick(msg) }
    /**
     * Each listener gets both onOpenLiveMenu and onShowLiveDialog.
     */
    fun onMoreClick() = each { it.onOpenLiveMenu(); it.onShowLiveDialog() }

    // Red packets.
    fun onRedPacketOpen(redPacket: LiveRoomRedPacketVo?) = each { it.onGrabRedPacket(redPacket) }
    /**
     * Fires both onAddRedPacket and onNewRedPacket, so a listener handling both sees the packet
     * twice.
     */
    fun onRedPacketSent(redPacket: LiveRoomRedPacketVo?) = each { it.onAddRedPacket(redPacket); it.onNewRedPacket(redPacket) }

    // Web pages, turntable, stickers.
    fun openUrl(url: String) = each { it.onShowWebDialog(url, false, null, null) }
    /**
     * Fires both onShowTurntable and onOpenTurntable; sendTurntableUrl is its alias.
     */
    fun onTurntableUrl(url: String) = each { it.onShowTurntable(url); it.onOpenTurntable(url) }
    fun sendTurntableUrl(url: String) = onTurntableUrl(url)
    fun updateRoomStickerInfo(info: RoomStickerInfo?) = each { it.onRoomSticker(info) }

    // Commands with no callback of their own.
    fun acceptPkInvite(inviteId: Any?, data: Any?) = command("acceptPkInvite", inviteId, data)
    fun acceptLink(user: Any?) = command("acceptLink", user)
    fun rejectLink(user: Any?) = command("rejectLink", user)
    fun kickFromLinkQueue(user: Any?) = command("kickFromLinkQueue", user)
    fun muteOrUnMuteLinkUser(user: Any?) = command("muteOrUnMuteLinkUser", user)
    fun setLinkQueueCount(count: Int) = command("setLinkQueueCount", count)
    fun notifyCancelBlock(userId: String?, nickName: String?) = command("notifyCancelBlock", userId, nickName)
    fun notifyKick(nickName: String?) = command("notifyKick", nickName)
    fun removeSeat(seatIndex: Int) = command("removeSeat", seatIndex)
    // A tap on the title bar's top viewers opens the room's online members.
    fun onItemClick(item: Any?) = each { it.onShowOnlineUser() }
    /**
     * args are [inviteId, data]. acceptPkInvite's are the same, [inviteId, data], so a handler
     * reads the data at index 1.
     */
    fun onPkInviteReceived(inviteId: String?, data: Any?) = command("onPkInviteReceived", inviteId, data)
    /**
     * args are [accepted, userId, selfUserId].
     */
    fun onPkResponse(accepted: Boolean, userId: Any?, selfUserId: String?) = command("onPkResponse", accepted, userId, selfUserId)
    fun onUserInRoom(userId: Any?) = command("onUserInRoom", userId)
    fun onLinkApplyReceived() = command("onLinkApplyReceived")
    fun onLinkAgreeFailed() = command("onLinkAgreeFailed")
    fun onPushConfig(config: Any?) = command("onPushConfig", config)
    fun onSaveRedPacketData(redPacket: LiveRoomRedPacketVo?) = command("onSaveRedPacketData", redPacket)
    fun onRechargeNeeded() = command("onRechargeNeeded")
    /**
     * args are [url, fullScreen, height, maker], and height and maker may be null.
     */
    fun openMiniGame(url: String?, fullScreen: Boolean, height: Int?, maker: Any?) = command("openMiniGame", url, fullScreen, height, maker)
    /**
     * args are [mute, call, mirror, sticker], so the mirror flag is args[2].
     */
    fun updateMirrorFilter(mute: Boolean, call: Boolean, mirror: Boolean, sticker: Boolean) = command("updateMirrorFilter", mute, call, mirror, sticker)
    fun setVoiceMute(mute: Boolean) = command("setVoiceMute", mute)
    fun setMirror(mirror: Boolean) = command("setMirror", mirror)
    fun onCallClick(isCall: Boolean) = command("onCallClick", isCall)
    fun showPasswordLayout(show: Boolean) = command("showPasswordLayout", show)
    fun showTicketsView(show: Boolean) = command("showTicketsView", show)
    fun updateState(state: Boolean) = command("updateState", state)
    fun openProfile(userId: String?) = command("openProfile", userId)
    fun onAnchorClick(userId: String?) = command("onAnchorClick", userId)
    fun switchCamera() = command("switchCamera")
    fun toggleSound() = command("toggleSound")
    fun toggleBeauty() = command("toggleBeauty")
    fun toggleFlash() = command("toggleFlash")
    fun showSettings() = command("showSettings")
    fun showAd() = command("showAd")
    fun startPk() = command("startPk")
    fun openBeauty() = command("openBeauty")
    fun openShare() = command("openShare")
    fun openMusic() = command("openMusic")
    fun openProps() = command("openProps")
    fun openBackpack() = command("openBackpack")
    fun openSettings() = command("openSettings")
    fun openBackground() = command("openBackground")
    fun openTurntable() = command("openTurntable")
    fun turntable() = command("turntable")
    fun reportShare() = command("reportShare")
    fun showAnchorCard() = command("showAnchorCard")
    fun onAnchorTurntableSet() = command("onAnchorTurntableSet")
    fun onPlayCenterSecondEntryClick() = command("onPlayCenterSecondEntryClick")
    /**
     * onCountdownFinished and onCountDownFinish are distinct command names. A listener matching
     * one doesn't receive the other.
     */
    fun onCountdownFinished() = command("onCountdownFinished")
    fun onCountDownFinish() = command("onCountDownFinish")
    fun onMagicFloatClick() = command("onMagicFloatClick")
    fun onPauseCountdownEnd() = command("onPauseCountdownEnd")
    fun onPauseSkipped() = command("onPauseSkipped")
    fun onOpenMic() = command("onOpenMic")
    fun onGoTask() = command("onGoTask")
    fun onFullScreen() = command("onFullScreen")
    fun onMinimizeRoom() = command("onMinimizeRoom")
    fun onMusicOpen() = command("onMusicOpen")
    fun onChatMsg() = command("onChatMsg")
    fun toUserMsg() = command("toUserMsg")
    fun onShowMicView() = command("onShowMicView")
    fun onTicketsClick() = command("onTicketsClick")
    /**
     * Distinct from the two countdown names above; only listeners matching this exact name react.
     */
    fun onTicketsCountDownFinish() = command("onTicketsCountDownFinish")
}
