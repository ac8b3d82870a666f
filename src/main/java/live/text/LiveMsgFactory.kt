/*
 * Builds the LiveMsgVo objects a live room sends, and turns incoming custom IM payloads back into
 * them. Outgoing builders fill a Data subclass with the sender's identity through
 * fillFromCurrentUser, or through fillFromNecessary for joins. Both read decorations from the
 * liveNecessary cached by setLiveNecessary, so it must be set before messages are built, and clear
 * drops it. Incoming bytes go through parseCustomMsg, which unwraps and may decrypt the envelope,
 * and then through buildMsg, which picks the payload class by code. isAuditMsg and isControlMsg
 * sort a finished message by its code.
 */
package live.text

import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.AppConfigVo.MicEmoji
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.PresentVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.CommonUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.yy.im.util.JsonUtils
import com.module.live.model.Data
import com.module.live.model.KickOutRoomVo
import com.module.live.model.LiveAdminVo
import com.module.live.model.LiveCallVo
import com.module.live.model.LiveEmojiVo
import com.module.live.model.LiveLikeVo
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgJoin
import com.module.live.model.LiveMsgUser
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_ABOUT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_CLOSE
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_GIFT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_GZ
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_HEARTBEAT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_HEARTBEAT_OPEN
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_JOIN
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_CALL
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_EMOJI
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_KICK_OUT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_LIKE
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_SETTING
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_STAT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_LIVE_WRAN
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_PAUSE
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_PK_END
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_PK_STAT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_PK_UPDATE
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_RAINING_RED_PACKET
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_RAINING_RED_PACKET_COUNT_DOWN
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_RED_PACKET
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_RED_PACKET_SEND
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_TEXT
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_UPDATE_LIVE
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_VIP
import com.module.live.model.LiveMsgVo.Companion.MSG_TYPE_VOICE_GIFT
import com.module.live.model.LiveWarnVo
import com.module.live.model.PkInfoVo
import com.module.live.model.TurntableStartVo
import com.module.live.model.UpdateLiveInfoVo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.jalvedex.R
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

object LiveMsgFactory {
    /**
     * Entry data shared by every builder. It stays null until setLiveNecessary is called, and
     * while it is null built messages carry no special number and no bubble or badges.
     */
    private var liveNecessary: LiveNecessaryVo? = null
    const val BUBBLE_DECORATION_TYPE = 7  // 气泡装饰
    const val BADGE_DECORATION_TYPE = 6   // 勋章装饰

    fun setLiveNecessary(vo: LiveNecessaryVo?) {
        liveNecessary = vo
    }

    /**
     * Copies identity fields from vo into data and returns the same instance. Role 2 is set
     * whenever the app is in anchor mode, whatever isLiveAdmin says. Otherwise role 1 is set only
     * when isLiveAdmin is true, and a null or false flag leaves role as it was. Decorations come
     * from the cached liveNecessary, not from vo.
     */
    private fun fillFromNecessary(
        data: Data,
        vo: LiveNecessaryVo,
        isLiveAdmin: Boolean? = false
    ): Data {
        data.id = vo.userId
        data.name = vo.name
        data.vip = vo.vip
        data.specialUserNo = vo.specialUserNo
        data.specialUserNoExpireTime = vo.specialUserNoExpireTime
        data.levelIcon = vo.levelIcon
        data.level = vo.level
        if (AppUtils.isAnchorMode()) {
            data.role = 2
        } else if (isLiveAdmin == true) {
            data.role = 1
        }
        // The last type 7 entry in the list wins the bubble slot. Each type 6 entry is appended to
        // any badges already on data. Any other decorateType is ignored.
        liveNecessary?.decorateList?.let { list ->
            if (list.isNotEmpty()) {
                for (decoration in list) {
                    when (decoration.decorateType) {
                        BUBBLE_DECORATION_TYPE -> {
                            data.bubble = decoration
                        }

                        BADGE_DECORATION_TYPE -> {
                            if (data.badgeList == null) {
                                data.badgeList = mutableListOf()
                            }
                            data.badgeList?.add(decoration)
                        }
                    }
                }
            }
        }
        return data
    }

