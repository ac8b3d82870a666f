/*
 * Keeps a live room's group attributes in step with the current link-mic anchors and room state,
 * and sends or answers signalling invites for linking and PK. updateRoomService stores the anchor
 * map and sticker, then writes the attributes. updateMute changes the mute flag on matching
 * anchors in that stored map and writes again with the same sticker. Both writes go through
 * updateGroupAttributes, which turns the anchors and room info into JSON via SignallingManager.
 * Replies to invites report their outcome only through logging callbacks.
 */
package com.module.live.liveroom.link

import app.log2.Logger
import com.hoho.base.utils.LogReporter
import com.module.live.liveroom.LiveRoomIMManager
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.trtcroom.IMRoomInfo
import com.module.live.trtcroom.RoomStickerInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

class CallRoomIMManager private constructor() :

    LiveRoomIMManager() {
    /**
     * 准备连麦上麦的streamId
     */
    private val streamIds: MutableSet<String> = LinkedHashSet()
    /**
     * Holds the caller's map itself, not a copy, so mute changes made by updateMute are visible to
     * whoever passed it in. It stays null until updateRoomService runs, and a write before then
     * gives an empty anchor list.
     */
    private var anchorInfos: HashMap<String?, IMAnchorInfo>? = null
    /**
     * Sticker last given to updateRoomService, written again with the roomInfo on each mute sync.
     */
    private var stickerInfo: RoomStickerInfo? = null

    companion object {
        /**
         * Built once, on first access, under a lock; the private constructor leaves this as the
         * only instance.
         */
        val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CallRoomIMManager()
        }
        fun getInstance(): CallRoomIMManager = sInstance
    }
    
    fun logMessage(desc: String) {
        LogReporter.instance.report("LiveRoomIMManager", desc)
    }

    /**
     * 连麦切换麦克风状态同步房间信息
     */
    fun updateMute(roomId: String, streamId: String?, mute: Boolean, roomState: Int, status: Int) {
        // Every entry whose streamId equals the given one is changed, so duplicates all change
        // together. A null streamId matches entries whose streamId is null, and when nothing
        // matches the attributes are still rewritten.
        anchorInfos?.entries?.forEach {
            if (streamId == it.value.streamId) {
                it.value.mute = mute
            }
        }
        // Passes the stored stickerInfo, so the roomInfo written here keeps the current sticker.
        updateGroupAttributes(roomId, roomState, status, this.stickerInfo)
    }

    /**
     * 发送IM信令
     */
    fun sendCommand(anchorId: String, roomId: Long, remainingTime: Int, groupOnlineId: String? = null, cmdType: String) {
        // The numeric room id becomes a string inside a payload stamped with the current user,
        // then goes to invite with the anchor, group id and remaining time.
        val imData = SignallingManager.createSignallingData(roomId.toString(), cmdType)
        invite(anchorId, groupOnlineId, remainingTime, imData)
    }

    /**
     * 处理PK邀请时，用户操作的结果进行处理
     *
     * @param isAccept 状态
     */
    fun responseSignaling(inviteID: String?, isAccept: Boolean, data: String?, pk: Boolean) {

        // Accept and reject receive the same inviteID and data; the pk flag only picks which log
        // text the callback reports.
        when {
            isAccept -> {
                V2TIMManager.getSignalingManager().accept(inviteID, data, AcceptCallback(pk, this))
            }
            else -> V2TIMManager.getSignalingManager().reject(inviteID, data, RejectCallback(pk, this))
        }
    }

    /**
     *
     * 更新直播间的流id
     */
    fun updateRoomService(roomId: String, roomState: Int, status: Int, anchorInfos: HashMap<String?, IMAnchorInfo>?, stickerInfo: RoomStickerInfo? = null) {
        // Both fields are stored before the write so that later updateMute calls reuse this map
        // and sticker; passing null clears either one.
        this.anchorInfos = anchorInfos
        this.stickerInfo = stickerInfo
        Logger.error("update room service stream id:" + roomId, TAG);
        Logger.error("update room service stream list:" + streamIds, TAG);
        Logger.error("update room service stream stickerInfo:" + stickerInfo, TAG);
        updateGroupAttributes(roomId, roomState, status, stickerInfo)
    }

    /**
     * 更新直播间服务的属性
     */
    private fun updateGroupAttributes(groupId: String, roomState: Int, status: Int, stickerInfo: RoomStickerInfo? = null) {
        val infoMap = HashMap<String, String>()
        // Both keys are written in one call: anchor_list, for example
        // {"list":[{"streamId":"s1",...,"mute":true}]}, and roomInfo, built only from roomState,
        // status and the sticker.
        infoMap["anchor_list"] = SignallingManager.anchorMapToJson(anchorInfos)
        infoMap["roomInfo"] = SignallingManager.roomInfoToJson(IMRoomInfo(roomState, status, stickerInfo = stickerInfo))
        // initGroupAttributes is called without a callback before setGroupAttributes, and only the
        // second call's outcome is logged.
        V2TIMManager.getGroupManager().initGroupAttributes(groupId, null, null)
        V2TIMManager.getGroupManager().setGroupAttributes(groupId, infoMap, GroupAttributeCallback())
    }

    /**
     * Only logs the result; a failed write is not retried, and the local fields keep the values
     * already set.
     */
    class GroupAttributeCallback : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            Logger.error("updateGroupAttributes fail, code: $code msg:$desc", TAG)
        }

        override fun onSuccess() {
            Logger.error("updateGroupAttributes success", TAG)
        }
    }

    /**
     * Holds the manager so that results also reach its LogReporter channel, not only Logger.
     */
    class AcceptCallback(private val isPk: Boolean, private val manager: CallRoomIMManager) : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            Logger.log("responseSignaling----onError--->$code---$desc")
            if (isPk) manager.logMessage("responseSignaling-accept--onSuccess--同意PK失败--code--$code--msg--$desc-")
            else manager.logMessage("responseSignaling-accept--onError--同意用户连麦邀请失败--code--$code--msg--$desc->")
        }

        override fun onSuccess() {
            Logger.log("responseSignaling----onSuccess")
            if (isPk) manager.logMessage("responseSignaling-accept--onSuccess--同意PK完成->")
            else manager.logMessage("responseSignaling-accept--onSuccess--同意用户连麦邀请完成->")
        }
    }

    class RejectCallback(private val isPk: Boolean, private val manager: CallRoomIMManager) : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            if (isPk) manager.logMessage("responseSignaling-accept--onSuccess--拒绝PK失败--code--$code--msg--$desc->")
            else manager.logMessage("responseSignaling-accept--onError--拒绝用户连麦失败--code--$code--msg--$desc->")
        }

        override fun onSuccess() {
            if (isPk) manager.logMessage("responseSignaling-accept--onSuccess--拒绝PK完成->")
            else manager.logMessage("responseSignaling-accept--onSuccess--拒绝用户连麦邀请完成->")
        }
    }
}
