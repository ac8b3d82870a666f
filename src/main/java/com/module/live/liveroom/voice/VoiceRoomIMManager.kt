/*
 * Keeps a voice room's local state (room info, seat list and the current user's identity) in step
 * with the IM group's attributes, and turns seat actions into attribute writes. Each seat action
 * checks the local seatList, builds fresh VoiceRoomMicInfo copies for the affected seats,
 * serializes them with LiveRoomAttrsHelper and hands the map to modifyGroupAttrs. A successful
 * write flows back through applyRoomAttrs into updateSeatsFromAttrs. That method compares the old
 * and new seats and reports takes, leaves, closes and mutes to listener, resolving profiles
 * through getUserInfoList. bindLifecycle must run first to set selfUserId, then audienceEnterRoom
 * or anchorEnterRoom sets roomId and inRoom, which every later write and lookup reads.
 */
package com.module.live.liveroom.voice

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.log.Logger
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.LogReporter
import com.module.live.liveroom.LiveRoomAttrsHelper
import com.module.live.liveroom.LiveRoomIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlin.LazyThreadSafetyMode

/**
 * Group calls and listener come from LiveRoomIMManager; the constructor is private, so the
 * companion's lazily created object is the only instance and all callers share its room state.
 */
class VoiceRoomIMManager private constructor() : LiveRoomIMManager(), LifecycleObserver {
    private var inRoom = false
    private var roomId: String? = null
    private var roomInfo: VoiceRoomInfo? = null

    // 麦位状态：0 空闲，1 有人，2 关闭，3 有人且关闭
    private var seatList: MutableList<VoiceRoomMicInfo>? = null

    private var pendingRoomId: String? = null

    /**
     * Assigned in bindLifecycle, so every comparison of a seat's userId with the current user
     * depends on that call happening first.
     */
    private var selfUserId: String? = null
    private var ownerUserId: String? = null
    /**
     * Defaults to 21; anchorEnterRoom switches it to 20, and setRoomType overwrites it with any
     * value.
     */
    private var roomType = 21
    /**
     * Read by isOwnerOrAdmin and copied into the seats this user writes for themselves in
     * takeSeat, switchSeat and muteSeatUser.
     */
    private var selfUserType = 0
    private var selfUserHeadAddress: String? = null

    /**
     * 自己是否在麦位上
     */
    private fun isSelfOnSeat(): Boolean {
        // A null selfUserId never matches, so before bindLifecycle this always reports false.
        if (seatList.isNullOrEmpty()) return false
        seatList?.forEach {
            if (selfUserId != null && selfUserId == it.userId) return true
        }
        return false
    }

    // 房主或 userType 为 1、2 的用户有管理权限
    private fun isOwnerOrAdmin(): Boolean {
        return (selfUserId == ownerUserId) || selfUserType == 1 || selfUserType == 2
    }

    /**
     * 修改房间属性
     */
    private fun modifyGroupAttrs(
        roomId: String,
        attrMap: HashMap<String, String>,
        callback: (Int, String) -> Unit
    ) {
        // Writes the attributes, then on success feeds the returned attribute map back through
        // applyRoomAttrs, so the local seat list and listener reflect the write before the
        // caller's callback runs.
        setGroupAttributes3(
            roomId,
            attrMap
        ) { code: Int, msg: String, attrMap: Map<String, String>? ->
            if ((code == 0) && attrMap != null) {
                // applyRoomAttrs calls back synchronously only when the returned attributes yield
                // no room info (code -1); in every other success case handled stays false and the
                // caller receives the write's own code 0 and message.
                var handled = false
                applyRoomAttrs(roomId, attrMap) { applyCode: Int, applyMsg: String ->
                    handled = true
                    callback.invoke(applyCode, applyMsg)
                }
                if (!handled) callback.invoke(code, msg)
            } else {
                callback.invoke(code, msg)
            }
        }
    }

