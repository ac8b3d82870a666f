/*
 * Declares the callbacks a live or voice room implements to hear about chat, gifts, jackpots, red
 * packets, seats, PK, invitations and UI actions; every member has a default body, so an
 * implementer overrides only what it needs. Most defaults are empty, but a few forward to another
 * member of this interface and adapt the arguments on the way, so a call to the forwarding member
 * lands in the target's override. Overriding a forwarding member replaces that hop, and its target
 * is then no longer reached through it.
 */
package com.module.live.observer

import com.hoho.base.model.GiftVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.module.live.model.LiveEmojiVo
import com.module.live.model.LiveLikeVo
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgJackpotVo
import com.module.live.model.LiveMsgJoin
import com.module.live.model.LiveMsgSuperJackpotVo
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveRoomChatArea
import com.module.live.model.LiveWarnVo
import com.module.live.model.PkInfoVo
import com.module.live.model.TurntableStartVo
import com.module.live.model.UpdateLiveInfoVo
import com.module.live.model.VipPacketGameVo
import com.tencent.imsdk.v2.V2TIMMessage
import com.hoho.base.model.VoiceRoomSeatVo
import com.module.live.liveroom.voice.VoiceRoomInfo
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.liveroom.voice.VoiceUserInfo
import com.module.live.model.TrtcCmdMsgVo
import com.module.live.trtcroom.RoomStickerInfo

interface LiveRoomListener {
    // The IM signalling (an invitation, its accept, rejection and time-out) reaches the rooms under the names they override.
    fun onLiveGroupInfo(fromUserId: String?, groupId: String?, text: String?, atSome: List<String?>?, custom: String?) =
        onReceiveNewInvitation(fromUserId, groupId, text, atSome?.filterNotNull(), custom)

    /**
     * Has an empty default that forwards nowhere, unlike the group-info and system-notice
     * callbacks beside it.
     */
    fun onLiveGroupNotice(fromUserId: String?, groupId: String?, text: String?) {}

    /**
     * Passes its three strings unchanged and in order to onInviteeAccepted, so a room that
     * overrides only onInviteeAccepted still receives these calls.
     */
    fun onLiveSystemNotice(fromUserId: String?, groupId: String?, text: String?) = onInviteeAccepted(fromUserId, groupId, text)

    /**
     * atSome?.filterNotNull() turns the List<String?> into the List<String> that
     * onInvitationTimeout takes: a null list stays null and null entries are dropped, so ["a",
     * null, "b"] arrives as ["a", "b"] and [null] as an empty list.
     */
    fun onLiveListUpdate(fromUserId: String?, atSome: List<String?>?) = onInvitationTimeout(fromUserId, atSome?.filterNotNull())

    // The anchor's room stat (IM 5024) reaches the room's title under the name the rooms override.
    fun onLiveInfo(roomInfo: LiveInfoVo?) = onRoomTitleUpdate(roomInfo)

    // The server's jackpot messages (IM 25, 27, 31) reach the rooms under the names they override.
    fun onLiveJackpotResult(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        // Both calls get the same object, with the award callback first; if onJackpotAward throws,
        // onLiveMsgJackpotList is not called.
        onJackpotAward(mLiveMsgJackpotVo)
        onLiveMsgJackpotList(mLiveMsgJackpotVo)
    }

    fun onLiveTextMsg(textMsg: String?, from: String?, language: String?) {}

    /**
     * This default does not reach onLiveRoomChatArea, which takes the same list type, so a room
     * that wants chat areas from both calls overrides both.
     */
    fun onLiveChatAreas(liveRoomChatAreas: List<LiveRoomChatArea>) {}

    fun onLiveMuteChanged(isMute: Boolean) {}

    fun onLiveMicStateChanged(micOpened: Boolean) {}

    fun onLiveDestroy() {}

    //原生消息
    fun onLiveImMessage(timMsg: V2TIMMessage) {}

    fun onLiveWarn(warn: LiveWarnVo?) {}

    fun onLiveRedPacketClosed(rp: LiveRoomRedPacketVo?) {}

    fun onLiveStop() {}

    /**
     * isPlay is false for callers that omit it; Kotlin overrides inherit this default and may not
     * declare their own, so changing it here changes every call that relies on it.
     */
    fun onLivePause(isPlay: Boolean? = false) {}

    // The anchor turning the turntable off (IM 5102) reaches the rooms under the name they override.
    fun onLiveResume() = onTurntableEnd()

    fun onLiveJoinMsg(liveMsgJoin: LiveMsgJoin) {}

    fun onLiveJoinNotice(liveMsgJoin: LiveMsgJoin) {}

    fun onLiveMsgReceived(msg: LiveMsgVo?) {}

    fun onLiveReset() {}

    fun onLiveGiftMsg(giftMsg: LiveMsgGiftVo) {}

    fun onLiveGiftShow(liveMsgJoin: LiveMsgGiftVo) {}

