/*
 * Turns instant-messaging events for one live room into calls on a single LiveRoomListener. Custom
 * messages arrive in onNewMessages, which reads a top-level JSON code. A few codes are parsed from
 * their "body" object and forwarded directly, and one code stores the gift-check settings in
 * ServiceTimeManager. Every other code is built into a LiveMsgVo and routed by dispatchLiveMsg.
 * Gift messages then pass verifyGiftMsg, checkGiftTime and notifyGift in that order, reading the
 * decrypt switch and valid-time window that the config message stored. Signalling and group
 * callbacks go to the listener after the base class handles them, and every callback is dropped
 * while no listener is set.
 */
package com.module.live.utils

import android.os.SystemClock
import android.text.TextUtils
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.manager.ServiceTimeManager
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.CommonUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.SignatureVerifier
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.module.live.model.KickOutRoomVo
import com.module.live.model.LiveAdminVo
import com.module.live.model.LiveCallVo
import com.module.live.model.LiveEmojiVo
import com.module.live.model.LiveLikeVo
import com.module.live.model.LiveMsgGiftListVo
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgJackpotVo
import com.module.live.model.LiveMsgJoin
import com.module.live.model.LiveMsgSuperJackpotVo
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveWarnVo
import com.module.live.model.PkInfoVo
import com.module.live.model.TurntableStartVo
import com.module.live.model.UpdateAppConfigVo
import com.module.live.model.UpdateLiveInfoVo
import com.module.live.model.VipPacketGameVo
import com.module.live.observer.LiveRoomListener
import com.tencent.imsdk.v2.V2TIMMessage
import app.log2.Logger
import live.text.LiveMsgFactory
import org.json.JSONObject

/**
 * roomId is only checked for zero in onNewMessages, so a listener built with 0 ignores every
 * custom message.
 */
class LiveImEventListener(private val roomId: Long) : ImEventListener() {
    /**
     * Cuts a URL at its first '?', so "r.png?v=2" becomes "r.png", and a string without '?' comes
     * back unchanged; verifyGiftMsg uses it so the icon part of the signed text carries no query
     * parameters.
     */
    private fun stripQuery(url: String): String {
        return try {
            val q = url.indexOf('?')
            if (q != -1) url.substring(0, q) else url
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            url
        }
    }