    //创建房间-->主播调用
    private fun initGroupAttributes(map: HashMap<String, String>, callback: (Int, String) -> Unit) {
        // Uses the roomId field rather than a parameter, so this.roomId must already be set; the
        // group's attributes are initialized from the map built out of the anchor's local room
        // info and seats.
        V2TIMManager.getGroupManager().initGroupAttributes(roomId, map, object : V2TIMCallback {
            override fun onError(code: Int, message: String) {
                LogReporter.getInstance().sendLog("VoiceRoomIMManager","initGroupAttributes()---init room info and seat failed. code:" + code)
                Logger.error("init room info and seat failed. code:$code", TAG4)
                // When the SDK reports ERROR_GROUP_NOT_EXIST, the existing attributes are read
                // back with getGroupAttrs instead, and a successful read is reported to the caller
                // as a successful create.
                if (code == ERROR_GROUP_NOT_EXIST) {
                    getGroupAttrs { code: Int, msg: String ->
                        if (code == 0) {
                            callback.invoke(0, "create room success.")
                        } else {
                            callback.invoke(code, msg)
                        }
                    }
                } else {
                    callback.invoke(code, message)
                }
            }

            override fun onSuccess() {
                // Only this success path sets inRoom directly; the fallback path relies on
                // getGroupAttrs to set it.
                inRoom = true
                LogReporter.getInstance().sendLog(
                    "VoiceRoomIMManager","initGroupAttributes()-----onSuccess()"
                )
                Logger.info("create room success.", TAG4)
                callback.invoke(0, "init room info and seat success")
            }
        })

    }

    /**
     * mic 在回调之前更新本地数据
     */
    private fun applyRoomAttrs(
        roomId: String,
        map: Map<String, String>?,
        callback: (Int, String) -> Unit
    ) {
        // inRoom is set even when map is null; in that case nothing else happens and callback is
        // never invoked.
        inRoom = true
        if (null != map) {
            roomInfo = LiveRoomAttrsHelper.parseRoomInfo(map)
            // The safe call skips the assignment when parsing yields null, and the check below
            // then fails with -1.
            roomInfo?.roomId = roomId
            if (null == roomInfo) {
                callback.invoke(-1, "group room info is empty")
                return
            }
            ownerUserId = roomInfo?.ownerId
            // A missing seat size falls back to 0, so the seat comparison loop in
            // updateSeatsFromAttrs runs zero times.
            if (roomInfo?.seatSize == null) {
                roomInfo?.seatSize = 0
            }
            listener?.onRoomInfoChanged(roomInfo)
            // Passes the full map so updateSeatsFromAttrs re-parses the seats and reports each
            // changed seat to listener.
            roomInfo?.let { updateSeatsFromAttrs(map, it.seatSize) }
        }
    }

    /**
     * 普通用户或观众 进入房间
     * @param roomId
     * @param callback
     */
    fun audienceEnterRoom(roomId: String, callback: ((Int, String) -> Unit)? = null) {
        // The roomId field is set first because getGroupAttrs reads it; attributes are fetched
        // only after joinGroup2 succeeds, and the optional callback receives the final code from
        // whichever step ends the flow.
        this.roomId = roomId
        joinGroup2(roomId) { code: Int, msg: String ->
            if (code == 0) {
                inRoom = true
                getGroupAttrs(callback)
            } else {
                //入会失败
                callback?.invoke(code, msg)
            }
        }
    }

    /**
     * 主播进入房间
     * @param roomId
     * @param ownerId
     * @param callback
     */

    fun anchorEnterRoom(roomId: String, ownerId: String, callback: (Int, String) -> Unit) {
        // Builds a fresh local state: seatSize empty VoiceRoomMicInfo entries from
        // VoiceRoomInfo.create, which later become the group's initial attributes.
        roomType = 20
        seatList = ArrayList()
        roomInfo = VoiceRoomInfo.create(roomId, ownerId)
        if (roomInfo != null) {
            val size = roomInfo!!.seatSize
            for (i in 0 until size) {
                seatList?.add(VoiceRoomMicInfo())
            }
        }
        this.roomId = roomId
        joinGroup2(
            roomId
        ) { code: Int, msg: String ->
            Logger.error("anchorEnterRoom------->$code----msg----$msg", TAG4)
            if (code == 0) {
                // The fetched attrMap is only logged; a successful read is the gate, and the group
                // is then initialized from the local roomInfo and seatList built above rather than
                // from attrMap.
                getGroupAttributes(roomId, null) { code: Int, msg: String, attrMap: Map<String, String>? ->
                    if (code == 0) {
                        Logger.verbose("anchorEnterRoom------->getGroupAttributes----attrMap----$attrMap")
                        LogReporter.getInstance()
                            .sendLog(TAG4, "anchorEnterRoom--getGroupAttributes-ok-->")
                        val map =
                            LiveRoomAttrsHelper.buildRoomAttrs(roomInfo, seatList)
                        initGroupAttributes(map, callback)
                    } else {
                        LogReporter.getInstance().sendLog(
                            TAG4,
                            "anchorEnterRoom--getGroupAttributes-error---->get group attrs error, code:$code msg:$msg"
                        )
                        Logger.error("get group attrs error, code:$code msg:$msg", TAG4)
                        callback.invoke(code, msg)
                    }
                }
            } else {
                callback.invoke(code, msg)
            }
        }
    }