    /**
     * Hands the same object to onLiveMsgSuperJackpotV2 and does nothing else.
     */
    fun onLiveSuperJackpotMsg(mLiveMsgSuperJackpotVo: LiveMsgSuperJackpotVo) = onLiveMsgSuperJackpotV2(mLiveMsgSuperJackpotVo)

    /**
     * Reaches onLiveMsgJackpot only; within this interface, onJackpotAward and
     * onLiveMsgJackpotList are reached only through onLiveJackpotResult.
     */
    fun onLiveJackpotMsg(mLiveMsgJackpotVo: LiveMsgJackpotVo) = onLiveMsgJackpot(mLiveMsgJackpotVo)

    fun onLiveGift(giftVo: GiftVo) {}

    fun onLiveEmoji(emoji: LiveEmojiVo?) {}

    fun onLiveMsg(msg: LiveMsgVo?) {}

    fun onLiveLike(love: LiveLikeVo?) {}

    /**
     * Forwards the same object to onTurntableStart; the matching onTurntableEnd is reached through
     * onLiveResume.
     */
    fun onLiveTurntableStart(turntable: TurntableStartVo) = onTurntableStart(turntable)

    fun onLiveRedPacketOpen(rp: LiveRoomRedPacketVo?) {}

    fun onLiveRedPacket(rp: LiveRoomRedPacketVo?) {}

    /**
     * The force flag is not carried to onPkInfo, whose second argument is isPreparing; the two PK
     * callbacks are independent and both empty by default.
     */
    fun onLivePkInfo(info: PkInfoVo?, force: Boolean) {}

    fun onLiveVisible(isVisible: Boolean) {}

    fun onLiveClosed() {}

    /**
     * Forwards to onUpdateLiveInfo, which is separate from onLiveInfoUpdate and onRoomTitleUpdate;
     * those two take LiveInfoVo rather than UpdateLiveInfoVo.
     */
    fun onLiveInfoUpdated(data: UpdateLiveInfoVo?) = onUpdateLiveInfo(data)

    fun onLiveExtras(roomId: String?, extras: Map<String, String>?) {}

    /**
     * isNative is true when omitted, and as with onLivePause an override keeps this default.
     */
    fun onLiveIMQuitRoom(isNative: Boolean = true) {}