    /**
     * Fills data from UserManager using the same role and decoration rules as fillFromNecessary,
     * except that role 2 follows the isAnchor argument rather than anchor mode. For example,
     * isAnchor=false with isLiveAdmin=true gives role 1, and isAnchor=true in anchor mode gives
     * role 2 with the charm level.
     */
    private fun fillFromCurrentUser(
        data: Data,
        isLiveAdmin: Boolean? = false,
        isAnchor: Boolean = false,
        ignoreDecoration: Boolean = false
    ): Data {
        val userManager = UserManager.getDefault()
        data.id = userManager.userId
        data.name = userManager.userVo?.nickName
        data.vip = userManager.userVo?.isVip
        data.specialUserNo = liveNecessary?.specialUserNo
        data.specialUserNoExpireTime = liveNecessary?.specialUserNoExpireTime
        // The charm icon and level are used only when the app is in anchor mode and the caller is
        // also the anchor. Every other case uses the wealth icon and level.
        data.levelIcon =
            if (AppUtils.isAnchorMode() && isAnchor) userManager.userVo?.charmIcon else userManager.userVo?.wealthIcon
        data.level =
            if (AppUtils.isAnchorMode() && isAnchor) userManager.userVo?.charmLevel else userManager.userVo?.wealthLevel
        if (isAnchor) {
            data.role = 2
        } else if (isLiveAdmin == true) {
            data.role = 1
        }
        // With ignoreDecoration set, bubble and badgeList are nulled rather than left alone, so
        // any decorations already on data are removed.
        if (!ignoreDecoration) {
            liveNecessary?.decorateList?.let { list ->
                if (list.isNotEmpty()) {
                    for (decoration in list) {
                        when (decoration.decorateType) {
                            BUBBLE_DECORATION_TYPE -> {
                                data.bubble = decoration
                            }

                            BADGE_DECORATION_TYPE -> {
                                if (data.badgeList == null) {
                                    data.badgeList = mutableListOf()
                                }
                                data.badgeList?.add(decoration)
                            }
                        }
                    }
                }
            }
        } else {
            data.bubble = null
            data.badgeList = null
        }
        return data
    }

    private fun passData(data: Data, vo: LiveNecessaryVo, isLiveAdmin: Boolean? = false): Data {
        return data
    }