    /**
     * 进入房间后本地获取最新的信息
     * @param callback
     */
    fun getGroupAttrs(callback: ((Int, String) -> Unit)?) {
        // Does nothing, and never invokes callback, while roomId is null.
        roomId?.let { id ->
            getGroupAttributes(id, null) { code: Int, msg: String, attrMap: Map<String, String>? ->
                if (code == 0) {
                    Logger.error("getGroupAttrs attrMap:$attrMap", TAG4)
                    // Unlike applyRoomAttrs, this replaces roomInfo and seatList outright and
                    // sends the whole list to onMicListChanged without the per-seat comparison, so
                    // no take or leave events fire on entry.
                    roomInfo = if (null != attrMap) LiveRoomAttrsHelper.parseRoomInfo(attrMap) else null
                    if (null == roomInfo) {
                        Logger.verbose("group room info is empty, enter room fail.")
                        LogReporter.getInstance().sendLog(
                            TAG4, "getGroupAttrs()-----group room info is empty, enter room fail"
                        )
                        callback?.invoke(-1, "group room info is empty, enter room fail.")
                    } else {
                        roomInfo?.let {
                            ownerUserId = it.ownerId
                            seatList = if (null != attrMap) LiveRoomAttrsHelper.parseSeatList(
                                attrMap, it.seatSize
                            ) else null
                            roomInfo?.roomId = id
                            Logger.info("enter room success: $roomId", TAG4)
                            inRoom = true
                            listener?.onRoomInfoChanged(roomInfo)
                            listener?.onMicListChanged(seatList)
                        }
                        callback?.invoke(0,"enter room success getGroupAttrs  success ")
                    }
                } else {
                    //获取房间属性（座位）失败
                    LogReporter.getInstance().sendLog(
                        TAG4, "getGroupAttrs()---error---->get group attrs error, code:$code msg:$msg"
                    )
                    Logger.error("get group attrs error, code:$code msg:$msg", TAG4)
                    callback?.invoke(code, msg)
                }
            }
        }
    }

    fun getUserInfoList(userList: List<String>?, callback: (Int, String, List<VoiceUserInfo>?) -> Unit) {
        // Both refusals here return -1 with an empty list rather than null; only the SDK error
        // path in UserInfoCallback passes null.
        if (!inRoom) {
            Logger.error("get user info list fail, not enter room yet.", TAG4)
            callback.invoke(-1, "get user info list fail, not enter room yet.", ArrayList())
            return
        }
        if (userList != null && userList.isNotEmpty()) {
            Logger.info("get user info list $userList", TAG4)
            // UserInfoCallback maps the SDK profiles and forwards code, message and list to
            // callback.
            V2TIMManager.getInstance().getUsersInfo(userList, UserInfoCallback(callback))
        } else {
            Logger.error("get user info list fail, user list is empty.", TAG4)
            callback.invoke(-1, "get user info list fail, user list is empty.", ArrayList())
        }
    }

    /**
     * Must run before any seat operation: this is where selfUserId is read from UserManager, at
     * call time.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        selfUserId = UserManager.getDefault().userId
    }

    fun getRoomType(): Int {
        return roomType
    }

    fun setRoomType(roomType: Int) {
        this.roomType = roomType
    }

    fun setSelfUserHeadAddress(headAddress: String?) {
        selfUserHeadAddress = headAddress
    }

    fun setSelfUserType(userType: Int) {
        selfUserType = userType
    }

    /**
     * 单纯的查询用户是否在麦位上
     */
    fun isUserInSeat(userId: String?) = isUserOnSeat(userId)
    fun isUserOnSeat(userId: String?): Boolean {
        // A null list returns false at once; otherwise every seat is scanned, and a null userId
        // never matches.
        if (seatList == null) return false
        seatList?.forEach {
            if (userId != null && userId == it.userId) {
                return true
            }
        }
        return false
    }

    fun isInRoom(): Boolean {
        return inRoom
    }