    /**
     * Routes a built room message by its code to the matching listener callback. Codes with no
     * branch, and a null message, reach no specific callback. Whatever the code, onLiveMsg is then
     * called with the same message, so each message also enters the general stream once.
     */
    private fun dispatchLiveMsg(liveMsg: LiveMsgVo?) {
        Logger.Companion.logError(
            liveMsg?.code.toString(),
            TAG
        )
        when (liveMsg?.code) {
            LiveMsgVo.MSG_TYPE_CLOSE -> {
                listener?.onLiveMsgReceived(liveMsg)
            }

            LiveMsgVo.MSG_TYPE_PAUSE, LiveMsgVo.MSG_TYPE_BANNED -> {
                // Both codes report through onLivePauseChanged; a data value that is not a Boolean
                // becomes null and is passed on as is.
                val isPause = liveMsg.data as? Boolean
                listener?.onLivePauseChanged(isPause)
            }

            LiveMsgVo.MSG_TYPE_UPDATE_LIVE -> {
                val liveInfoVo = LiveMsgVo.getData(liveMsg.data) as UpdateLiveInfoVo?
                listener?.onLiveInfoUpdated(liveInfoVo)
            }

            LiveMsgVo.MSG_TYPE_LIVE_KICK_OUT -> {
                val userId = UserManager.getDefault().userId
                // Acts only when the string form of toUserId equals the current user's id: type 1
                // calls onLiveVisible(true), type 2 calls onLiveBannedChanged(false) and type 3
                // calls onLiveVisible(false), while any other type does nothing.
                val kickOutRoomVo = LiveMsgVo.getData(liveMsg.data) as KickOutRoomVo?
                if (kickOutRoomVo?.toUserId.toString() == userId) {
                    when (kickOutRoomVo?.type) {
                        1 -> listener?.onLiveVisible(true)
                        2 -> listener?.onLiveBannedChanged(false)
                        3 -> listener?.onLiveVisible(false)
                    }
                }
            }

            LiveMsgVo.MSG_TYPE_LIVE_SETTING -> { //房间设置
                // Uses the same own-user check as the kick-out branch: type 1 reports the mic
                // state as true, type 2 reports it as false, and other types are ignored.
                val liveAdminVo = LiveMsgVo.getData(liveMsg.data) as LiveAdminVo?
                val userId = UserManager.getDefault().userId
                if (liveAdminVo?.userId.toString() == userId) {
                    when (liveAdminVo?.type) {
                        1 -> listener?.onLiveMicStateChanged(true)
                        2 -> listener?.onLiveMicStateChanged(false)
                    }
                }
            }

            LiveMsgVo.MSG_TYPE_LIVE_STAT -> { //直播间统计信息更新
                val liveInfoVo = LiveMsgVo.getData(liveMsg.data) as LiveInfoVo?
                listener?.onLiveInfo(liveInfoVo)
            }

            LiveMsgVo.MSG_TYPE_LIVE_CALL -> {
                // A null payload skips the callback; otherwise its boolean field is reported
                // through onLiveMuteChanged.
                val liveCallVo = LiveMsgVo.getData(liveMsg.data) as LiveCallVo?
                liveCallVo?.let {
                    listener?.onLiveMuteChanged(it.boolean)
                }
            }

            LiveMsgVo.MSG_TYPE_RED_PACKET -> {
                val liveRedPacketVo = LiveMsgVo.getData(liveMsg.data) as LiveRoomRedPacketVo?
                listener?.onLiveRedPacketClosed(liveRedPacketVo)
            }

            LiveMsgVo.MSG_TYPE_JOIN -> { // 用户加入房间
                val joinJoinVo = LiveMsgVo.getData(liveMsg.data) as LiveMsgJoin?
                joinJoinVo?.let {
                    listener?.onLiveJoinNotice(it)
                }

            }

            LiveMsgVo.MSG_TYPE_GIFT, LiveMsgVo.MSG_TYPE_VOICE_GIFT -> { //赠送礼物
                // Gifts do not go to the listener here but through verifyGiftMsg, which may drop
                // them; a null payload is skipped.
                val msgGiftVo = LiveMsgVo.getData(liveMsg.data) as LiveMsgGiftVo?
                msgGiftVo?.let { verifyGiftMsg(it) }
            }

            LiveMsgVo.MSG_TYPE_HEARTBEAT_OPEN -> { //心跳转盘开始
                val turntableStartVo = LiveMsgVo.getData(liveMsg.data) as TurntableStartVo?
                turntableStartVo?.let {
                    listener?.onLiveTurntableStart(it)
                }
            }

            LiveMsgVo.MSG_TYPE_HEARTBEAT_CLOSE -> { //心跳转盘关闭
                listener?.onLiveResume()
            }

            LiveMsgVo.MSG_TYPE_LIVE_CONTINUE_SERVICE -> {
                listener?.onLiveClosed()
            }

            LiveMsgVo.MSG_TYPE_LIVE_WRAN -> { //直播间警告
                val liveWarnVo = LiveMsgVo.getData(liveMsg.data) as LiveWarnVo?
                listener?.onLiveWarn(liveWarnVo)
            }

            LiveMsgVo.MSG_TYPE_PK_STAT, LiveMsgVo.MSG_TYPE_PK_UPDATE -> {
                val pkInfoVo = LiveMsgVo.getData(liveMsg.data) as PkInfoVo?
                listener?.onLivePkInfo(pkInfoVo, liveMsg.code == LiveMsgVo.MSG_TYPE_PK_STAT)
            }

            LiveMsgVo.MSG_TYPE_PK_END -> {
                listener?.onLiveReset()
            }

            LiveMsgVo.MSG_TYPE_LIVE_LIKE -> { //直播间点赞数量与用户点赞数量更新
                val likeVo = LiveMsgVo.getData(liveMsg.data) as LiveLikeVo?
                listener?.onLiveLike(likeVo)
            }

            LiveMsgVo.MSG_TYPE_RESTART_LIVE -> { //重新推流
                listener?.onLiveDestroy()
            }

            LiveMsgVo.MSG_TYPE_RAINING_RED_PACKET_COUNT_DOWN -> { //红包倒计时
                val redPacketVo = LiveMsgVo.getData(liveMsg.data) as LiveRoomRedPacketVo?
                listener?.onLiveRedPacketOpen(redPacketVo)
            }

            LiveMsgVo.MSG_TYPE_RAINING_RED_PACKET -> {
                val redPacketVo = LiveMsgVo.getData(liveMsg.data) as LiveRoomRedPacketVo?
                listener?.onLiveRedPacket(redPacketVo)
            }

            LiveMsgVo.MSG_TYPE_LIVE_EMOJI -> {
                val liveEmojiVo = LiveMsgVo.getData(liveMsg.data) as LiveEmojiVo?
                listener?.onLiveEmoji(liveEmojiVo)
            }
        }
        // Runs after the when for every code, including gifts that verification dropped.
        listener?.onLiveMsg(liveMsg)
    }