    /**
     * Reads customData as a JSON envelope with code, data, msg, encrypt and nonce fields.
     * String(customData) decodes with the platform default charset. Any exception is printed and
     * turned into null. That covers malformed JSON, a failed decrypt and a JSONException from
     * buildMsg, so callers get null both for bad input and for text messages that buildMsg drops.
     */
    fun parseCustomMsg(
        imMsg: String? = null,
        userID: String? = null,
        userInfo: V2TIMGroupMemberInfo? = null,
        customData: ByteArray,
        filter: Boolean? = true
    ): LiveMsgVo? {
        try {
            val jsonString = String(customData)
            val jsonObject = JSONObject(jsonString)
            val code = jsonObject.optInt("code")
            // opt keeps data as whatever JSON value it was. toString re-serializes an object so
            // buildMsg can parse it again.
            val dataObj = jsonObject.opt("data")
            val msg = jsonObject.optString("msg")
            val isEncrypt = jsonObject.optBoolean("encrypt")
            val nonce = jsonObject.optString("nonce")
            var content: String? = null
            // When encrypt is true, the string form of data and the nonce go to decrypt, and a
            // missing data field passes null. Otherwise the raw string is used. A null result
            // reaches buildMsg as an empty string.
            if (isEncrypt) {
                content = CommonUtils.getUtils().decrypt(dataObj?.toString(), nonce)
            }
            if (!isEncrypt) {
                content = dataObj?.toString()
            }
            return buildMsg(code, content ?: "", msg, filter)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The payload is the red packet itself, with no sender identity filled in.
     */
    fun newRedPacketMsg(data: LiveRoomRedPacketVo): LiveMsgVo {
        return LiveMsgVo("发红包", MSG_TYPE_RED_PACKET, data)
    }

    fun newRedPacketSend(
        text: String, isLiveAdmin: Boolean? = false,
        isAnchor: Boolean = false
    ): LiveMsgVo {
        // Carries the current user as sender, with role and decorations set by
        // fillFromCurrentUser.
        return LiveMsgVo(
            text, MSG_TYPE_RED_PACKET_SEND,
            fillFromCurrentUser(Data(), isLiveAdmin, isAnchor)
        )
    }

    fun newLiveStatMsg(liveInfoVo: LiveInfoVo): LiveMsgVo {
        return LiveMsgVo("Live State update", MSG_TYPE_LIVE_STAT, liveInfoVo)
    }

    fun newMicUpdateMsg(isSpeak: Boolean): LiveMsgVo {
        return LiveMsgVo("anchor update mic", MSG_TYPE_LIVE_CALL, LiveCallVo(isSpeak))
    }

    /**
     * The defaults leave isAnchor false, so no role is assigned and the wealth icon and level are
     * used, even when the anchor sends it.
     */
    fun newCloseMsg(): LiveMsgVo {
        return LiveMsgVo(
            code = MSG_TYPE_CLOSE,
            data = fillFromCurrentUser(Data())
        )
    }

    fun newPauseMsg(isPause: Boolean): LiveMsgVo {
        return LiveMsgVo(code = MSG_TYPE_PAUSE, data = isPause)
    }

    fun newTextMsg(
        text: String, isLiveAdmin: Boolean? = false,
        isAnchor: Boolean = false
    ): LiveMsgVo {
        // The text is also stored in IMAuditContent. isAuditMsg flags a text only when that field
        // is null, so texts built here are never reported as audit messages.
        return LiveMsgVo(text, MSG_TYPE_TEXT, fillFromCurrentUser(Data(), isLiveAdmin, isAnchor),IMAuditContent = text)
    }

    fun newVipMsg(): LiveMsgVo {
        return LiveMsgVo(code = MSG_TYPE_VIP)
    }

    fun newFollowMsg(): LiveMsgVo {
        // The text comes from a resource through the top activity, so it is null when no activity
        // is on top.
        val activity = BaseApp.get().getTopActivity()
        val msg =
            activity?.resources?.getString(R.string.live_follow_msg, UserManager.getDefault().userVo?.nickName)
        return LiveMsgVo(msg, MSG_TYPE_GZ, UserManager.getDefault().userVo?.nickName)
    }

    fun newAboutMsg(msg: String?): LiveMsgVo {
        return LiveMsgVo(msg, MSG_TYPE_ABOUT)
    }

    fun newLiveGiftMsg(
        liveInfo: LiveInfoVo?,
        gift: GiftVo?,
        text: String?,
        currency: String? = null,
        icon: String? = null,
        coin: Long? = 0L
    ): LiveMsgVo {

        // These lines change the caller's gift object, writing the current user's portrait and id
        // into it before it is wrapped.
        gift?.targetAvatar = UserManager.getDefault().userVo?.portrait.toString()
        gift?.userId = UserManager.getDefault().userId
        // target holds the current user, who sends the gift, along with the caption. An empty
        // caption is stored as null. toUser is the room owner taken from liveInfo, and it has no
        // user number or sex.
        val target = LiveMsgUser(
            UserManager.getDefault().userId,
            UserManager.getDefault().userVo?.nickName,
            UserManager.getDefault().userNo,
            UserManager.getDefault().userVo?.sex,
            UserManager.getDefault().userVo?.portrait,
            text = if (text.isNullOrEmpty()) null else text
        )
        val toUser = LiveMsgUser(
            liveInfo?.userId,
            liveInfo?.nickName,
            portrait = liveInfo?.portrait,
        )

        // LiveMsgGiftVo is passed as Data, and fillFromCurrentUser returns that same instance, so
        // the cast back holds. Admin status comes from liveInfo.admin, and room gifts have their
        // decorations stripped.
        val giftData = LiveMsgGiftVo(
            toUser,  target, gift,
            currencyType = currency, currencyIcon = icon, giftCoin = coin
        ).run { fillFromCurrentUser(this, liveInfo?.admin, ignoreDecoration = true) } as LiveMsgGiftVo
        return LiveMsgVo(code = MSG_TYPE_GIFT, data = giftData)
    }

    fun newVoiceGiftMsg(
        mGiftGiveResultVo: PresentVo,
        gifKey: String,
        gift: GiftVo?,
        toUserList: List<LiveMsgUser>,
        text: String?,
        admin: Boolean?,
        currency: String? = null,
        icon: String? = null,
        coin: Long? = 0L
    ): LiveMsgVo {
        gift?.targetAvatar = UserManager.getDefault().userVo?.portrait.toString()
        gift?.userId = UserManager.getDefault().userId
        val target = LiveMsgUser(
            UserManager.getDefault().userId,
            UserManager.getDefault().userVo?.nickName,
            UserManager.getDefault().userNo,
            UserManager.getDefault().userVo?.sex,
            UserManager.getDefault().userVo?.portrait,
            text = if (text.isNullOrEmpty()) null else text
        )
        // The main recipient comes from the give result, with its numeric userId turned into a
        // string. toUserList is passed through unchanged.
        val toUser = LiveMsgUser(
            mGiftGiveResultVo.userId.toString(),
            mGiftGiveResultVo.name,
            portrait = mGiftGiveResultVo.avatar
        )

        val giftData = LiveMsgGiftVo(
            toUser, target, gift,
            gifKey = gifKey,
            toUserList = toUserList,
            currencyType = currency,
            currencyIcon = icon,
            giftCoin = coin
        ).run {
            // Unlike newLiveGiftMsg, decorations are kept and admin status comes from the admin
            // argument.
            fillFromCurrentUser(
                this,
                admin,
                ignoreDecoration = false
            )
        } as LiveMsgGiftVo
        return LiveMsgVo(code = MSG_TYPE_VOICE_GIFT, data = giftData)
    }

    /**
     * When vo is null, the message carries null data. Otherwise the role argument overwrites
     * whatever role fillFromNecessary set, so anchor mode and isLiveAdmin have no effect on the
     * final role. The avatar comes from the current user, not from vo.
     */
    fun newJoinMsg(vo: LiveNecessaryVo?, isLiveAdmin: Boolean? = false, role: Int = 0): LiveMsgVo {
        val liveMsgJoin = LiveMsgJoin(
            vo?.mount,
            vo?.mountAnimationEffect,
            vo?.mountBackground,
            vo?.mountBackgroundType,
            vo?.mountSpecialEffects,
            vo?.wealthEnterEffect,
            vo?.wealthEnterEffectImage,
        )
        val joinData = vo?.run { fillFromNecessary(liveMsgJoin, vo, isLiveAdmin) }
        joinData?.role = role
        joinData?.avatar = UserManager.getDefault().userVo?.portrait
        // The join text comes from a resource through the top activity, so it is null when no
        // activity is on top.
        return LiveMsgVo(
            BaseApp.get().getTopActivity()?.resources?.getString(R.string.live_join_msg),
            MSG_TYPE_JOIN, joinData
        )
    }

    /**
     * Uses the HEARTBEAT_OPEN code. buildMsg parses that code back into a TurntableStartVo.
     */
    fun newTurntableStart(turntableUrl: String): LiveMsgVo {
        return LiveMsgVo(
            "start turntable",
            MSG_TYPE_HEARTBEAT_OPEN,
            TurntableStartVo(turntableUrl)
        )
    }

    fun newEmojiMsg(
        isLiveAdmin: Boolean? = false, isAnchor: Boolean = false, emoji: MicEmoji,
        count: Int? = null
    ): LiveMsgVo {
        // A null payload comes from type 2 with no result icons or from an unknown emojiType. It
        // skips the fill and yields a message with null data.
        val data = buildEmojiData(emoji, count)
        return LiveMsgVo(
            code = MSG_TYPE_LIVE_EMOJI,
            data = data?.run { fillFromCurrentUser(this, isLiveAdmin, isAnchor) } as LiveEmojiVo?
        )
    }

    /**
     * Type 1 sends the fixed icon. Type 2 picks one resultIcon uniformly, and because nextInt
     * excludes its upper bound, 3 icons give an index from 0 to 2. Type 3 draws an integer from
     * startNumber to endNumber inclusive and sends it as text with numberResultIcon. For example,
     * 1..6 yields 1 through 6.
     */
    private fun buildEmojiData(emoji: MicEmoji, count: Int? = null): Data? {
        var data: Data? = null
        when (emoji.emojiType) {
            1 -> {
                data = LiveEmojiVo(
                    emoji.emojiType,
                    emoji.icon,
                    emoji.url,
                    count = count
                )
            }

            2 -> {
                val originalList = emoji.resultIcon
                val size = originalList?.size ?: 0
                if (size > 0) {
                    val random = Random.nextInt(0, size)
                    data = LiveEmojiVo(
                        emoji.emojiType,
                        originalList?.get(random),
                        emoji.url,
                        count = count
                    )
                }
            }

            3 -> {
                // Missing bounds count as 0, so both missing always yields 0. If endNumber is
                // below startNumber the range is empty, and random() throws NoSuchElementException
                // to the caller of newEmojiMsg.
                val result =
                    ((emoji.startNumber ?: 0)..(emoji.endNumber ?: 0)).random()
                data = LiveEmojiVo(
                    emoji.emojiType,
                    emoji.numberResultIcon,
                    emoji.url,
                    result.toString(),
                    count
                )
            }
        }
        return data
    }

    /**
     * The like payload is built as given, with no sender fill.
     */
    fun newLikeMsg(count: Int, name: String? = null, icon: String? = null): LiveMsgVo {
        return LiveMsgVo(code = MSG_TYPE_LIVE_LIKE, data = LiveLikeVo(count, name, icon))
    }

    /**
     * Pause, close, red packet and live-state messages always count. Gift and voice gift count
     * only when the present's presentType is 2 or 7. Text counts only when the custom-message
     * switch is on and IMAuditContent is null. Every other code, and a null vo, gives false.
     */
    fun isAuditMsg(vo: LiveMsgVo?): Boolean {
        when (vo?.code) {
            MSG_TYPE_PAUSE,
            MSG_TYPE_CLOSE,
            MSG_TYPE_RED_PACKET,
            MSG_TYPE_LIVE_STAT -> {
                return true
            }

            MSG_TYPE_GIFT, MSG_TYPE_VOICE_GIFT -> {
                // The payload is read through LiveMsgVo.getData and cast. A missing payload or
                // present makes both comparisons false.
                val present = (vo.run {
                    LiveMsgVo.getData<LiveMsgGiftVo>(this.data)
                } as LiveMsgGiftVo?)?.present
                return present?.presentType == 2 || present?.presentType == 7
            }

            MSG_TYPE_TEXT -> {
                if (AppConfigVo.getLocalAppConfig()?.liveRoomCustomMsgSwitch == true) {
                    return vo.IMAuditContent == null
                }
            }
        }
        return false
    }

    /**
     * Covers pause, close and red packet, which is the always-true set of isAuditMsg without live
     * state.
     */
    fun isControlMsg(vo: LiveMsgVo?): Boolean {
        return when (vo?.code) {
            MSG_TYPE_PAUSE, MSG_TYPE_CLOSE, MSG_TYPE_RED_PACKET -> {
                true
            }

            else -> false
        }
    }

    /**
     * Chooses, by code, the class that data is parsed into, then wraps the result with msg and
     * code. Codes not listed fall back to plain Data. PK end carries no payload. A JSONException
     * from the heartbeat branch is thrown to the caller.
     */
    @Throws(JSONException::class)
    fun buildMsg(
        code: Int,
        data: String,
        msg: String? = null,
        filter: Boolean? = true
    ): LiveMsgVo? {
        val liveMsgVo: Any?
        when {
            // Both red packet rain codes share the LiveRoomRedPacketVo shape with the ordinary red
            // packet code below.
            code == MSG_TYPE_RAINING_RED_PACKET_COUNT_DOWN || code == MSG_TYPE_RAINING_RED_PACKET -> {
                liveMsgVo = GsonUtils.fromJson(
                    data,
                    LiveRoomRedPacketVo::class.java
                )
            }

            code == MSG_TYPE_RED_PACKET -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveRoomRedPacketVo::class.java)
            }

            code == MSG_TYPE_LIVE_LIKE -> {
                // Only likes are parsed through JsonUtils. Every other typed payload here goes
                // through GsonUtils.
                liveMsgVo = JsonUtils.fromJson(data, LiveLikeVo::class.java)
            }

            code == MSG_TYPE_LIVE_KICK_OUT -> {
                liveMsgVo = GsonUtils.fromJson(data, KickOutRoomVo::class.java)
            }

            code == MSG_TYPE_JOIN -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveMsgJoin::class.java)
            }