    /**
     * 禁麦|解麦
     * 只能房主或管理员操作，作用是禁用麦位
     */
    fun closeSeat(seatIndex: Int, closed: Boolean, callback: (Int, String) -> Unit) {
        if (!isOwnerOrAdmin()) {
            Logger.error("only owner could close seat", TAG4)
            callback.invoke(-1, "You are no longer an admin and cannot operate")
            return
        }
        if (seatIndex > (seatList?.size ?: 0)) {
            callback.invoke(-1, "internal error")
            return
        }
        // Target status as if the seat were empty: 2 to close, 0 to open; an occupied seat maps
        // these to 3 and 1 below. Example: closing seat 4 held by user "9" writes status 3 with
        // user "9" and keeps its type, head address and gift value.
        val expectStatus = if (closed) 2 else 0
        val info = seatList?.get(seatIndex)
        if (info != null) {
            // Returns success without writing when the seat's status already equals the target;
            // for an occupied seat (status 1 or 3) this never matches.
            if (expectStatus == info.status) {
                callback.invoke(0, "already in close")
                return
            }
            val newInfo = VoiceRoomMicInfo()
            // A seat counts as occupied when its userId is non-empty, whatever its status value.
            val isOldUserOnSeat = info.userId?.isNotEmpty() == true
            // 座位已经有人坐
            if (isOldUserOnSeat) {
                val seatStatus = if (closed) {
                    3
                } else {
                    1
                }
                newInfo.status = seatStatus
                newInfo.userId = info.userId
                newInfo.userType = info.userType
                newInfo.userHeaddress = info.userHeaddress
                newInfo.giftValue = info.giftValue
            } else {
                newInfo.status = expectStatus
                newInfo.userId = null
                newInfo.userType = 0
                newInfo.userHeaddress = null
                newInfo.giftValue = 0
            }
            // Both mute flags carry over unchanged in either branch.
            newInfo.mute = info.mute
            newInfo.seatMute = info.seatMute
            val attirbuteMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
            roomId?.let { modifyGroupAttrs(it, attirbuteMap, callback) }
        }
    }

    /**
     * 是否打开送礼物价值开关
     */
    fun setGiftValueOpen(value: Boolean, callback: (Int, String) -> Unit) {
        // The local roomInfo is changed first because roomInfoToAttrs serializes from it; with
        // roomId null nothing is written and callback is not invoked.
        roomInfo?.isOpenGiftValue = value
        val attributeMap = LiveRoomAttrsHelper.roomInfoToAttrs(roomInfo)
        roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
    }

    fun kickSeat(seatIndex: Int, callback: (Int, String) -> Unit) {
        if (!isOwnerOrAdmin()) {
            Logger.error("only owner could kick seat", TAG4)
            callback.invoke(-1, "You are no longer an admin and cannot operate")
            return
        }
        if (seatList == null || seatIndex >= seatList!!.size) {
            Logger.error("seat info list is empty or index error", TAG4)
            callback.invoke(-1, "seat info list is empty or index error")
            return
        }
        val info = seatList?.get(seatIndex)
        if (info != null) {
            val newInfo = VoiceRoomMicInfo()
            // Removing the occupant keeps a closed seat closed: status 3 becomes 2 and anything
            // else becomes 0. The user mute is reset while the seat-level mute stays.
            newInfo.status = if (info.status == 3) 2 else 0
            newInfo.mute = false
            newInfo.seatMute = info.seatMute
            newInfo.userId = null
            newInfo.userType = 0
            newInfo.userHeaddress = null
            newInfo.giftValue = 0
            val attributeMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
            roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
        }
    }

    /**
     * 下麦
     * @param seatIndex
     * @param callback
     */
    fun leaveSeat(seatIndex: Int, callback: (Int, String) -> Unit) {
        if (seatList == null || seatIndex >= seatList!!.size) {
            Logger.warn("VoiceRoomIMManager---leaveSeat-->seat info list is empty or index error")
            callback.invoke(-1, "seat info list is empty or index error")
            return
        }
        val info = seatList?.get(seatIndex)
        if (info != null) {
            // Only the current user can vacate through this method: the seat at seatIndex must
            // hold selfUserId.
            if (selfUserId != info.userId) {
                Logger.warn("VoiceRoomIMManager---leaveSeat-->$selfUserId not in the seat $seatIndex")
                callback.invoke(-1, "$selfUserId not in the seat $seatIndex")
                return
            }
            val newInfo = VoiceRoomMicInfo()
            // Same rule as kickSeat: an occupied closed seat (3) stays closed as 2, otherwise it
            // becomes free (0).
            newInfo.status = if (info.status == 3) {
                2
            } else {
                0
            }
            newInfo.mute = false
            newInfo.seatMute = info.seatMute
            newInfo.userId = null
            newInfo.userType = 0
            newInfo.userHeaddress = null
            newInfo.giftValue = 0
            val attributeMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
            roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
        }
    }

