/*
 * Holds the voice chat room's seat state and turns incoming mic info snapshots into seat models,
 * which it publishes through voiceRoomSeatLiveData. seatInfoListChange applies a snapshot to the
 * caller's seat list and posts it. It then asks VoiceRoomIMManager for the profiles of newly
 * seated users, and updateSeatsFromMic fills in names and avatars with a second post. Seat taps go
 * through onOperateMicItem, which either switches seats (room type 20) or takes a seat, and tracks
 * pending enter and leave events in moveStates until removeEnterMove and removeLeaveMove clear
 * them. It also loads the home room list and room notifications into LiveData and relays gift
 * messages to LiveRoomListenerManager.
 */
package com.module.live.vm

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.log.Logger
import com.hoho.base.ext.launchLiveData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.PresentVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.liveroom.voice.VoiceRoomTRTCService
import com.module.live.liveroom.voice.VoiceUserInfo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveMsgUser
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveNotificationVo
import com.module.live.observer.LiveRoomListenerManager
import live.text.LiveMsgFactory

/**
 * 语聊房业务 ViewModel。
 * 负责管麦流程、座位状态刷新、赠礼消息分发与直播间通知加载。
 */
class VoiceViewModel : LiveViewModel(), LifecycleObserver {
    /** 麦位移动类型。 */
    enum class MOVES { ENTER, LEAVE }
    // 首页房间列表状态
    private val _list = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    /**
     * listData and getHomeRoomsData both expose the same LiveData, which getHomeVoiceLiveRoom
     * fills.
     */
    val listData = _list
    fun getHomeRoomsData() = _list
    /**
     * Relies on getHomeVoiceLiveRoom's default roomType of "8".
     */
    fun requestHomeRooms(page: Int, tagId: String?) = getHomeVoiceLiveRoom(page, tagId = tagId)
    // 直播间通知流
    private val _notice = MutableLiveData<ApiResult<LiveNotificationVo>>()
    val notificationData = _notice
    // 上麦防抖时间戳
    private var lastMoveTime: Long = 0
    // 尚待确认的上/下麦事件
    var moveStates: MutableSet<MOVES>? = HashSet()

    /** 查找用户所在麦位，找到后按麦位序号发起请求 */
    fun moveUserToSeat(code: Long, userId: String?, isShow: Boolean, micInfos: List<VoiceRoomSeatVo>?) {
        if (userId == null) return
        // Nothing happens when the user has no seat. The seat's own index field, not its list
        // position, is passed to requestMuteUser along with code and isShow.
        findSeatByUserId(micInfos, userId)?.let {
            requestMuteUser(code, isShow, it.index)
        }
    }

    /**
     * A linear scan that returns the first seat whose userId matches exactly; a null list yields
     * null.
     */
    private fun findSeatByUserId(seatInfos: List<VoiceRoomSeatVo>?, userId: String): VoiceRoomSeatVo? {
        seatInfos ?: return null
        for (index in seatInfos.indices) {
            if (userId == seatInfos[index].userId) return seatInfos[index]
        }
        return null
    }

    // 本地 seat UI model。
    private val _mVoiceRoomSeatLiveData = MutableLiveData<List<VoiceRoomSeatVo>>()

    /**
     * Posted by seatInfoListChange, updateSeatsFromMic and updateUserMute, each time with the
     * caller's list, whose items were changed in place.
     */
    val voiceRoomSeatLiveData = _mVoiceRoomSeatLiveData

    /**
     * 将麦位信息与用户资料映射到座位 model 上。
     */
    private fun updateSeatsFromMic(seatList: List<VoiceRoomSeatVo>, voiceRoomMicInfo: MutableList<VoiceRoomMicInfo>, allUserInfo: MutableMap<String, VoiceUserInfo>) {
        // 把麦位信息刷进本地座位 model
        for (index in voiceRoomMicInfo.indices) {
            val userInfo = voiceRoomMicInfo[index]
            // Mic entries and seat models are paired by position, and entries whose user has no
            // fetched profile are skipped.
            val voiceUserInfo = allUserInfo[userInfo.userId] ?: continue
            val voiceRoomSeatVo = seatList[index]
            // The profile is filled in only if the seat still holds that user, so a seat
            // reassigned between the snapshot and the profile reply keeps its newer occupant
            // untouched.
            if (!voiceUserInfo.userId.equals(voiceRoomSeatVo.userId, ignoreCase = false)) continue

            voiceRoomSeatVo.userName = voiceUserInfo.userName
            voiceRoomSeatVo.userAvatar = voiceUserInfo.avatarURL
            voiceRoomSeatVo.isUserMute = userInfo.mute
            voiceRoomSeatVo.isSeatMute = userInfo.seatMute
            voiceRoomSeatVo.userType = userInfo.userType
            voiceRoomSeatVo.userHeaddress = userInfo.userHeaddress
            voiceRoomSeatVo.giftValue = userInfo.giftValue
        }
        // The same list object is posted again, now carrying names and avatars.
        _mVoiceRoomSeatLiveData.value = seatList
        Logger.error("_mVoiceRoomSeatLiveData2::$seatList", "VoiceViewModel")
        Logger.error("voiceRoomMicInfo::$voiceRoomMicInfo", "VoiceViewModel")
    }