    /**
     * 校验礼物消息数据
     */
    private fun verifyGiftMsg(data: LiveMsgGiftVo) {
        // With the decrypt switch off, gifts go straight to notifyGift with no check. With it on,
        // a gift is passed on only if encryptContent parses to 1, encryptData is present and the
        // signature matches. A blank encryptContent is logged, but a value other than 1 or a
        // missing encryptData drops the gift with no log.
        val sign = ServiceTimeManager.getInstance().getDecryptOpen()
        if (sign) {
            val encryptContent = data.encryptContent
            if (encryptContent != null && !encryptContent.isBlank()) {
                // toInt throws NumberFormatException on non-numeric text; when reached from
                // onNewMessages, its catch absorbs the exception and the gift is lost.
                if (encryptContent.toInt() == 1) {
                    val verifyData: String?
                    val giftVo = data.present
                    // Null when effectsImage is null or empty, and the string concatenation below
                    // writes that as the text "null".
                    val iconUrl =
                        (if (!(giftVo?.effectsImage
                                .isNullOrEmpty())
                        ) data.present?.effectsImage else null)
                    val giftData = data.present
                    // The signed text joins five fields with underscores. For example, name
                    // "Rose", icon "r.png?v=2", no effects image, totalMultiple 10 and timestamp
                    // 123456 give "Rose_r.png_null_10_123456". A null present makes the whole text
                    // null.
                    verifyData = if (giftData != null) {
                        giftData.presentName + "_" +
                                stripQuery(giftData.icon) + "_" +
                                iconUrl + "_" +
                                giftData.totalMultiple + "_" +
                                data.timestamp
                    } else {
                        null
                    }
                    Logger.Companion.logInfo(
                        "onVerifyMsgData=" + verifyData,
                        TAG
                    )
                    val connect = data.encryptData != null
                    if (connect) {
                        // Checks encryptData against verifyData. Only a match goes on to the time
                        // check; a mismatch is logged with both values and the gift is dropped.
                        val isValid = SignatureVerifier.verifySignature(
                            data.encryptData,
                            verifyData
                        )
                        if (isValid) {
                            checkGiftTime(data)
                        } else {
                            logWithMode(
                                "GiftEncryption",
                                "VerificationFailed:encryptData=" + data.encryptData +
                                        "，UnlawfulTamperingContent=" + verifyData, "GIFT_MSG"
                            )
                        }
                    }
                }
            } else {
                logWithMode("GiftEncryption", "encryptContent=null", "GIFT_MSG")
            }
        } else {
            notifyGift(data)
        }
    }