    /**
     * 设置麦位静音，只有房主或管理员可操作
     */
    fun setSeatMute(seatIndex: Int, seatMute: Boolean, callback: (Int, String) -> Unit) {
        seatList?.let {
            val seat = it[seatIndex]
            seat?.let {
                if (!isOwnerOrAdmin()) {
                    Logger.error("only owner could kick seat", TAG4)
                    callback.invoke(-1, "only owner could kick seat")
                    return
                }
                // The permission check runs only once the seat exists; the new entry differs from
                // the current seat only in seatMute.
                val newInfo = VoiceRoomMicInfo()
                newInfo.status = seat.status
                newInfo.seatMute = seatMute
                newInfo.mute = seat.mute
                newInfo.userId = seat.userId
                newInfo.userType = seat.userType
                newInfo.userHeaddress = seat.userHeaddress
                newInfo.giftValue = seat.giftValue
                val attributeMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
                roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
            }
        }
    }

    /**
     * 自己的麦位移到 targetIndex
     *
     * @param targetIndex
     * @param callback
     */
    fun switchSeat(targetIndex: Int, callback: (Int, String) -> Unit) {
        if (seatList == null) {
            Logger.error("seat info list is empty", TAG4)
            callback.invoke(-1, "seat info list is empty")
            return
        }
        if (selfUserId == null) {
            Logger.error("self userId is null", TAG4)
            callback.invoke(-1, "self userId is null")
            return
        }
        var selfIndex = -1
        if (-1 == targetIndex) {
            Logger.error("$selfUserId not in the seat, seat index is -1", TAG4)
            callback.invoke(-1, "$selfUserId not in the seat, seat index is -1")
            return
        }

        // 遍历麦位，找到用户所在麦位
        val size = seatList!!.size
        // The first seat whose userId equals selfUserId is taken as the source seat.
        for (i in 0 until size) {
            val info = seatList?.get(i) ?: return
            if (selfUserId == info.userId) {
                selfIndex = i
                break
            }
        }
        if (-1 == selfIndex) {
            Logger.error("$selfUserId not in the seat, seat index is -1", TAG4)
            callback.invoke(-1, "$selfUserId not in the seat, seat index is -1")
            return
        }
        if (selfIndex > seatList!!.size || targetIndex > seatList!!.size) {
            Logger.error("srcIndex or targetIndex is error", TAG4)
            callback.invoke(-1, "srcIndex or targetIndex is error ")
            return
        }
        seatList?.let {
            val currSelfSeat = it[selfIndex]
            currSelfSeat?.let {
                if (selfUserId != it.userId) {
                    Logger.error("$selfUserId not in the seat $selfIndex", TAG4)
                    callback.invoke(-1, "$selfUserId not in the seat $selfIndex")
                    return
                }
                val targetSeat = seatList?.get(targetIndex)
                targetSeat?.let {
                    // The target must be free (status 0); status 1 reports "seat is used", and 2
                    // or 3 report "seat is close".
                    if (it.status == 1 || it.status == 2 || it.status == 3) {
                        Logger.error("seat status is " + it.status, TAG4)
                        callback.invoke(-1, if ((it.status == 1)) "seat is used" else "seat is close")
                        return
                    }
                    // The vacated seat follows the leave rule (3 to 2, otherwise 0). The target
                    // gets status 1 with the user's own mute and gift value but keeps the target
                    // seat's seatMute. Example: moving from seat 1 (status 3) to seat 5 writes
                    // seat 1 as 2 and seat 5 as 1.
                    val newSrcInfo = VoiceRoomMicInfo()
                    newSrcInfo.status = if (currSelfSeat.status == 3) {
                        2
                    } else {
                        0
                    }
                    newSrcInfo.mute = false
                    newSrcInfo.seatMute = currSelfSeat.seatMute
                    newSrcInfo.userType = 0
                    newSrcInfo.userId = null
                    newSrcInfo.userHeaddress = null
                    newSrcInfo.giftValue = 0
                    val newTargetInfo = VoiceRoomMicInfo()
                    newTargetInfo.status = 1
                    newTargetInfo.mute = currSelfSeat.mute
                    newTargetInfo.giftValue = currSelfSeat.giftValue
                    newTargetInfo.seatMute = targetSeat.seatMute
                    newTargetInfo.userId = selfUserId
                    newTargetInfo.userType = selfUserType
                    newTargetInfo.userHeaddress = selfUserHeadAddress
                    // Both seats go into one attribute map, so the move is a single write rather
                    // than two separate updates.
                    val attributeMap = LiveRoomAttrsHelper.swapSeatsToAttrs(
                            selfIndex, newSrcInfo, targetIndex, newTargetInfo
                    )
                    roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
                }
            }
        }
    }