    /**
     * 应用麦位信息快照，刷新座位状态并拉取新上麦用户的资料。
     */
    fun seatInfoListChange(mVoiceRoomSeatList: List<VoiceRoomSeatVo>, micInfoList: List<VoiceRoomMicInfo>?) {
        launchUI {
            // A null snapshot leaves the seats and the LiveData untouched.
            if (micInfoList == null) return@launchUI
            val seatInfoList: MutableList<VoiceRoomMicInfo> = mutableListOf()
            // Each mic entry is copied into a new VoiceRoomMicInfo, so later writes to the copies
            // stay out of the caller's list.
            micInfoList.forEach {
                val userInfo = VoiceRoomMicInfo()
                userInfo.userId = it.userId
                userInfo.mute = it.mute
                userInfo.seatMute = it.seatMute
                userInfo.status = it.status
                userInfo.userType = it.userType
                userInfo.userHeaddress = it.userHeaddress
                userInfo.giftValue = it.giftValue
                seatInfoList.add(userInfo)
            }
            Logger.error("seatInfoList::$seatInfoList", "VoiceViewModel")
            val userIds = ArrayList<String>()
            for (index in seatInfoList.indices) {
                // Seat models are read by the snapshot's position, so mVoiceRoomSeatList must have
                // at least as many items as micInfoList.
                val voiceRoomSeatVo = mVoiceRoomSeatList[index]
                val seatInfo = seatInfoList[index]
                // Only users who differ from the seat's previous occupant are queued for a profile
                // fetch. For example, seat 2 going from u1 to u5 queues u5, while u1 staying put
                // queues nothing and keeps the name and avatar already shown.
                if (!TextUtils.isEmpty(seatInfo.userId) && !seatInfo.userId.equals(voiceRoomSeatVo.userId, ignoreCase = false)) seatInfo.userId?.let { userIds.add(it) }
                // Status sets the flag pair isUsed and isClose: 0 gives false and false, 1 gives
                // true and false, 2 gives false and true, and 3 gives true and true. Any other
                // value leaves both flags as they were.
                when (seatInfo.status) {
                    0 -> {
                        /** 空座位 */
                        voiceRoomSeatVo.isUsed = false
                        voiceRoomSeatVo.isClose = false
                    }

                    1 -> {
                        /** 占用座位 */
                        voiceRoomSeatVo.isUsed = true
                        voiceRoomSeatVo.isClose = false
                    }

                    2 -> {
                        /** 不允许上麦 */
                        voiceRoomSeatVo.isUsed = false
                        voiceRoomSeatVo.isClose = true
                    }

                    3 -> {
                        /** 锁麦 */
                        voiceRoomSeatVo.isUsed = true
                        voiceRoomSeatVo.isClose = true
                    }
                }
                // The occupant and the mute, type, headdress and gift fields are copied whatever
                // the status.
                voiceRoomSeatVo.userId = seatInfo.userId
                voiceRoomSeatVo.isSeatMute = seatInfo.seatMute
                voiceRoomSeatVo.isUserMute = seatInfo.mute
                voiceRoomSeatVo.userType = seatInfo.userType
                voiceRoomSeatVo.userHeaddress = seatInfo.userHeaddress
                voiceRoomSeatVo.giftValue = seatInfo.giftValue
            }
            // Posted before the profiles arrive, so seat states show at once and names follow in
            // updateSeatsFromMic.
            _mVoiceRoomSeatLiveData.value = mVoiceRoomSeatList
            Logger.error("_mVoiceRoomSeatLiveData::$mVoiceRoomSeatList", "VoiceViewModel")
            // Profiles without a userId are dropped, and a null data result means no second post.
            VoiceRoomIMManager.getInstance().getUserInfoList(userIds) { code, message, data ->
                if (data != null) {
                    val allUserInfo: MutableMap<String, VoiceUserInfo> = mutableMapOf()
                    data.forEach {
                        if (it.userId != null) {
                            allUserInfo.put(it.userId!!, it)
                        }
                    }
                    updateSeatsFromMic(mVoiceRoomSeatList, seatInfoList, allUserInfo)
                }
            }
        }
    }