    /**
     * Accepts a gift only if it is younger than msgValidTime minutes by server time. For example,
     * msgValidTime 5 gives a 300000 ms window, and server time 1000000 against timestamp 800000
     * differs by 200000, so the gift is shown. A missing timestamp counts as 0, so differTime
     * equals the server time itself. A msgValidTime of 0 rejects every gift whose timestamp is not
     * ahead of server time.
     */
    private fun checkGiftTime(data: LiveMsgGiftVo) {
        val giftTimestamp = data.timestamp ?: 0L
        val serviceTime = ServiceTimeManager.Companion.getInstance()
            .getServiceTime()
        val msgValidTime = ServiceTimeManager.Companion.getInstance().getMsgValidTime()
        val differTime = serviceTime - giftTimestamp
        val isValidTime = differTime < msgValidTime * 1000 * 60
        if (isValidTime) {
            notifyGift(data)
        } else {
            // An expired gift is never shown; the resume time only decides whether the failure is
            // logged.
            val liveOnResumeTime =
                ServiceTimeManager.Companion.getInstance().getLiveOnResumeTime()
            Logger.Companion.logInfo(
                "liveOnResumeTime=" + liveOnResumeTime, TAG
            )
            if (liveOnResumeTime == null) {
                logWithMode(
                    "GiftEncryption",
                    "GiftTimeFailure:serviceTime=" + serviceTime +
                            ",msgValidTime=" + msgValidTime * 1000 +
                            ",giftTimestamp=" + giftTimestamp +
                            ",differTime=" + differTime, "GIFT_MSG"
                )
            } else {
                // liveOnResumeTime is compared on the elapsedRealtime clock, so expiries within 60
                // s after resume are dropped silently and later ones are logged.
                val isCheckGift =
                    liveOnResumeTime + 1000 * 60 < SystemClock.elapsedRealtime()
                if (isCheckGift) {
                    logWithMode(
                        "GiftEncryption",
                        "GiftTimeFailure:serviceTime=" + serviceTime +
                                ",msgValidTime=" + msgValidTime * 1000 +
                                ",giftTimestamp=" + giftTimestamp +
                                "，differTime=" + differTime +
                                ",liveOnResumeTime=" + liveOnResumeTime, "GIFT_MSG"
                    )
                }
            }
        }
    }

    /**
     * Decodes the bytes as a JSON object and returns its "body" object. A parse error is logged
     * and gives null, as does a missing or non-object body, and callers then drop the message.
     */
    private fun parseBody(data: ByteArray): JSONObject? {
        try {
            val dataJson = JSONObject(String(data))
            return dataJson.optJSONObject("body")
        } catch (e: Exception) {
            logDebug(
                "e-->" + e.message
            )
        }
        return null
    }

    /**
     * Each check stands alone, so one gift can fire several callbacks: an effects image calls
     * onLiveGift, isPopup calls onLiveGiftShow, and isStreamer forwards the gift through
     * onLiveGiftMsg.
     */
    private fun notifyGift(data: LiveMsgGiftVo) {
        val giftVo = data.present
        if (giftVo != null && !TextUtils.isEmpty(giftVo.effectsImage)) {
            listener?.onLiveGift(giftVo)
        }
        if (giftVo?.isPopup == true) {
            listener?.onLiveGiftShow(data)
        }

        val formUser = data.formUser
        // A win line is built with LiveMsgFactory and pushed into the message stream only when the
        // sender's id equals the current user's id and multipleSpecialEffects equals 2.
        if (formUser?.userId ==
            UserManager.getDefault().getUserId() &&
            giftVo != null && giftVo.multipleSpecialEffects == 2
        ) {
            val msg = "[Lucky gift] You won " + giftVo.totalWinDiamond +
                    " diamond with " + giftVo.presentName
            listener?.onLiveMsg(LiveMsgFactory.newAboutMsg(msg))
        }

        // 推主播
        if (giftVo?.isStreamer == true) {
            listener?.onLiveGiftMsg(data)
        }
    }