    /**
     * attrMap 群组属性
     * seatCount  麦位数量
     * 作用：更新座位列表，并通知新老麦位的变化
     */
    fun updateSeatsFromAttrs(
        attrMap: Map<String, String>,
        seatCount: Int
    ) {
        // Also parses the full room info, which listener receives on every seat change; only the
        // seat list is stored here.
        val newRoomInfo = LiveRoomAttrsHelper.parseRoomInfo(attrMap)
        val newSeatList = LiveRoomAttrsHelper.parseSeatList(attrMap, seatCount)
        // Stops early when the parsed list equals (==) the current one, so an unchanged write
        // produces no listener calls.
        if (newSeatList == seatList) return
        val oldSeat = seatList
        seatList = newSeatList
        listener?.onRoomInfoChanged(newRoomInfo)
        listener?.onMicListChanged(newSeatList)
        //------------新老麦位进行比较
        if (null == oldSeat) return
        for (i in 0 until seatCount) {
            try {
                val oldInfo = oldSeat[i]
                val newInfo = newSeatList[i]
                // 下麦
                if (oldInfo.status == 3 && newInfo.status == 2) {
                    // An occupied closed seat losing its user (3 to 2) reports a leave for the old
                    // user; the status branch below then also reports the seat as closed.
                    oldInfo.userId?.let { onSeatLeave(i, it) }
                }
                // A closed empty seat reopening (2 to 0) is reported as onSeatClose(i, false), not
                // as a leave.
                if (oldInfo.status == 2 && newInfo.status == 0) {
                    onSeatClose(i, false)
                } else if (oldInfo.status != newInfo.status) {
                    // Other status changes are handled by the new value: 1 is a take by the new
                    // user, 0 a leave by the old user, 2 a close, and 3 fires nothing. Example:
                    // seat 2 going from 0 to 1 with userId "7" calls onSeatTake(2, "7").
                    when (newInfo.status) {
                        1 -> newInfo.userId?.let {
                            onSeatTake(
                                i,
                                it
                            )
                        }

                        0 -> oldInfo.userId?.let {
                            onSeatLeave(
                                i,
                                it
                            )
                        }

                        2 -> onSeatClose(i, true)
                    }
                }
                // At most one mute event fires per seat: a seatMute change wins, and the user mute
                // is reported only when seatMute is unchanged.
                if (oldInfo.seatMute != newInfo.seatMute) {
                    onSeatMute(i, newInfo.seatMute)
                } else if (oldInfo.mute != newInfo.mute) {
                    onSeatMute(i, newInfo.mute)
                }
            } catch (e: Exception) {
                // Any exception, such as either list being shorter than seatCount, stops the
                // comparison for all remaining seats.
                Logger.error("group attr changed, seat compare error:" + e.cause, TAG4)
                return
            }
        }
    }

    /**
     * 把非空闲麦位的礼物值清零
     * @param callback
     */
    fun updateOccupiedSeats(callback: (Int, String) -> Unit) {
        val updateList: MutableList<VoiceRoomMicInfo> = ArrayList()
        val seatIndexList: MutableList<Int> = ArrayList()
        seatList?.let {
            val size = it.size
            for (i in 0 until size) {
                val info = it[i]
                // Every seat that is not free, closed ones included, is copied with giftValue 0.
                // Indexes are collected in the same order so seatsToAttrs can pair each copy with
                // its seat.
                if (info.status != 0) {
                    val newInfo = VoiceRoomMicInfo()
                    newInfo.status = info.status
                    newInfo.mute = info.mute
                    newInfo.seatMute = info.seatMute
                    newInfo.userId = info.userId
                    newInfo.userType = info.userType
                    newInfo.userHeaddress = info.userHeaddress
                    newInfo.giftValue = 0
                    updateList.add(newInfo)
                    seatIndexList.add(i)
                }
            }
        }
        val attributeMap = LiveRoomAttrsHelper.seatsToAttrs(updateList, seatIndexList)
        roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
    }

