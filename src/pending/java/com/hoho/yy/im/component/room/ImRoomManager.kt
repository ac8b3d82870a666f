/*
 * Wraps the Tencent IM SDK (V2TIMManager) group and signaling calls for a chat room: joining and
 * leaving, reading and writing group attributes, member and room info, and muting a member. A
 * single shared instance, `default`, holds a list of ImRoomEventListener. Two nested SDK listeners
 * receive signaling callbacks and group events (the latter through ImSdkImpl) and pass them on to
 * every registered room listener. initListener must run before addRoomEventListener or
 * removeRoomEventListener, because it creates that list. Most request methods post the SDK call
 * through ThreadUtils.post and turn the SDK callback into the caller's success and fail lambdas.
 */
package com.hoho.yy.im.component.room

import android.Manifest
import android.text.TextUtils
import app.chat.ui.TextPair
import app.log.Logger
import com.android.lib.utils.PermissionUtils
import com.android.lib.utils.ThreadUtils
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.component.room.callback.ImRoomEventListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.json.JSONObject
import java.util.HashMap

/**
 * The private constructor limits instances to the one created by the companion's SingletonHolder.
 */
class ImRoomManager private constructor() {

    private var mSignalListener: SignalListener? = null
    private var mRoomImEventListener: RoomImEventListener? = null

    /**
     * Stays null until initListener runs. Each initListener call replaces it with a new empty
     * list, which drops any room listeners registered earlier.
     */
    private var mRoomEventListers: MutableList<ImRoomEventListener>? = null