    /**
     * Handles only join, gift and red-packet codes and ignores the rest. Unlike dispatchLiveMsg it
     * never calls onLiveMsg, so these messages do not enter the general message stream from here.
     */
    fun dispatchUserMsg(liveMsg: LiveMsgVo?) {
        logDebug(
            "[onUserDispatchMsg]:" + liveMsg?.code
        )
        when (liveMsg?.code) {
            LiveMsgVo.MSG_TYPE_JOIN -> { // 用户加入房间
                val joinJoinVo = LiveMsgVo.getData(liveMsg.data) as LiveMsgJoin?
                joinJoinVo?.let {
                    listener?.onLiveJoinNotice(it)
                }
            }

            LiveMsgVo.MSG_TYPE_GIFT, LiveMsgVo.MSG_TYPE_VOICE_GIFT -> { //赠送礼物
                val msgGiftVo = LiveMsgVo.getData(liveMsg.data) as LiveMsgGiftVo?
                msgGiftVo?.let { verifyGiftMsg(it) }
            }

            LiveMsgVo.MSG_TYPE_RED_PACKET -> {
                val liveRedPacketVo = LiveMsgVo.getData(liveMsg.data) as LiveRoomRedPacketVo?
                listener?.onLiveRedPacketClosed(liveRedPacketVo)
            }

        }
    }

    /** A room message the video room hands back: the room's close (5007) ends the live for the viewer; others as dispatchUserMsg. */
    fun addMsg(liveMsg: LiveMsgVo?) {
        // Here the close code goes to onLiveEndMsg, not to onLiveMsgReceived as it does in
        // dispatchLiveMsg.
        if (liveMsg?.code == LiveMsgVo.MSG_TYPE_CLOSE) listener?.onLiveEndMsg(liveMsg) else dispatchUserMsg(liveMsg)
    }

    /**
     * Set through setListener and may be null. Every callback is invoked with a safe call, so
     * events that arrive before a listener is set, or after it is cleared with null, are dropped.
     */
    private var listener: LiveRoomListener? = null

    fun setListener(listener: LiveRoomListener?) {
        this.listener = listener
    }

    override fun onGroupAttributeChanged(groupID: String?, attributes: MutableMap<String, String>?) {
        super.onGroupAttributeChanged(groupID, attributes)
        // Like each override below, this lets the base class run first and then hands the
        // arguments to the listener unchanged.
        listener?.onLiveExtras(groupID, attributes)
    }

    override fun onInvitationCancelled(
        groupID: String?,
        inviteeUserID: String?,
        extra: String?
    ) {
        super.onInvitationCancelled(groupID, inviteeUserID, extra)
        // The cancel extra is forwarded as received and also logged.
        listener?.onLiveTextMsg(groupID, inviteeUserID, extra)
        Logger.Companion.logError(
            "onInvitationCancelled----" + extra,
            TAG
        )
    }

    override fun onInvitationTimeout(groupID: String?, inviteeUserIDList: List<String>?) {
        super.onInvitationTimeout(groupID, inviteeUserIDList)
        // The timed-out invitee list is forwarded first and then logged.
        listener?.onLiveListUpdate(groupID, inviteeUserIDList)
        Logger.Companion.logError(
            "onInvitationTimeout----" + inviteeUserIDList, TAG
        )
    }

    override fun onInviteeAccepted(
        groupID: String?,
        inviterUserID: String?,
        inviteeUserID: String?
    ) {
        super.onInviteeAccepted(groupID, inviterUserID, inviteeUserID)
        // Forwards the accepting invitee before logging it.
        listener?.onLiveSystemNotice(groupID, inviterUserID, inviteeUserID)
        Logger.Companion.logError(
            "onInviteeAccepted----" + inviteeUserID, TAG
        )
    }

