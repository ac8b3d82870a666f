/*
 * Keeps one shared call-room session on top of LiveRoomTRTCCloud. It tracks the anchors on the mic
 * in anchorInfoMap, keyed by stream id, along with the numeric linkStatus, roomStatus and
 * roomState codes. Anchor lists come in as group attributes through CallRoomIMManager
 * (getGroupAttributes, onGroupAttributeChanged, getLinkDataList) or from TRTC remote-user
 * callbacks, and changes are reported to the single RoomListener set by setAnchorListener.
 * Entering a room through enterTRTCRoom or joinRoom leads to onEnterRoom, which starts publishing
 * unless a PK link or PK room is flagged, so setPkRoom must be called before entering. In a PK
 * room, membership changes rebuild the mix transcoding config and write the room state back
 * through syncRoomStatus.
 */
package com.module.live.liveroom.link

import anchor.RoomInfo
import anchor.RoomListener
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UserManager
import com.hoho.base.utils.LogReporter
import com.module.live.liveroom.LiveRoomTRTCCloud
import com.module.live.liveroom.VoiceRoomStreamConfigs as TranscodingConfigs
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.trtcroom.RoomStickerInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import kotlin.LazyThreadSafetyMode
import app.log.Logger

/**
 * 连麦业务类
 * */
class CallRoomTRTCService private constructor() : LiveRoomTRTCCloud() {
    /**
     * Only non-null stream ids are put in by the code shown, and each put replaces any earlier
     * entry for the same stream id.
     */
    private val anchorInfoMap = hashMapOf<String?, IMAnchorInfo>()
    private var isHost = false
    private var anchorId: String? = null
    /**
     * Values set here: 0 after a reset, 1 by requestJoinAnchor, 2 while publishing (isPublishing),
     * 3 by requestLinkPK; 4 is what isLinkPK checks for.
     */
    var linkStatus = 0
    private var listener: RoomListener? = null
    val anchorListener: RoomListener? get() = listener
    /**
     * Defaults for the PK picture size; getGroupAttributes overwrites both from roomInfo and falls
     * back to these same numbers when a field is absent.
     */
    var pkVideoWidth = 720
        private set
    var pkVideoHeight = 642
        private set
    private var roomIdString: String? = null
    /**
     * 3 is the PK-room state read by isInPkRoom and set on a successful onConnectOtherRoom; 2 is
     * set when publishing starts, and group attributes overwrite it with 0 when roomInfo cannot be
     * parsed.
     */
    var roomStatus = 0
        private set
    /**
     * 1 while publishing, 2 after enterTRTCRoom, 3 after exiting, after a group-attribute change
     * without an anchor list, or after queryGroupAttributes.
     */
    var roomState = 0
        private set

    // 本地音频静音状态
    var audioEnabled = false
        private set

    var linkPending = false
    /**
     * When true, remote enter/leave callbacks maintain the anchor map and onEnterRoom does not
     * auto-publish.
     */
    private var isPkRoom = false
    /**
     * Used as the remote room id of mix users when the mix is built for PK.
     */
    private var roomId: String? = null


    init {
        // Registering this object as the TRTC listener is what routes the overridden callbacks
        // below to this class; if trtcCloud is null, none of them fire.
        trtcCloud?.setListener(this)
    }

    companion object {
        const val TAG3 = "LinkMicRoomTRTCService"
        /**
         * The synchronized lazy creates exactly one instance on first access, even under
         * concurrent calls; the constructor is private, so getInstance, instance and get all
         * return it.
         */
        private val sInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CallRoomTRTCService()
        }