    fun initListener() {
        // Removes the current SDK listeners first, so calling initListener again does not leave a
        // second pair registered.
        unInitListener()
        // A new list here means callers must register their room listeners again after each
        // initListener.
        mRoomEventListers = ArrayList()

        mSignalListener = SignalListener()
        mRoomImEventListener = RoomImEventListener()
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalListener)
        mRoomImEventListener?.let {
            ImSdkImpl.addListener(it)
        }
    }

    fun unInitListener() {
        // mRoomImEventListener keeps its reference after removal, so the next initListener removes
        // that same instance again before creating a new one.
        V2TIMManager.getSignalingManager().removeSignalingListener(mSignalListener)
        mSignalListener = null
        mRoomImEventListener?.let {
            ImSdkImpl.removeListener(it)
        }
    }

    fun addRoomEventListener(listener: ImRoomEventListener) {
        // The contains check keeps duplicates out. The `!!` makes initListener a precondition,
        // because calling this before the list exists throws NullPointerException.
        if (!mRoomEventListers?.contains(listener)!!) {
            mRoomEventListers?.add(listener)
        }
    }

    fun removeRoomEventListener(listener: ImRoomEventListener) {
        // Has the same precondition as addRoomEventListener: the list must already exist.
        if (mRoomEventListers?.contains(listener)!!) {
            mRoomEventListers?.remove(listener)
        }
    }

    /**
     *  初试化属性
     */
    fun initRoomAttributes(
        roomId: Long,
        maps: HashMap<String, String>,
        onSuccess: () -> Unit,
        onFail: (Int, String?) -> Unit = { _, _ -> }
    ) {
        // The room id is sent as its decimal string, so room 1024 becomes group ID "1024". Both
        // callbacks are invoked straight from the SDK callback.
        ThreadUtils.post {
            V2TIMManager.getGroupManager()
                .initGroupAttributes(roomId.toString(), maps, object : V2TIMCallback {
                    override fun onError(code: Int, msg: String?) {
                        onFail.invoke(code, msg)
                    }

                    override fun onSuccess() {
                        onSuccess.invoke()
                    }
                })
        }
    }

    /**
     *  修改属性
     */
    fun changeRoomAttributes(
        roomId: Long,
        maps: HashMap<String, String>,
        success: () -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        ThreadUtils.post {
            V2TIMManager.getGroupManager()
                .setGroupAttributes(roomId.toString(), maps, object : V2TIMCallback {
                    override fun onError(code: Int, msg: String?) {
                        fail.invoke(code, msg)
                    }

                    override fun onSuccess() {
                        // Only success is re-posted through ThreadUtils.post; fail is invoked
                        // directly from the SDK callback.
                        ThreadUtils.post {
                            success.invoke()
                        }
                    }
                })
        }
    }

    /**
     * 查询属性
     */
    fun getRoomAttributes(
        roomId: Long,
        success: (attributers: Map<String, String>?) -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        ThreadUtils.post {
            V2TIMManager.getGroupManager()
                .getGroupAttributes(roomId.toString(), null,
                    object : V2TIMValueCallback<Map<String, String>> {

                        override fun onSuccess(p0: Map<String, String>?) {
                            Logger.info("getGroupAttributes onSuccess>> ${p0}", TAG)
                            success(p0)
                        }

                        override fun onError(p0: Int, p2: String?) {
                            Logger.error("getGroupAttributes onError>> [$p0, $p2]", TAG)
                            fail.invoke(p0, p2)
                        }
                    })
        }
    }

    /**
     * Unlike the attribute methods, this runs the SDK call on the caller's thread. It turns each
     * member's nameCard into a mute flag.
     */
    fun roomMembsetGroupListenererInfo(
        roomId: Long,
        userIds: List<String>,
        success: (List<ImRoomUserVo>) -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        V2TIMManager.getGroupManager()
            .getGroupMembersInfo(roomId.toString(), userIds,
                object : V2TIMValueCallback<MutableList<V2TIMGroupMemberFullInfo>> {
                    override fun onError(p0: Int, p1: String?) {
                        fail(p0, p1)
                    }

                    override fun onSuccess(p0: MutableList<V2TIMGroupMemberFullInfo>?) {
                        val users = ArrayList<ImRoomUserVo>()
                        p0?.forEach { item ->
                            // without the record permission a member counts as muted
                            val granted = !PermissionUtils.hasPermissions(Manifest.permission.RECORD_AUDIO)
                            var isMute = false
                            try {
                                val nameCard = item.nameCard
                                // For example, an empty nameCard gives the permission fallback.
                                // The nameCard {"<MUTE key>":true} gives true. A nameCard that is
                                // not JSON, or that lacks the key, throws, and the catch gives the
                                // fallback.
                                if (TextUtils.isEmpty(nameCard)) {
                                    isMute = granted
                                } else {
                                    val js = JSONObject(nameCard)
                                    isMute = js.getBoolean(ImRoomUserVo.MUTE)
                                }
                            } catch (e: Exception) {
                                isMute = granted
                            }
                            // Only the nickname, face URL and mute flag are copied; the member's
                            // userID is not kept.
                            users.add(
                                ImRoomUserVo(
                                    nickName = item.nickName,
                                    avatar = item.faceUrl,
                                    isMu = isMute//是否静麦
                                )
                            )
                        }
                        // If the SDK returns a null list, success still fires, with an empty list.
                        success(users)
                    }
                })
    }

    /**
     * 加入房间
     */
    fun enterRoom(roomId: Long, success: () -> Unit, fail: (Int, String?) -> Unit) {
        ThreadUtils.post {
            // Joins with an empty request message and passes the SDK result straight on. The
            // success log runs before the caller's lambda.
            V2TIMManager.getInstance().joinGroup(roomId.toString(), "", object : V2TIMCallback {
                override fun onSuccess() {
                    Logger.info("joinGroup onSuccess")
                    success.invoke()
                }

                override fun onError(p0: Int, p1: String?) {
                    Logger.error("joinGroup onError [$p0,$p1]")
                    fail(p0, p1)
                }
            })
        }
    }

    /**
     * 退出房间
     */
    fun exitRoom(roomId: Long, success: () -> Unit, fail: (Int, String?) -> Unit) {
        ThreadUtils.post {
            // Leaves the group whose ID is the decimal string of roomId.
            V2TIMManager.getInstance()
                .quitGroup(roomId.toString(), object : V2TIMCallback {
                    override fun onSuccess() {
                        success.invoke()
                    }

                    override fun onError(p0: Int, p1: String) {
                        fail.invoke(p0, p1)
                    }
                })
        }
    }

    fun roomAcceptInviteSeat(
        userId: String,
        success: () -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        // Not posted. userId is passed unchanged as the identifier argument of accept, with null
        // extra data.
        V2TIMManager.getSignalingManager().accept(userId, null, object : V2TIMCallback {
            override fun onSuccess() {
                success.invoke()
            }

            override fun onError(p0: Int, p1: String) {
                fail.invoke(p0, p1)
            }
        })
    }

    fun roomSetMemberInfo(
        roomId: Long,
        data: TextPair,
        success: () -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        ThreadUtils.post {
            // The member record targets only the logged-in user, so it can only change that user's
            // own info in the room.
            val v2Info = V2TIMGroupMemberFullInfo()
            v2Info.userID = V2TIMManager.getInstance().loginUser
            try {
                val customInfo = HashMap<String, ByteArray?>()
                // A null half of the pair becomes an empty byte array, and toByteArray encodes as
                // UTF-8. For example, the pair ("120", null) stores "120" under wealth and zero
                // bytes under charm.
                customInfo["wealth"] = (data.first ?: "").toByteArray()
                customInfo["charm"] = (data.second ?: "").toByteArray()
                // If building the map throws, the catch leaves customInfo unset, and the request
                // goes out with only userID filled in.
                v2Info.customInfo = customInfo
            } catch (e: Exception) {
            }
            V2TIMManager.getGroupManager()
                .setGroupMemberInfo(roomId.toString(), v2Info, object : V2TIMCallback {
                    override fun onSuccess() {
                        success.invoke()
                    }

                    override fun onError(p0: Int, p1: String?) {
                        fail(p0, p1)
                    }
                })
        }
    }

    fun getRoomUserInfo(
        userInfo: List<String>,
        onSuccess: (List<ImRoomUserVo>) -> Unit,
        onFail: (Int, String?) -> Unit = { _, _ -> }
    ) {
        // Queries user profiles on the caller's thread. Failures go to onFail, which defaults to a
        // function that does nothing.
        V2TIMManager.getInstance()
            .getUsersInfo(userInfo, object : V2TIMValueCallback<MutableList<V2TIMUserFullInfo>> {
                override fun onSuccess(p0: MutableList<V2TIMUserFullInfo>?) {

                }

                override fun onError(p0: Int, p1: String?) {
                    onFail(p0, p1)
                }
            })
    }

    fun getMemberAdmin(): Int {
        return 2
    }

    fun getRoomInfo(
        roomId: Long,
        success: (info: ImRoomVo) -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        ThreadUtils.post {
            // getGroupsInfo takes a list, so the single room id is wrapped in a one-element list.
            val roomIds: MutableList<String> = ArrayList()
            roomIds.add(roomId.toString())
            V2TIMManager.getGroupManager().getGroupsInfo(roomIds,
                object : V2TIMValueCallback<List<V2TIMGroupInfoResult?>?> {
                    override fun onSuccess(p0: List<V2TIMGroupInfoResult?>?) {
                        // An empty or null result is reported through fail with code 0 and a fixed
                        // message, not through success.
                        if (p0.isNullOrEmpty()) {
                            fail.invoke(0, "is group null")
                            return
                        }
                        // Only the first result's notification is used. A null result or null
                        // group info gives an empty string.
                        val room = ImRoomVo(
                            notification = p0[0]?.groupInfo?.notification ?: ""
                        )
                        success.invoke(room)
                    }

                    override fun onError(p0: Int, p1: String?) {
                        fail.invoke(p0, p1)
                    }
                })
        }
    }

    /**
     * 禁言群成员
     */
    fun roomKickedUser(roomId: String, userId: String, muteSeconds: Int) {
        // Mutes userId in roomId for muteSeconds seconds. The method takes no callbacks, so the
        // caller gets no result.
        V2TIMManager.getGroupManager()
            .muteGroupMember(roomId, userId, muteSeconds, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(p0: Int, p1: String?) {

                }
            })
    }

    companion object {
        private const val TAG = "RoomManager"

        /**
         * Every nested listener reaches the manager's private listener list through this instance.
         */
        val `default`: ImRoomManager = SingletonHolder.holder

        object SingletonHolder {
            val holder: ImRoomManager = ImRoomManager()
        }

        /**
         * It is nested in the companion, which lets it read the manager's private
         * mRoomEventListers through `default`.
         */
        class SignalListener : V2TIMSignalingListener() {
            override fun onReceiveNewInvitation(
                inviteID: String?,
                inviter: String?,
                groupID: String?,
                inviteeList: MutableList<String>?,
                data: String?
            ) {
                super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
                // The raw invitation reaches listeners first. Screen-message parsing comes after,
                // so a parse failure cannot stop this dispatch.
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomReceiveInvite(groupID, inviter, inviteeList, data)
                }
                //屏幕消息
                try {
                    // data must be JSON with an integer "code". Any parse failure, including null
                    // data, lands in the empty catch.
                    val json = JSONObject(data)
                    val code = json.getInt("code")
                    val ci = ImRoomCustom(data.toString())
                    val msgId = System.currentTimeMillis().toString()
                    // Signaling gives no sender details, so an empty V2TIMGroupMemberInfo is
                    // passed. The message id is the current time in milliseconds. A null result
                    // ends the handler without dispatch.
                    val msgVo = ImRoomCustom.customScreenJson(ci, code, json, msgId, groupID, V2TIMGroupMemberInfo())
                        ?: return
                    ImRoomManager.default.mRoomEventListers?.forEach {
                        it?.onRoomReceiveScreenMsg(msgId, groupID, msgVo)
                    }
                } catch (e: Exception) {

                }
            }

            /**
             * 接受邀请
             */
            override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
                // Only the invitee and data are forwarded; the invitation ID is dropped.
                super.onInviteeAccepted(inviteID, invitee, data)
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomAcceptedInvite(invitee, data)
                }
            }

            /**
             * Rejection, cancellation and timeout only call super and are not forwarded to room
             * listeners.
             */
            override fun onInviteeRejected(p0: String?, p1: String?, p2: String?) {
                super.onInviteeRejected(p0, p1, p2)
            }

            override fun onInvitationCancelled(p0: String?, p1: String?, p2: String?) {
                super.onInvitationCancelled(p0, p1, p2)
            }

            override fun onInvitationTimeout(p0: String?, p1: MutableList<String>?) {
                super.onInvitationTimeout(p0, p1)
            }
        }

        /**
         * It is registered with ImSdkImpl by initListener and converts group messages and group
         * events into ImRoomEventListener calls.
         */
        class RoomImEventListener : ImEventListener() {
            private fun receiveText(
                msgID: String?,
                group: String?,
                v2TIMGroupMemberInfo: V2TIMGroupMemberInfo?,
                p3: String?
            ) {
                // toString on a null value gives the text "null". So a message with no sender info
                // has imUserId "null" and nickName "null", not empty strings.
                val imUserId = v2TIMGroupMemberInfo?.userID.toString()
                val nickName = v2TIMGroupMemberInfo?.nickName.toString()
                // Every plain text message is wrapped with the fixed value 5000 as the second
                // argument, and the text goes in third.
                val msgVo = ImRoomMsgVo(
                    msgID,
                    5000,
                    p3,
                    nickName,
                    imUserId,
                )
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomReceiveScreenMsg(msgID, group, msgVo)
                }
            }

            private fun receiveCustom(
                msgID: String?,
                group: String?,
                v2TIMGroupMemberInfo: V2TIMGroupMemberInfo?,
                p3: String
            ) {
                try {
                    // A payload without an integer "code" throws here and is dropped by the catch
                    // below.
                    val json = JSONObject(p3)
                    val code = json.getInt("code")
                    val ci = ImRoomCustom(p3)

                    val msg = ImRoomCustom.customEventJson(ci)
                    // A non-null event result takes priority. It goes to onRoomReceiveCustomMsg,
                    // and the screen-message path is skipped.
                    if (msg != null) {
                        ImRoomManager.default.mRoomEventListers?.forEach {
                            it?.onRoomReceiveCustomMsg(group, code, ci.msg, msg)
                        }
                        return
                    }
                    // Otherwise the payload is tried as a screen message, which uses the real
                    // sender. A null result is dropped silently.
                    val msgVo = ImRoomCustom.customScreenJson(
                        ci, code, json,
                        msgID,
                        group,
                        v2TIMGroupMemberInfo
                    ) ?: return
                    ImRoomManager.default.mRoomEventListers?.forEach {
                        it?.onRoomReceiveScreenMsg(msgID, group, msgVo)
                    }
                } catch (e: Exception) {
                    return
                }
            }

            override fun onRecvGroupCustomMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                customData: ByteArray?
            ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
                // A null payload is ignored. The bytes are decoded as UTF-8 before the JSON
                // parsing in receiveCustom.
                if (customData == null) return
                Logger.debug("收到消息")
                val data = String(customData, Charsets.UTF_8)
                receiveCustom(msgID, groupID, sender, data)
            }

            override fun onRecvGroupTextMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                text: String?
            ) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)
                // The text is passed on as-is, even when null.
                receiveText(msgID, groupID, sender, text)
            }

            override fun onGroupAttributeChanged(p0: String?, p1: MutableMap<String, String>?) {
                super.onGroupAttributeChanged(p0, p1)
                // Every attribute change is reported as a seat-info change, with the group ID and
                // the new attribute map.
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomSeatInfoChanged(p0, p1)
                }
            }

            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupID, memberList)
                // Only the first entering member is reported. For example, if [a, b] join
                // together, listeners get only a, with true meaning enter.
                if (memberList.isNullOrEmpty()) return
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomExitEnter(groupID, true, memberList[0].userID)
                }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
                // A null member is ignored; otherwise listeners get false, meaning leave, with the
                // member's userID.
                if (member == null) return
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomExitEnter(groupID, false, member.userID)
                }
            }

            override fun onGroupInfoChanged(players: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                super.onGroupInfoChanged(players, changeInfos)
                // Only the first change's value is forwarded, together with the group ID, which
                // arrives in the parameter named players.
                if (changeInfos == null || changeInfos.isEmpty()) return
                ImRoomManager.default.mRoomEventListers?.forEach {
                    it?.onRoomInfoChange(players, changeInfos[0].value)
                }
            }

        }
    }


}