    private var operateType = -1

    /** Reads the room's seats again from its IM group attributes; they come back through onMicListChanged. */
    fun refreshSeats(roomId: Long) = VoiceRoomIMManager.getInstance().getGroupAttrs(null)

    /**
     * 移除上麦跟踪。
     */
    fun removeEnterMove(code: Int, userInfo: VoiceUserInfo) {
        // Only the current user's own enter event clears the pending ENTER that onOperateMicItem
        // set.
        if (userInfo.userId.equals(UserManager.getDefault().userId, ignoreCase = false)) {
            moveStates?.remove(MOVES.ENTER)
        }
    }

    /**
     * 移除下麦跟踪。
     */
    fun removeLeaveMove(code: Int, userInfo: VoiceUserInfo) {
        // Works the same as removeEnterMove, but for the pending LEAVE.
        if (userInfo.userId.equals(UserManager.getDefault().userId, ignoreCase = false)) {
            moveStates?.remove(MOVES.LEAVE)
        }
    }

    /**
     * 融合赠礼列表并推送到赠礼消息流。
     */
    fun dispatchPresentMessage(
        presents: List<PresentVo>?,
        roomId: String?,
        isBatch: Boolean,
        imAccount: String? = null,
        mobile: String? = null,
        batchId: Long? = 0,
        comboView: (GiftVo, LiveMsgVo) -> Unit,
    ) {
        // A single present produces a message with one sender and returns early when it has no
        // key. A null or empty list sends nothing.
        if (presents != null && presents.size == 1) {
            val present = presents[0]
            val gifId = present.key ?: return
            var sendUserList = ArrayList<LiveMsgUser>()
            sendUserList.add(LiveMsgUser(present.userId.toString(), present.name, micSeats = present.micSeats, avatar = present.avatar, present_value = present.presentValue))
            present.gift?.let {
                val message = LiveMsgFactory.newVoiceGiftMsg(present, gifId, it, sendUserList, roomId, isBatch, imAccount, mobile, batchId)
                //需要执行连击处理
                comboView.invoke(it, message)
                // comboView runs before the message is broadcast to room listeners.
                LiveRoomListenerManager.getInstance().notifyMessage(message)
            }
        } else {
            if (presents != null && presents.size > 1) {
                // With several presents, every entry becomes a sender, but the gift, key and other
                // message fields come from the first present only.
                val present = presents[0]
                //麦上送礼处理
                var sendUserList = ArrayList<LiveMsgUser>()
                presents.forEach {
                    sendUserList.add(LiveMsgUser(it.userId.toString(), it.name, micSeats = it.micSeats, avatar = it.avatar, present_value = it.presentValue))
                }
                present.gift?.let {
                    present.key?.let { gifId ->
                        val message = LiveMsgFactory.newVoiceGiftMsg(present, gifId, it, sendUserList, roomId, isBatch, imAccount, mobile, batchId)
                        comboView.invoke(it, message)
                        LiveRoomListenerManager.getInstance().notifyMessage(message)
                    }
                }
            }
        }
    }

    /** 按座位 index 在当前 seat 快照里找座位 model。 */
    fun findSeatByIndex(seatIndex: Int, mVoiceRoomSeatList: List<VoiceRoomSeatVo>?): VoiceRoomSeatVo? {
        // -1 stands for no seat; otherwise the seat's index field is matched, not its list
        // position.
        if (seatIndex == -1) return null
        mVoiceRoomSeatList?.forEach {
            if (seatIndex == it.index) return it
        }
        return null
    }

    /**
     * 检测要在房间中设置用户的麦克风状态信息，并将其广播到流上。
     *
     * @param userId 要设置的用户的id
     */
    fun updateUserMute(userId: String?, isMute: Boolean, mVoiceRoomSeatList: List<VoiceRoomSeatVo>?) {
        if (userId == null) return
        /** 麦上状态 */
        val voiceRoomSeatVo = findSeatByUserId(mVoiceRoomSeatList, userId) ?: return
        // A seat that is muted at seat level ignores user mute changes, and an unchanged value
        // triggers no post.
        if (!voiceRoomSeatVo.isSeatMute) {
            if (isMute != voiceRoomSeatVo.isUserMute) {
                voiceRoomSeatVo.isUserMute = isMute
                _mVoiceRoomSeatLiveData.value = mVoiceRoomSeatList
            }
        }
    }