        fun getInstance() = sInstance.value
        /**
         * Without the rename, the JVM getter for instance would be getInstance(), which clashes
         * with the function above.
         */
        @get:JvmName("instanceValue")
        val instance: CallRoomTRTCService get() = getInstance()
        fun get(): CallRoomTRTCService = getInstance()
    }

    /**
     * With no logged-in user id, nothing is published and roomStatus is left untouched.
     */
    private fun startPublishForCurrentUser() {
        val user = UserManager.getDefault().userId
        if (user.isNullOrEmpty()) {
            return
        }
        roomStatus = 2
        startPublishInner(user)
    }

    /**
     * The link and room codes are set before audio starts, so isPublishing is already true while
     * startPublishing runs.
     */
    private fun startPublishInner(userId: String?) {
        logDebug("startPublishInner-->")
        linkStatus = 2
        roomState = 1
        startLocalAudioWithVolumeEval(false)
        startPublishing(userId ?: return, PUBLISH_MODE_LINK_LIVE)
        Logger.error("start publish success.", TAG3)
    }


    /**
     * Audio and publishing are stopped before the room is left.
     */
    private fun stopLinkMic2() {
        stopLocalAudioWithLog()
        stopPublishing()
        exitRoom2()
        logDebug("stopLinkMic()------->")
    }


    /**
     * Builds one RoomInfo per anchor other than the current user, with roomName holding the stream
     * id. Example: keys {me, A, B} with isPk false give two entries (A, B) with a null roomId, so
     * setMixTranscodingConfig fills in roomIdString; if only "me" is present, the list is empty
     * and null is passed, which clears the mix.
     */
    private fun updateMixUsers(isPk: Boolean) {
        val infos = ArrayList<RoomInfo>()
        anchorInfoMap.keys.forEach {
            if (it == UserManager.getDefault().userId) {
                return@forEach
            }
            val info = RoomInfo()
            if (isPk) {
                info.roomId = roomId
            }
            info.roomName = it
            infos.add(info)
        }
        if (infos.size > 0) {
            setMixTranscodingConfig(infos, isPk)
        } else {
            setMixTranscodingConfig(null, isPk)
        }
    }


    fun getAnchorCount(): Int {
        return anchorInfoMap.size
    }

    fun isMultiAnchor(): Boolean {
        // Two or more entries, counting the local anchor if initAnchor or addAnchor added it.
        return anchorInfoMap.size >= 2
    }

    fun isPublishing(): Boolean {
        return linkStatus == 2
    }

    // An audience member is in a call while publishing on the link mic.
    fun isInCall() = isPublishing()

    fun isLinkPK(): Boolean {
        return linkStatus == 4
    }

    fun isFullLink(): Boolean {
        // Four entries is treated as full.
        return anchorInfoMap.size >= 4
    }

    fun isInPkRoom(): Boolean {
        return roomStatus == 3
    }

    /**
     * 设置是否处于PK房间
     */
    fun setPkRoom(pkRoom: Boolean) {
        isPkRoom = pkRoom
    }

    /**
     * 设置当前房间状态
     */
    fun updateRoomStatus(status: Int) {
        roomStatus = status
    }

    /**
     * 设置当前房间ID
     */
    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    /**根据streamId获取主播*/
    fun findAnchorByStreamId(data: ArrayList<IMAnchorInfo>, streamId: String?): IMAnchorInfo? {
        for (i in data.indices) {
            if (data[i].streamId == streamId) {
                return data[i]
            }
        }
        return null
    }

    /**
     * Scans every value's streamId rather than the map keys, and keeps scanning after a match.
     */
    fun hasAnchor(Uid: String): Boolean {
        var hasAnchor = false
        anchorInfoMap.values.forEach {
            if (it.streamId == Uid) {
                hasAnchor = true
            }
        }
        return hasAnchor
    }


    /**
     * A null streamId skips the local audio change, but the mute is still sent to IM together with
     * the current roomStatus and linkStatus.
     */
    fun updateMute(roomId: String, streamId: String?, isMute: Boolean) {
        streamId?.let {
            setRemoteAudioMuted(it, !isMute)
        }
        CallRoomIMManager.getInstance().updateMute(
            roomId,
            streamId,
            isMute,
            roomStatus,
            linkStatus
        )
        Logger.error("muteRemoteAudio--userId---禁言ID------>$streamId")
    }


    /**
     * Does nothing, and calls neither callback, until enterTRTCRoom or initAnchor has set
     * roomIdString. A missing map or missing "anchor_list" key also calls neither callback; a
     * parse result of null calls onError; otherwise onSuccess receives the list without the
     * current user.
     */
    fun getLinkDataList(
        onSuccess: (list: ArrayList<IMAnchorInfo>) -> Unit = {},
        onError: () -> Unit = {}
    ) {
        roomIdString ?: return
        val keys = arrayListOf(
            "anchor_list"
        )
        CallRoomIMManager.getInstance().getGroupAttributes(roomIdString!!, keys) { code,
                                                                                    msg,
                                                                                    groupAttrMap ->
            groupAttrMap?.let { attrs ->
                if (attrs.containsKey("anchor_list")) {
                    val anchorList = SignallingManager.parseAnchorList(attrs.getValue("anchor_list"))
                    val filterList = anchorList?.let {
                        val list = arrayListOf<IMAnchorInfo>()
                        it.forEach { anchorInfo ->
                            if (anchorInfo.streamId != UserManager.getDefault().userId) {
                                list.add(anchorInfo)
                            }
                        }
                        list
                    }
                    if (filterList != null) {
                        onSuccess(filterList)
                    } else {
                        onError()
                    }
                }
            }
        }
    }


    /**
     * A "roomInfo" key updates roomStatus and the sticker. An "anchor_list" key replaces the
     * anchor map and diffs it against the previous map. If the update has no "anchor_list" key at
     * all, the link state is reset.
     */
    fun onGroupAttributeChanged(groupAttrMap: MutableMap<String, String>?) {
        if (groupAttrMap != null) {
            if (groupAttrMap.containsKey("roomInfo")) {
                val gson = groupAttrMap.getValue("roomInfo")
                val roomInfo = SignallingManager.parseRoomInfo(gson)
                roomStatus = roomInfo?.roomStatus ?: 0
                LiveRoomListenerManager.get().updateRoomStickerInfo(roomInfo?.stickerInfo)
                Logger.error(
                    "onGroupAttributeChanged:roomInfo?.stickerInfo=${roomInfo?.stickerInfo}",
                    TAG3
                )
            }
            if (groupAttrMap.containsKey("anchor_list")) {
                val gson = groupAttrMap.getValue("anchor_list")
                val anchorList = SignallingManager.parseAnchorList(gson)
                Logger.error("onGroupAttributeChanged$anchorList", TAG3)
                anchorList?.let {
                    // Copied before clearing so the diff below can compare old against new.
                    val lastInfoHashMap = HashMap(anchorInfoMap)
                    anchorInfoMap.clear()
                    // map is used only for its side effect; entries without a streamId are left
                    // out of the map but stay in filterList.
                    anchorList.map {
                        it.streamId?.let { streamId ->
                            anchorInfoMap.put(streamId, it)
                        }
                    }
                    val removeInfoAnchorInfo = HashMap(lastInfoHashMap)
                    val filterList = ArrayList(anchorList)
                    // Starts as an empty list of the same element type and collects anchors
                    // present in both maps whose mute flag changed.
                    val anchorChangeList = ArrayList(anchorList)
                    anchorChangeList.clear()

                    // Matched anchors are removed from both copies, so afterwards
                    // removeInfoAnchorInfo holds only departed anchors and filterList only new
                    // ones. Example: old {A mute=false, B}, new [A mute=true, C] gives departed B
                    // (onAnchorUpdated), new C (onAnchorJoined) and changed A (onAnchorLeft).
                    val lastIter = removeInfoAnchorInfo.entries.iterator()
                    while (lastIter.hasNext()) {
                        val lastItem = lastIter.next()
                        val filterIter = filterList.iterator()
                        while (filterIter.hasNext()) {
                            val removeItem = filterIter.next()
                            if (lastItem.key == removeItem.streamId) {
                                if (lastItem.value?.mute != removeItem.mute) {
                                    anchorChangeList.add(removeItem)
                                }
                                lastIter.remove()
                                filterIter.remove()
                                break
                            }
                        }
                    }
                    // Listeners are called after anchorInfoMap already holds the new list.
                    removeInfoAnchorInfo.entries.forEach { anchorInfo ->
                        listener?.onAnchorUpdated(anchorInfo.value)
                        Logger.error(
                            "anchorLeaveList${anchorInfo.value?.name}",
                            TAG3
                        )
                    }
                    filterList.forEach {
                        listener?.onAnchorJoined(it)
                        Logger.error("anchorEnterList${it?.name}", TAG3)
                    }

                    anchorChangeList.forEach {
                        listener?.onAnchorLeft(it)
                    }
                }

            } else {
                // Runs for any update without "anchor_list", including one that only carries
                // roomInfo.
                linkStatus = 0
                audioEnabled = false
                roomState = 3
            }

        }
    }

    fun requestJoinSignaling(userId: String, inviteeID: Long, cmdType: String) {
        // Only the PK invite and the kick command get 20; every other command is sent with 0.
        val timeOut =
            if (cmdType == "CMD_PK_INVITE" || cmdType == "kickoutJoinAnchor") {
                20
            } else {
                0
            }
        CallRoomIMManager.getInstance().sendCommand(
            userId,
            inviteeID,
            timeOut,
            cmdType = cmdType
        )
        Logger.error("requestJoinSignaling--userId>>--$userId---cmdType-->$cmdType")
    }

    fun resetStatus() {
        linkStatus = 0
        roomStatus = 0
    }

    fun responseSignaling(
        userId: String,
        isAgreeInvite: Boolean,
        readableMessage: String?,
        isAgreeLinkPk: Boolean
    ) {
        CallRoomIMManager.getInstance().responseSignaling(userId, isAgreeInvite, readableMessage, isAgreeLinkPk)
        Logger.error("responseSignaling--userId>>--$userId---agree-->$isAgreeInvite---reason-->$readableMessage")
    }


    /**
     *设置实时连麦回调监听
     */
    fun setAnchorListener(roomListener: RoomListener?) {
        // Clearing the map here means the listener has to be set before initAnchor or addAnchor,
        // or their entries are lost.
        listener = roomListener
        anchorInfoMap.clear()
    }

    /**
     *上麦设置禁言方法
     */
    fun setLinkMute(
        streamId: String?,
        mRoomID: String,
        back: (isMute: Boolean) -> Unit = {},
        erro: () -> Unit = {}
    ) {
        // The current mute flag is read from the server-side anchor list, not from anchorInfoMap,
        // and the inverse is applied. If the stream is not found, neither back nor erro runs;
        // since getLinkDataList drops the current user, the user's own streamId is never found.
        getLinkDataList({
            val liveRoomVoices = findAnchorByStreamId(it, streamId)
            liveRoomVoices ?: return@getLinkDataList
            val mute = !liveRoomVoices.mute
            updateMute(mRoomID, streamId, mute)
            back.invoke(mute)
        }, { erro() })
    }


    /**
     * Null clears the mix. Outside PK, the single-user config gets one TRTCMixUser per entry,
     * falling back to roomIdString when the entry has no roomId. In PK, only the first entry is
     * used for the pair config and any further entries are ignored.
     */
    fun setMixTranscodingConfig(list: MutableList<RoomInfo>?, isPKing: Boolean) {
        logDebug("setMixTranscodingConfig-->list:${list?.size}--isPKing-->$isPKing")
        if (list == null) {
            setMixConfig(null)
        } else {
            val config = if (!isPKing) {
                TranscodingConfigs.buildSingleUserConfig(anchorId, roomIdString).apply {
                    list.forEach {
                        val mix = TRTCCloudDef.TRTCMixUser()
                        mix.userId = it.roomName
                        if (it.roomId != null) {
                            mix.roomId = it.roomId
                        } else {
                            mix.roomId = roomIdString
                        }
                        mixUsers.add(mix)
                    }
                }
            } else {
                TranscodingConfigs.buildPairUserConfig(
                    roomIdString, anchorId, list[0].roomName,
                    list[0].roomId
                )
            }
            setMixConfig(config)
        }
    }

    /**
     *停止推流方法
     */
    fun stopPublish() {
        // Only the remote views are stopped here.
        stopAllRemoteViews()
    }

    /**
     *请求连麦方法
     */
    fun requestJoinAnchor(anchorId: String?, inviteeID: Long?) {
        // A null anchorId leaves linkStatus unchanged and sends nothing; a null inviteeID is sent
        // as 0.
        anchorId?.let {
            linkStatus = 1
            requestJoinSignaling(it, inviteeID ?: 0, "requestJoinAnchor")
        }
    }

    /**
     *加入房间方法
     */
    fun joinRoom(roomId: String, userId: String) {
        this.roomId = roomId
        // A non-numeric roomId is passed to enterRoom as null.
        enterRoom(roomId.toLongOrNull(), userId)
    }

    /**
     *请求房主视频回调
     */
    fun startPreview(userId: String?, txCloudVideoView: TXCloudVideoView?) {
        startRemoteView(userId, txCloudVideoView, 1)
    }

    /**
     * 播放远端用户视频
     */
    fun playRemoteVideo(view: TXCloudVideoView, userId: String) {
        startRemoteVideo(view, userId)
    }

    /**
     * Marks this side as a non-host with roomState 3 before loading the room's attributes.
     */
    fun queryGroupAttributes(roomID: Long) {
        isHost = false
        roomState = 3
        getGroupAttributes(roomID.toString())
    }

    /**
     *请求连麦PK方法
     */
    fun requestLinkPK(anchorId: String?, inviteeID: Long?) {
        anchorId?.let {
            linkStatus = 3
            requestJoinSignaling(it, inviteeID ?: 0, "CMD_PK_INVITE")
        }
        logDebug("statRequestLinkPK--->$anchorId")
    }

    /**
     *重置连麦房间方法
     */
    fun resetLinkRoom(roomID: String) {
        // Statuses are reset before the room is left.
        resetStatus()
        exitRoom2()
    }

    /**
     *连麦被踢出用户回调方法
     */
    fun kickUser(userId: String) {
        stopRemoteView(userId)
    }
    /**
     *释放连麦资源回调
     */
    fun release2() {
        // Does not leave the room or stop publishing; it only drops the anchors and the listener.
        anchorInfoMap.clear()
        listener = null
    }

    /**
     *同步房间信息回调
     */
    fun syncRoomStatus(roomId: String) {
        // While roomStatus is 3 the anchor map is sent as null, so only the status codes are
        // written.
        CallRoomIMManager.getInstance().updateRoomService(
            roomId,
            roomStatus,
            linkStatus,
            if (roomStatus == 3) null else anchorInfoMap
        )
    }

    /**
     *更新表情回调
     */
    fun updateStickerInfo(roomId: String, stickInfo: RoomStickerInfo?) {
        CallRoomIMManager.getInstance().updateRoomService(
            roomId,
            roomStatus,
            linkStatus,
            if (roomStatus == 3) null else anchorInfoMap,
            stickInfo
        )
    }


    override fun onConnectOtherRoom(UserId: String?, errCode: Int, errMsg: String?) {
        super.onConnectOtherRoom(UserId, errCode, errMsg)
        Logger.error("on connect other room, code:$errCode msg:$errMsg", TAG3)
        // Only a zero error code moves the room into the PK state; failures are just logged.
        if (errCode == 0) {
            roomStatus = 3
        }
    }


    override fun onEnterRoom(elapsed: Long) {
        super.onEnterRoom(elapsed)
        Logger.error("进入房间", TAG3)
        logDebug("--->onEnterRoom()--isLinkPK-->${isLinkPK()}")
        // Auto-publishing is skipped both for a PK link (linkStatus 4) and for a room flagged by
        // setPkRoom.
        if (!isLinkPK() && !isPkRoom) {
            startPublishForCurrentUser()
        }
    }

    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        Logger.error("退出房间$reason", TAG3)
        LogReporter.getInstance().sendLogWithFlag(
            TAG3,
            "用户退出了房间----reason-->${reason}"
        )
    }


    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        // Only command id 2 is handled; all other custom messages and their payloads are ignored.
        if (cmdID == 2) {
            listener?.onRoomClosed2()
        }
    }


    /**
     * 用户进入了房间
     *
     * @param userId 用户ID
     */
    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
        // Only PK rooms track remote users here. A known user is reported as joined, and an
        // unknown one gets a stub entry holding only its stream id. The mix and the synced room
        // state are then rebuilt from the map.
        if (isPkRoom && userId != null) {
            if (anchorInfoMap.containsKey(userId)) {
                listener?.onAnchorJoined(anchorInfoMap[userId])
            } else {
                val anchorInfo = IMAnchorInfo(
                    streamId = userId
                )
                anchorInfoMap[userId] = anchorInfo
            }

            logDebug("onRemoteUserEnterRoom--isPkRoom-->${isInPkRoom()}--mCurrentRoomStatus-->${roomStatus}")
            // Outside the PK state the joined callback also fires after the entry is in place,
            // including for a new stub.
            if (roomStatus != 3) {
                listener?.onAnchorJoined(anchorInfoMap[userId])
            }
            updateMixUsers(isInPkRoom())
            syncRoomStatus(roomIdString.toString())
        }


    }

    /**
     * 用户离开了房间
     *
     * @param userId 用户ID
     * @param reason 原因
     */
    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        // In a PK room, a tracked user is removed from the map. Outside the PK state the listener
        // is told and the mix is rebuilt without PK; in the PK state resetStatus runs first, so
        // the following syncRoomStatus sends roomStatus 0 together with the full map.
        if (isPkRoom) {
            if (userId != null && anchorInfoMap.containsKey(userId)) {
                val removeInfoAnchorInfo = anchorInfoMap.remove(userId)
                if (roomStatus != 3) {
                    listener?.onAnchorUpdated(
                        removeInfoAnchorInfo
                    )
                    updateMixUsers(false)
                } else {
                    resetStatus()
                    updateMixUsers(true)
                }
                syncRoomStatus(roomIdString.toString())
                Logger.error("removeInfoAnchorInfo$removeInfoAnchorInfo", TAG3)
                Logger.error("mAnchorInfoList$anchorInfoMap", TAG3)
            }
        } else {
            // Outside a PK room, only the departure of the host anchor matters, and it forces an
            // exit only while publishing.
            if (anchorId == userId) {
                logDebug("主播退出了房间", reportToUs = true, tag = TAG3)
                if (linkStatus == 2) {
                    exitTRTCRoom2()
                }
            }
        }

    }


    /**
     * 其它用户的麦克风状态发生变化
     *
     * @param userId    用户 ID
     * @param available 麦克风是否开启
     */
    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        super.onUserAudioAvailable(userId, available)
        listener?.onUserMicChanged(userId, available)
    }

    /**
     * 其他用户的视频状态发生变化
     *
     * @param userId 用户 ID
     * @param available 画面是否开启
     */
    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        super.onUserVideoAvailable(userId, available)
        listener?.onUserCameraChanged(userId, available)
    }

    /**
     *
     *添加主播方法
     */
    fun addAnchor(displayName: String?, portrait: String?, streamId: String?) {
        // A new anchor starts with mute = true, and any existing entry for the same stream id is
        // replaced.
        streamId?.let {
            anchorInfoMap[streamId] = IMAnchorInfo(
                avatar = portrait, streamId = streamId,
                name = displayName,
                mute = true
            )
        }
    }


    /**
     *退出多主播TRTCRoom
     *
     */
    fun exitTRTCRoom2() {
        // The mic is stopped only while publishing, but audio, status codes and roomState are
        // reset in every case.
        if (linkStatus == 2) {
            stopLinkMic2()
        }
        audioEnabled = false
        resetStatus()
        roomState = 3
        logDebug("exitTRTCRoom()------->$linkStatus")
    }

    override fun setLocalAudioMuted(muted: Boolean) {
        // Stored before delegating, so audioEnabled reflects the request even if the base call
        // does nothing.
        audioEnabled = muted
        super.setLocalAudioMuted(muted)
    }


    /**
     *进入多主播TRTCRoom
     *
     * */
    fun enterTRTCRoom(
        anchorId: String?,
        roomID: Long,
        anchorRole: Int,
        anchorPermission: String? = ""
    ) {
        // Marks this side as host and records the anchor and room ids that getLinkDataList and the
        // mix config depend on, then enters with roomState 2 until onEnterRoom follows.
        isHost = true
        this@CallRoomTRTCService.anchorId = anchorId
        roomIdString = roomID.toString()
        roomState = 2
        enterRoom(roomID, anchorPermission, anchorRole, 0)
        logDebug("enterTRTCRoom-->")
    }

    /**
     * Adds the current user's profile under the given anchorId and sets the room id used by later
     * attribute calls, without entering the room.
     */
    fun initAnchor(anchorId: String, roomID: Long) {
        this.anchorId = anchorId
        roomIdString = roomID.toString()
        val userVo = UserManager.getDefault().userVo
        val anchorInfo = IMAnchorInfo(
            avatar = userVo?.portrait, streamId = anchorId,
            name = userVo?.nickName
        )
        this.anchorInfoMap[anchorId] = anchorInfo
    }

    /**
     * Proceeds only when exactly one group comes back, and only reads attributes when "roomInfo"
     * is present. The anchor list is loaded only outside the PK state; an unparsable roomInfo
     * counts as outside it, so the list is still read.
     */
    private fun getGroupAttributes(mCurrentRoomID: String) {
        CallRoomIMManager.getInstance().getGroupInfo(arrayListOf(mCurrentRoomID)) {
            if (it != null && it.size == 1) {
                val uids = null
                CallRoomIMManager.getInstance().getGroupAttributes(mCurrentRoomID, uids) { code,
                                                                                            _,
                                                                                            groupAttrMap ->
                    if (groupAttrMap?.containsKey("roomInfo") == true) {
                        val gson =
                            groupAttrMap.getValue("roomInfo")
                        val roomInfo = SignallingManager.parseRoomInfo(gson)
                        Logger.debug(
                            "getGroupAttributes getGroupAttributes:$roomInfo",
                            TAG3
                        )
                        roomInfo?.let {
                            roomStatus = it.roomStatus ?: 0
                            pkVideoHeight =
                                it.pkVideoHeight ?: 642
                            pkVideoWidth = it.pkVideoWidth ?: 720
                        }
                        if (roomInfo?.stickerInfo != null) {
                            LiveRoomListenerManager.get()
                                .updateRoomStickerInfo(roomInfo.stickerInfo)
                        }
                        if (roomInfo?.roomStatus != 3) {
                            if (groupAttrMap.containsKey("anchor_list")) {
                                val gson =
                                    groupAttrMap.getValue("anchor_list")
                                val anchorList = SignallingManager.parseAnchorList(gson)
                                Logger.debug(
                                    "getGroupAttributes:$groupAttrMap",
                                    TAG3
                                )
                                // The map is replaced by the fetched list, and each anchor,
                                // including any without a streamId, is reported as joined.
                                anchorInfoMap.clear()
                                anchorList?.forEach {
                                    it.streamId?.let { streamId ->
                                        anchorInfoMap[streamId] = it
                                    }
                                    listener?.onAnchorJoined(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