    fun onLiveVipPacketGame(redPacket: VipPacketGameVo) {}
    /**
     * onLiveResume's default body calls this, so it fires on every onLiveResume call unless
     * onLiveResume is overridden.
     */
    fun onTurntableEnd() {}
    fun onShowOnlineUser() {}
    fun onReceiveCustomData(key: String?, map: Map<String, String>?) {}
    fun onTurntableStart(turntable: TurntableStartVo) {}
    fun onShowWebDialog(url: String, isFull: Boolean, width: Int?, height: Int?) {}
    fun onGrabRedPacket(vo: LiveRoomRedPacketVo?) {}
    fun onLiveClickGift() {}
    fun onRoomPassword(password: String?) {}
    fun onShowRainingRedPacket(redPacketVo: LiveRoomRedPacketVo?) {}
    fun onShowLiveMsg(liveMsgVo: LiveMsgVo?) {}
    fun onInputStateChanged(enable: Boolean) {}
    fun onLinkMicClick() {}
    fun onRejoinGroup() {}
    fun onShowTurntable(url: String) {}
    fun onShowFullScreenGift(giftVo: GiftVo) {}
    /**
     * onLiveSystemNotice forwards here by default, just as onLiveSystemMsg forwards to
     * onInviteeRejected and onLiveListUpdate forwards to onInvitationTimeout.
     */
    fun onInviteeAccepted(inviteId: String?, invitee: String?, data: String?) {}
    fun onPkInfo(pkInfo: PkInfoVo?, isPreparing: Boolean) {}
    fun onLoadRoomData() {}
    fun onLiveMsgClick(msg: LiveMsgVo) {}
    fun onLiveMsgSuperJackpotV2(mLiveMsgSuperJackpotVo: LiveMsgSuperJackpotVo) {}
    fun onLiveMsgJackpot(mLiveMsgJackpotVo: LiveMsgJackpotVo) {}
    fun onLivePauseChanged(isPaused: Boolean?) {}
    fun onVipPacketGame(redPacket: VipPacketGameVo) {}
    fun onRefreshRoomInfo(msg: LiveMsgVo) {}
    fun onQuitRoom(isFloatWindow: Boolean) {}
    fun onInvitationTimeout(inviteId: String?, inviteeList: List<String>?) {}
    fun onInviteeRejected(inviteId: String?, invitee: String?, data: String?) {}
    fun onRefreshUserInfo() {}
    fun onLiveMsgGift(giftMsg: LiveMsgGiftVo) {}
    fun onSendLiveMsg(msgData: LiveMsgVo?) {}
    fun onLiveGiftEffect(liveMsgJoin: LiveMsgGiftVo) {}
    fun onLiveMicChanged(isMic: Boolean) {}
    fun onAtUser(nickname: String?) {}
    fun onJackpotAward(mLiveMsgJackpotVo: LiveMsgJackpotVo) {}
    fun onAdminChanged(isAdmin: Boolean) {}
    fun onLoadRoomRank() {}
    fun onFollowUser(userId: String?) {}
    /**
     * onLiveGroupInfo forwards here, passing its arguments in the same order and its at-list with
     * the null entries removed.
     */
    fun onReceiveNewInvitation(inviteId: String?, inviter: String?, groupId: String?, inviteeList: List<String>?, data: String?) {}
    fun onLiveFloatToRoom(targetRoomId: Long) {}
    fun onLiveActivityEvent() {}
    fun onRedPacketCountDown(vo: LiveRoomRedPacketVo?) {}
    fun onLiveBlackList(userId: String) {}
    /**
     * onLiveInfo forwards here with the same LiveInfoVo, which may be null.
     */
    fun onRoomTitleUpdate(vo: LiveInfoVo?) {}
    fun onOpenLiveMenu() {}
    fun onLiveRoomChatArea(liveRoomChatAreas: List<LiveRoomChatArea>) {}
    fun onFollowStateChanged(isFollowed: Boolean, userId: String?) {}
    fun onReloadLiveInfo() {}
    fun onAddRedPacket(vo: LiveRoomRedPacketVo?) {}
    fun onLiveMsgJoin(liveMsgJoin: LiveMsgJoin) {}
    fun onClickRedPacket(vo: LiveRoomRedPacketVo?) {}
    fun onRoomSticker(info: RoomStickerInfo?) {}
    fun onUpdateLiveInfo(vo: UpdateLiveInfoVo?) {}
    fun onInputState(needFollow: Boolean) {}
    fun onLiveMsgJackpotList(mLiveMsgJackpotVo: LiveMsgJackpotVo) {}
    fun onUserExitRoom(index: Int) {}
    fun onSeatLeave(index: Int, userInfo: VoiceUserInfo?) {}
    fun onNewRedPacket(redPacket: LiveRoomRedPacketVo?) {}
    fun onUserJoin(liveMsgJoin: LiveMsgJoin) {}
    fun onSeatMute(index: Int, mute: Boolean) {}
    fun onLiveBlocked(isBlocked: Boolean) {}
    fun onRoomInfoChange(roomInfo: VoiceRoomInfo?) {}
    fun onOperateMicItem(position: Int, voiceRoomSeatVo: VoiceRoomSeatVo) {}
    fun onMicListChange(micInfoList: List<VoiceRoomMicInfo>?) {}
    fun onRedPacket(redPacket: LiveRoomRedPacketVo?) {}
    fun onLiveAdmin(isAdmin: Boolean) {}
    fun onMicUp(micId: Long) {}
    fun onLiveEndMsg(msg: LiveMsgVo) {}
    fun onLiveLike() {}
    /**
     * Both groupId and attributes are nullable, so an override has to handle a null map as well as
     * an empty one.
     */
    fun onSeatAttributesChange(groupId: String?, attributes: Map<String, String>?) {}
    fun onLiveMsgDialog(msg: LiveMsgVo) {}
    fun onShowLiveDialog() {}
    fun onRainingRedPacket(redPacket: LiveRoomRedPacketVo?) {}
    fun onSeatTake(index: Int, userInfo: VoiceUserInfo?) {}
    fun onRedPacketCountdown(redPacket: LiveRoomRedPacketVo?) {}
    fun onLiveInfoUpdate(info: LiveInfoVo?) {}
    fun onLiveSendText(content: String?) {}
    fun onSoundSwitch() {}
    fun onLiveMsgEmoji(msg: LiveMsgVo) {}
    fun onLiveFinish(keepWatching: Boolean) {}
    fun onMicSwitch() {}
    fun onMicSetting() {}
    fun onFollowResult(isFollowed: Boolean, message: String?) {}
    fun onShowGif(liveMsgJoin: LiveMsgGiftVo) {}
    fun onUserKickOut(data: TrtcCmdMsgVo) {}
    fun onRoomRefresh() {}
    fun onFullScreenGift(giftVo: GiftVo) {}
    fun onReceiveMsg(liveMsg: LiveMsgVo?) {}
    fun onSendMsg(msgVo: LiveMsgVo?) {}
    fun onOpenTurntable(url: String) {}
    fun onLiveBannedChanged(isBanned: Boolean) {}
    /**
     * This forwarder passes its three strings in order to onInviteeRejected, so a room that
     * overrides only the rejection callback still receives these calls.
     */
    fun onLiveSystemMsg(fromUserId: String?, groupId: String?, text: String?) = onInviteeRejected(fromUserId, groupId, text)

    /**
     * Room commands posted through LiveRoomListenerManager that have no callback of their own above
     * (camera, beauty, share, seat and queue actions...): the command's name and its arguments.
     */
    fun onRoomCommand(command: String, args: List<Any?>) {}
}