    override fun onInviteeRejected(
        groupID: String?,
        inviterUserID: String?,
        inviteeUserID: String?
    ) {
        super.onInviteeRejected(groupID, inviterUserID, inviteeUserID)
        // Forwards the rejecting invitee before logging it.
        listener?.onLiveSystemMsg(groupID, inviterUserID, inviteeUserID)
        Logger.Companion.logError(
            "onInviteeRejected" + inviteeUserID, TAG
        )
    }

    override fun onReceiveNewInvitation(
        inviteID: String?,
        inviterUserID: String?,
        groupID: String?,
        inviteeUserIDList: List<String>?,
        extra: String?
    ) {
        super.onReceiveNewInvitation(inviteID, inviterUserID, groupID, inviteeUserIDList, extra)
        // Forwards all five invitation fields without reading them.
        listener?.onLiveGroupInfo(inviteID, inviterUserID, groupID, inviteeUserIDList, extra)
    }

    override fun onLogin(code: Int, msg: String?) {
        // On SUCCESS_CODE the listener is notified only if it is a LiveRoomObserver. Any other
        // code sends a report through LogReporter instead of calling the listener.
        if (code == SUCCESS_CODE) {
            Logger.Companion.log("LiveImEventListener", "onLogin---------->登录成功")
            (listener as? com.module.live.observer.LiveRoomObserver)?.onNetworkError()
        } else {
            LogReporter.getInstance().sendLogWithFlag(TAG, "IMFail timed out-->进入直播间没登录")
        }
    }