    /**
     * 处理麦位点击：锁麦时提示，空麦位时换麦或上麦。
     */
    fun onOperateMicItem(micIndex: Int, voiceRoomSeatVo: VoiceRoomSeatVo, roomId: String?, liveRoomId: Long) {
        // A tap on a seat that is occupied and open does nothing.
        if (voiceRoomSeatVo.isClose) {
            ToastUtils.showToastMessage("Mic is locked")
            return
        } else {
            if (!voiceRoomSeatVo.isUsed) {
                if (VoiceRoomIMManager.getInstance().getRoomType() == 20) {
                    // Room type 20 moves a user who is already seated. The timestamp is refreshed
                    // even when a tap is rejected, so steady tapping stays blocked. With taps at
                    // 0, 600 and 1300 ms, the first proceeds, the second is rejected and resets
                    // the mark to 600, and the third comes only 700 ms later and is rejected too.
                    if ((System.currentTimeMillis() - lastMoveTime) < MOVE_INTERVAL_MS) {
                        lastMoveTime = System.currentTimeMillis()
                        ToastUtils.showToastMessage("Move frequently")
                    } else {
                        lastMoveTime = System.currentTimeMillis()
                        if (!VoiceRoomIMManager.getInstance().isUserInSeat(UserManager.getDefault().userId)) {
                            ToastUtils.showToastMessage("you are not in the seat")
                            return
                        }
                        operateType = OPERATE_IDLE
                        // A switch expects both events. removeEnterMove and removeLeaveMove clear
                        // them as they arrive, and a failed switch clears them at once; a null
                        // moveStates skips tracking entirely.
                        moveStates?.let {
                            it.clear()
                            it.add(MOVES.ENTER)
                            it.add(MOVES.LEAVE)
                        }
                        VoiceRoomIMManager.getInstance().switchSeat(
                            micIndex
                        ) { code: Int, msg: String ->
                            if (code != 0) {
                                moveStates?.clear()
                                ToastUtils.showToastMessage(msg)
                            }
                        }
                    }
                } else {
                    // Other room types take the seat. On success they set up the TRTC service with
                    // the room id converted to a Long and turn on volume evaluation.
                    operateType = OPERATE_ENTER
                    VoiceRoomIMManager.getInstance().takeSeat(micIndex, liveRoomId) { code: Int, msg: String ->
                        if (code == 0) {
                            VoiceRoomTRTCService.getInstance().initWithDefaults(roomId?.toLong(), roomId = 20)
                            VoiceRoomTRTCService.getInstance().enableVolumeEvaluation(true)
                        } else {
                            ToastUtils.showToastMessage(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 发出首页语聊房列表请求。
     */
    fun getHomeVoiceLiveRoom(
        page: Int,
        roomType: String? = "8",
        tagId: String?,
    ) {
        // Results land in _list, which listData and getHomeRoomsData expose.
        launchLiveData(this, _list) {
            getRepository().getHomeVoiceLiveRoom(page, roomType, tagId)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Clears pending moves once observeLifecycle has registered this object.
        moveStates?.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clears pending moves when the observed lifecycle is destroyed.
        moveStates?.clear()
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        // Replaces moveStates with a new set, which restores tracking if it had been set to null,
        // before registering for lifecycle events.
        moveStates = HashSet()
        lifecycle.addObserver(this)
    }


    /** The announcement dialog's names: load it, save it (the save's result in liveEndState). */
    fun loadLiveRoomNotification(roomId: Long) = getLiveRoomNotification(roomId)
    /**
     * The save goes through requestLiveAnnouncement, and its outcome is read through liveEndState.
     */
    fun saveNotification(roomId: String, notification: String) = requestLiveAnnouncement(roomId, notification)
    /**
     * The JvmName gives Java callers liveEndStateValue() as the getter, which returns the parent's
     * actionResultState.
     */
    @get:JvmName("liveEndStateValue") val liveEndState get() = actionResultState

    /**
     * Load notifications for the given live room.
     */
    fun getLiveRoomNotification(roomId: Long) {
        // Results land in _notice, which is exposed as notificationData.
        launchLiveData(this, _notice) {
            getRepository().requestLiveRoomNotification(roomId = roomId)
        }
    }

    companion object {
        private const val OPERATE_IDLE = 0
        private const val OPERATE_ENTER = 1
        private const val OPERATE_LEAVE = 2

        /**
         * Milliseconds, compared against the time elapsed since lastMoveTime.
         */
        private const val MOVE_INTERVAL_MS = 1000
    }
}