            code == MSG_TYPE_LIVE_WRAN -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveWarnVo::class.java)
            }

            code == MSG_TYPE_LIVE_SETTING -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveAdminVo::class.java)
            }

            code == MSG_TYPE_LIVE_STAT -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveInfoVo::class.java)
            }

            code == MSG_TYPE_LIVE_CALL -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveCallVo::class.java)
            }

            code == MSG_TYPE_PK_STAT || code == MSG_TYPE_PK_UPDATE -> {
                liveMsgVo = GsonUtils.fromJson(data, PkInfoVo::class.java)
            }

            code == MSG_TYPE_PK_END -> {
                liveMsgVo = null
            }

            code == MSG_TYPE_GIFT || code == MSG_TYPE_VOICE_GIFT -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveMsgGiftVo::class.java)
            }

            code == MSG_TYPE_UPDATE_LIVE -> {
                liveMsgVo = GsonUtils.fromJson(data, UpdateLiveInfoVo::class.java)
            }

            code == MSG_TYPE_LIVE_EMOJI -> {
                liveMsgVo = GsonUtils.fromJson(data, LiveEmojiVo::class.java)
            }

            code == MSG_TYPE_HEARTBEAT_OPEN -> {
                liveMsgVo = GsonUtils.fromJson(data, TurntableStartVo::class.java)
            }

            code == MSG_TYPE_HEARTBEAT -> {
                liveMsgVo = null
                // The heartbeat payload is not kept in the message. Instead its nested data field,
                // as a string or null, is posted on the turntable_data channel. For that to work,
                // data here must itself be a JSON object.
                LiveDataBus.getDefault().with<String?>("turntable_data").postValue(JSONObject(data).opt("data")?.toString())
            }

            code == MSG_TYPE_TEXT -> {
                // Filtered text messages are dropped entirely
                if (AppConfigVo.getLocalAppConfig()?.liveRoomCustomMsgSwitch == true && filter == true) {
                    return null
                } else {
                    // The text is parsed as Data when the switch is off or filter is false or
                    // null. parseCustomMsg defaults filter to true.
                    liveMsgVo = GsonUtils.fromJson(data, Data::class.java)
                }
            }

            // A follow's data is the follower's name (newFollowMsg), which its line reads as a String.
            code == MSG_TYPE_GZ -> {
                liveMsgVo = data
            }

            else -> {
                liveMsgVo = GsonUtils.fromJson(data, Data::class.java)
            }
        }
        // The envelope's msg becomes the message text, and it may be null when called directly
        // with no msg.
        return LiveMsgVo(msg, code, liveMsgVo)
    }

    /**
     * After clear, builders behave as they did before setLiveNecessary: no special number and no
     * decorations.
     */
    fun clear() {
        liveNecessary = null
    }
}