    override fun onNewMessages(msgType: Int, timMsg: V2TIMMessage) {
        // Only custom elements are handled; other element types return without effect.
        if (timMsg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // The raw payload is logged before the null checks below.
            Logger.Companion.logInfo(
                "onNewMessages:type=" + msgType + "::data=" + String(
                    timMsg.getCustomElem().getData()
                ),
                TAG
            )
            timMsg.getCustomElem().getExtension()
            val data = timMsg.getCustomElem().getData()
            if (timMsg.getCustomElem() == null) return
            if (timMsg.getCustomElem().getData() == null) return
            // A null payload or a roomId of 0 drops the message.
            if (data == null || roomId == 0L) {
                return
            }
            try {
                val string = String(data)
                val json = JSONObject(string)
                // optInt returns 0 instead of throwing when code is missing or not numeric.
                val code = json.optInt("code")
                if (code == ImCustomerVo.CUSTOM_GIFT_FLOAT) {
                    if (timMsg.getCustomElem() == null) return
                    if (timMsg.getCustomElem().getData() == null) return
                    val customData = timMsg.getCustomElem().getData()
                    // Each custom branch parses the "body" object and returns early when it is
                    // absent.
                    val body = parseBody(customData) ?: return
                    Logger.Companion.logError(
                        "礼物飘屏:" + body,
                        TAG
                    )
                    val result =
                        GsonUtils.fromJson(body.toString(), LiveMsgGiftListVo::class.java)
                    // Chat areas, streamer gift wins, super red packets and games from one float
                    // message are forwarded in that order, and any of these lists may be empty.
                    result.liveRoomChatAreaList?.let {
                        listener?.onLiveChatAreas(it)
                    }
                    result.onLiveGifWinFloat().forEach {
                        if (it.present?.isStreamer == true) {
                            listener?.onLiveGiftMsg(it)
                        }
                    }

                    //超级欢乐红包

                    val superRedPacketList = result?.superRedPacketList
                    // Each super red packet is wrapped in a VipPacketGameVo with first argument 3,
                    // and games below use 1, so one callback serves both.
                    if (superRedPacketList?.isNotEmpty() == true) {
                        superRedPacketList?.onEachIndexed { _, item ->
                            listener?.onLiveVipPacketGame(
                                VipPacketGameVo(
                                    3,
                                    redPacket = item
                                )
                            )
                        }
                    }

                    //游戏
                    result.onGameList().forEach {
                        listener?.onLiveVipPacketGame(
                            VipPacketGameVo(
                                1,
                                miniGame = it
                            )
                        )
                    }
                } else if (code == ImCustomerVo.CUSTOM_JACKPOT) {
                    val customData = timMsg.getCustomElem().getData()
                    val body = parseBody(customData) ?: return
                    val result =
                        GsonUtils.fromJson(body.toString(), LiveMsgJackpotVo::class.java)
                    listener?.onLiveJackpotResult(result)

                    // 超级jackpot
                } else if (code == ImCustomerVo.CUSTOM_SUPER_JACKPOT_DATA) {
                    val customData = timMsg.getCustomElem().getData()
                    val body = parseBody(customData) ?: return
                    val result = GsonUtils.fromJson(
                        body.toString(),
                        LiveMsgSuperJackpotVo::class.java
                    )
                    listener?.onLiveSuperJackpotMsg(result)
                } else if (code == ImCustomerVo.CUSTOM_SUPER_JACKPOT) {
                    logDebug(
                        "CUSTOM_SUPER_JACKPOT--->"
                    )
                    val customData = timMsg.getCustomElem().getData()
                    val body = parseBody(customData) ?: return
                    val result =
                        GsonUtils.fromJson(body.toString(), LiveMsgJackpotVo::class.java)
                    listener?.onLiveJackpotMsg(result)
                } else if (code == ImCustomerVo.CUSTOM_UPDATE_APP_CONFIG) {
                    val customData = timMsg.getCustomElem().getData()
                    val body = parseBody(customData) ?: return
                    val result =
                        GsonUtils.fromJson(body.toString(), UpdateAppConfigVo::class.java)

                    // Stores the switches that verifyGiftMsg and checkGiftTime read. Missing
                    // fields become false and 0, so decryption is off and the valid window is zero
                    // minutes.
                    ServiceTimeManager.getInstance().setDecryptOpen(result.decrypt ?: false)
                    ServiceTimeManager.getInstance().setMsgValidTime(result.msgValidTime ?: 0)
                    ServiceTimeManager.getInstance()
                        .setGiftMessageSignOpen(result.giftMessageSignOpen ?: false)
                } else {
                    // On the generic path, data, msg, encrypt and nonce are read with opt calls,
                    // so absent keys give null, empty text or false instead of throwing.
                    val payload = json.opt("data")
                    val message = json.optString("msg")
                    val encrypt = json.optBoolean("encrypt")
                    val nonce = json.optString("nonce")
                    var decrypt: String? = null
                    // An encrypted payload is decrypted with the nonce, and a plain one is used as
                    // its string form. A null result becomes an empty string before the message is
                    // built.
                    if (encrypt) {
                        decrypt = CommonUtils.getInstance().decrypt(payload?.toString(), nonce)
                    }
                    if (encrypt) {
                        decrypt = decrypt
                    } else {
                        decrypt = payload?.toString()
                    }
                    if (decrypt == null) {
                        decrypt = ""
                    }

                    // The built message also carries the IM message's moderation-exclusion flag,
                    // then goes through dispatchLiveMsg.
                    val buildMsg = LiveMsgFactory.buildMsg(
                        code,
                        decrypt, message, timMsg.isExcludedFromContentModeration
                    )
                    dispatchLiveMsg(buildMsg)
                }
            } catch (e: Exception) {
                // Any exception in parsing or dispatch is printed and swallowed, so one malformed
                // message does not stop later ones from being handled.
                e.printStackTrace()
            }
        }
    }

    /**
     * TAG labels this class's log lines, and SUCCESS_CODE is the login result that onLogin treats
     * as success.
     */
    companion object {
        const val TAG = "LiveImEventListener"
        const val SUCCESS_CODE = 200
    }
}