    fun takeSeat(seatIndex: Int, giftValue: Long? = null, callback: (Int, String) -> Unit) {
        // Checks run in order: not already seated, index in range, seat free (status 0), then a
        // non-empty selfUserId; the first failure returns -1.
        if (isSelfOnSeat()) {
            Logger.info("you are already in the seat", TAG4)
            callback.invoke(-1, "you are already in the seat")
            return
        }
        if (seatList == null || seatIndex >= seatList!!.size) {
            Logger.error("seat info list is empty or index error", TAG4)
            callback.invoke(-1, "seat info list is empty or index error")
            return
        }
        val info = seatList?.get(seatIndex) ?: return
        if (info.status == 1 || info.status == 2 || info.status == 3) {
            Logger.error("seat status is " + info.status, TAG4)
            callback.invoke(-1, if ((info.status == 1)) "seat is used" else "seat is close")
            return
        }
        if (TextUtils.isEmpty(selfUserId)) {
            callback.invoke(-1, "self userId is null")
            return
        }
        val newInfo = VoiceRoomMicInfo()
        newInfo.status = 1
        newInfo.mute = info.mute
        newInfo.seatMute = info.seatMute
        // giftValue defaults to null and is written as passed; the seat's existing mute flags are
        // kept.
        newInfo.giftValue = giftValue
        newInfo.userId = selfUserId
        newInfo.userType = selfUserType
        newInfo.userHeaddress = selfUserHeadAddress
        val attributeMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
        roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
    }

    fun updateGiftValues(list: List<MicUserGiftValueVo>, callback: (Int, String) -> Unit) {
        val updateList: MutableList<VoiceRoomMicInfo> = ArrayList()
        val seatIndexList: MutableList<Int> = ArrayList()
        seatList?.let {
            val size = it.size
            for (i in 0 until size) {
                for (userGiftValueVo in list) {
                    // Seat user ids are strings and are parsed to Long for comparison with
                    // MicUserGiftValueVo.userId; an empty seat becomes 0L. Example: seat 3 with
                    // userId "1001" and an entry with userId 1001 and presentValue 50 is rewritten
                    // with giftValue 50.
                    val userId = if (it[i].userId.isNullOrEmpty()) {
                        0L
                    } else {
                        it[i].userId?.toLong()
                    }
                    if (userId == userGiftValueVo.userId) {
                        val seat = seatList?.get(i) ?: return
                        val info = VoiceRoomMicInfo()
                        info.status = seat.status
                        info.mute = seat.mute
                        info.seatMute = seat.seatMute
                        info.userId = seat.userId
                        info.userType = seat.userType
                        info.userHeaddress = seat.userHeaddress
                        info.giftValue = userGiftValueVo.presentValue
                        updateList.add(info)
                        seatIndexList.add(i)
                    }
                }
            }
        }
        // All matched seats go out in one attribute write.
        val attributeMap = LiveRoomAttrsHelper.seatsToAttrs(updateList, seatIndexList)
        roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
    }

    /**
     * 静音
     */
    fun muteSeatUser(seatIndex: Int, mute: Boolean, callback: (Int, String) -> Unit) {
        seatList?.let {
            val info = it[seatIndex]
            info?.let {
                // Only mute changes here; userType and head address are taken from the current
                // user's fields rather than from the seat.
                val newInfo = VoiceRoomMicInfo()
                newInfo.status = info.status
                newInfo.mute = mute
                newInfo.seatMute = info.seatMute
                newInfo.userId = info.userId
                newInfo.giftValue = info.giftValue
                newInfo.userType = selfUserType
                newInfo.userHeaddress = selfUserHeadAddress
                val attributeMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
                roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
            }
        }
    }

