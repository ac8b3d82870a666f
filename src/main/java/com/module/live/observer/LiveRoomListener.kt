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

/**
 * Every callback has an empty default body, so an implementer overrides only the events it cares
 * about, and adding a method here breaks no existing implementer.
 */
interface LiveRoomListener {
    /**
     * Most parameters are nullable, so overrides must handle null fields without assuming the
     * message was complete.
     */
    fun onLiveGroupInfo(fromUserId: String?, groupId: String?, text: String?, atSome: List<String?>?, custom: String?) {}

    fun onLiveGroupNotice(fromUserId: String?, groupId: String?, text: String?) {}

    fun onLiveSystemNotice(fromUserId: String?, groupId: String?, text: String?) {}

    fun onLiveListUpdate(fromUserId: String?, atSome: List<String?>?) {}

    fun onLiveInfo(roomInfo: LiveInfoVo?) {}

    fun onLiveJackpotResult(mLiveMsgJackpotVo: LiveMsgJackpotVo) {}

    fun onLiveTextMsg(textMsg: String?, from: String?, language: String?) {}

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
     * isPlay is nullable, so null is a value distinct from the false default; overrides inherit
     * this default and cannot redeclare it.
     */
    fun onLivePause(isPlay: Boolean? = false) {}

    fun onLiveResume() {}

    fun onLiveJoinMsg(liveMsgJoin: LiveMsgJoin) {}

    fun onLiveJoinNotice(liveMsgJoin: LiveMsgJoin) {}

    fun onLiveMsgReceived(msg: LiveMsgVo) {}

    fun onLiveReset() {}

    fun onLiveGiftMsg(giftMsg: LiveMsgGiftVo) {}

    fun onLiveGiftShow(liveMsgJoin: LiveMsgGiftVo) {}

    fun onLiveSuperJackpotMsg(mLiveMsgSuperJackpotVo: LiveMsgSuperJackpotVo) {}

    fun onLiveJackpotMsg(mLiveMsgJackpotVo: LiveMsgJackpotVo) {}

    fun onLiveGift(giftVo: GiftVo) {}

    fun onLiveEmoji(emoji: LiveEmojiVo?) {}

    fun onLiveMsg(msg: LiveMsgVo?) {}

    fun onLiveLike(love: LiveLikeVo?) {}

    fun onLiveTurntableStart(turntable: TurntableStartVo) {}

    fun onLiveRedPacketOpen(rp: LiveRoomRedPacketVo?) {}

    fun onLiveRedPacket(rp: LiveRoomRedPacketVo?) {}

    fun onLivePkInfo(info: PkInfoVo?, force: Boolean) {}

    fun onLiveVisible(isVisible: Boolean) {}

    fun onLiveClosed() {}

    fun onLiveInfoUpdated(data: UpdateLiveInfoVo?) {}

    fun onLiveExtras(roomId: String?, extras: Map<String, String>?) {}

    /**
     * Callers that omit the argument get true; overrides inherit this default and cannot restate
     * it.
     */
    fun onLiveIMQuitRoom(isNative: Boolean = true) {}

    fun onLiveVipPacketGame(redPacket: VipPacketGameVo) {}
}