    /**
     * 修改自己所在麦位的用户类型
     */
    fun changeUserType(seatIndex: Int, userType: Int, callback: (Int, String) -> Unit) {
        // Two checks: the user must sit on some seat, and that seat must be seatIndex; either
        // failure returns -1 with the same message.
        if (!isSelfOnSeat()) {
            callback.invoke(-1, "$selfUserId not in the seat $seatIndex")
            return
        }
        seatList?.let {
            val info = it[seatIndex]
            info?.let {
                if (selfUserId != it.userId) {
                    Logger.warn("VoiceRoomIMManager---userTypeChange-->$selfUserId not in the seat $seatIndex")
                    callback.invoke(-1, "$selfUserId not in the seat $seatIndex")
                    return
                }
                val newInfo = VoiceRoomMicInfo()
                newInfo.status = it.status
                newInfo.mute = it.mute
                newInfo.seatMute = it.seatMute
                newInfo.userId = it.userId
                newInfo.giftValue = it.giftValue
                newInfo.userType = userType
                newInfo.userHeaddress = selfUserHeadAddress
                val attributeMap = LiveRoomAttrsHelper.seatToAttrs(seatIndex, newInfo)
                roomId?.let { modifyGroupAttrs(it, attributeMap, callback) }
            }
        }
    }

    //-------------------------------------私有方法--------------------------------
    //-------------------------------------同步数据--------------------------------
    private fun onSeatClose(seatIndex: Int, closed: Boolean) {
        Logger.error("onSeatClose $seatIndex", TAG4)
        // Closing and reopening are reported through onSeatMuteChanged, with closed as the flag.
        listener?.onSeatMuteChanged(seatIndex, closed)
    }

    private fun onSeatLeave(seatIndex: Int, userInfo: String) {
        Logger.debug("onSeatLeave $seatIndex userInfo:$userInfo", TAG4)
        val userIdList: MutableList<String> = ArrayList()
        userIdList.add(userInfo)
        // The profile is resolved asynchronously before notifying. On any lookup failure,
        // including the not-in-room refusal, a VoiceUserInfo built from the id alone is sent; a
        // successful but empty lookup sends nothing.
        getUserInfoList(
            userIdList
        ) { code: Int, msg: String, userInfoList: List<VoiceUserInfo>? ->
            if (code == 0) {
                if (userInfoList != null && userInfoList.isNotEmpty()) {
                    listener?.onUserLeaveSeat(seatIndex, userInfoList[0])
                    Logger.verbose("AAA---------->onSeatLeave--${listener?.toString()}")
                }
            } else {
                Logger.debug("onSeatTake get user info error!", TAG4)
                val info = VoiceUserInfo(userInfo)
                Logger.verbose("AAA---------->onSeatLeave-失败-${listener?.toString()}")
                listener?.onUserLeaveSeat(seatIndex, info)
            }

        }
    }

    private fun onSeatMute(seatIndex: Int, mute: Boolean) {
        Logger.info("onSeatMute $seatIndex mute:$mute", TAG4)
        listener?.onMicStateChanged(seatIndex, mute)
    }

    private fun onSeatTake(seatIndex: Int, userInfo: String) {
        Logger.info("onSeatTake $seatIndex userInfo:$userInfo", TAG4)
        val userIdList: MutableList<String> = ArrayList()
        userIdList.add(userInfo)
        // Same lookup and fallback as onSeatLeave, reporting through onUserJoinSeat.
        getUserInfoList(
            userIdList
        ) { code: Int, msg: String, userInfoList: List<VoiceUserInfo>? ->
            if (code == 0) {
                if (userInfoList != null && userInfoList.isNotEmpty()) {
                    listener?.onUserJoinSeat(seatIndex, userInfoList[0])
                }
            } else {
                Logger.error("onSeatTake get user info error!", TAG4)
                val info = VoiceUserInfo(userInfo)
                listener?.onUserJoinSeat(seatIndex, info)
            }

        }
    }

    companion object {
        const val TAG4 = "VoiceRoomIMManager"
        private const val FAILURE_CODE = -1
        /**
         * Error code from group-attribute initialization that makes initGroupAttributes read the
         * existing attributes instead.
         */
        const val ERROR_GROUP_NOT_EXIST = 10056

        //-------------------------------------单例--------------------------------
        private val sInstance: VoiceRoomIMManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Created on first access under a lock, so every caller gets the same object.
            VoiceRoomIMManager()
        }

        fun getInstance(): VoiceRoomIMManager {
            return sInstance
        }
        /**
         * The JvmName keeps this property's getter from clashing on the JVM with getInstance();
         * both return the same object.
         */
        @get:JvmName("instanceValue")
        val instance: VoiceRoomIMManager get() = getInstance()
    }
}
