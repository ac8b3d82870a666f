/*
 * Turns IM SDK messages into view models that carry a view type, display text, send status, read
 * and black flags and a local media path for the chat list. The companion's fromMessages filters a
 * batch through fromTimMessage, ImChatManager.checkMessage and isVisibleCustom, and adds a local
 * tip after each black-flagged message. fromTimMessage branches on the element type, and
 * isSignaling handles call messages among custom ones. Image and sound downloads finish later and
 * set localPath through callbacks. The black flag is written to localCustomData as JSON by
 * saveBlackFlag and read back by fromTimMessage. As a data class, equality and hashCode use only
 * text, targetUserId and v2TimMessage, not the body fields.
 */
package app.message

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.chat.ui.ApiResult
import app.log.Logger
import com.android.lib.utils.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.hoho.yy.im.R
import com.hoho.yy.im.chat.ChatDataProvider
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.chat.model.ImVideoMsgVo
import com.hoho.yy.im.util.AppUtil2
import com.hoho.yy.im.util.DurationFormatter
import com.hoho.yy.im.util.ImFilePaths
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.im.util.JsonUtils
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.charset.Charset
import java.util.UUID

/**
 * 对im sdk的 V2TIMMessage 包装
 */
data class MessageVo(
        var text: String? = null,
        var targetUserId: String? = null,
        var v2TimMessage: V2TIMMessage? = null
) {
    /** The call screen's own message kind (10001 comment, 10002 balance), read back after sending. */
    var customType: Int = 0

    /**
     * Holds the view-type and status codes plus the conversion helpers. Instances themselves hold
     * no shared state.
     */
    companion object {
        const val VIEW_TEXT = 0
        const val VIEW_IMAGE = 32
        const val VIEW_SOUND = 48
        const val VIEW_VIDEO = 64
        const val VIEW_SIGNALING = 80
        const val VIEW_LOCATION = 96
        const val VIEW_FACE = 112
        const val VIEW_CUSTOM = 128
        /**
         * The derived codes work out as follows: VIEW_GROUP_TIP is 128 + 24 = 152 and
         * VIEW_GROUP_JOIN is 153. VIEW_SYSTEM is 128 shl 1 = 256, and the chain below runs through
         * 257 to 264 for VIEW_CUSTOM_TIPS.
         */
        const val VIEW_GROUP_TIP = MessageVo.VIEW_CUSTOM + 24
        const val VIEW_GROUP_JOIN= MessageVo.VIEW_GROUP_TIP + 1
        const val VIEW_SYSTEM = VIEW_CUSTOM shl 1
        const val VIEW_RECALL = VIEW_SYSTEM + 1
        const val VIEW_TIPS = VIEW_RECALL + 1
        const val VIEW_GROUP_MEMBER = VIEW_TIPS + 1
        const val VIEW_TIME = VIEW_GROUP_MEMBER + 1
        const val VIEW_NOTICE = VIEW_TIME + 1
        const val VIEW_REMINDER = VIEW_NOTICE + 1
        const val VIEW_ERROR = VIEW_REMINDER + 1
        const val VIEW_CUSTOM_TIPS = VIEW_ERROR + 1
        /**
         * This is an alias, so VIEW_CUSTOM_TIP and VIEW_CUSTOM_TIPS are both 264 and cannot be
         * told apart.
         */
        const val VIEW_CUSTOM_TIP = VIEW_CUSTOM_TIPS
        const val VIEW_UNKNOWN = 273
        const val VIEW_EMPTY = 274
        const val VIEW_FAILED = 275
        const val VIEW_DEFAULT = VIEW_CUSTOM//默认

        /**
         * Send and read states for the status field. fromTimMessage sets only SENDING, SUCCESS and
         * FAILED from the SDK, and only for the user's own messages.
         */
        const val STATUS_NONE = 0
        const val STATUS_SENDING = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAILED = 3
        const val STATUS_RECEIVED = 4
        const val STATUS_READ = 5
        const val STATUS_REVOKED = 6

        /**
         * A null input returns null, while an empty list returns an empty list. Order is kept, and
         * a dropped message leaves no gap.
         */
        fun fromMessages(messages: List<V2TIMMessage>?): MutableList<MessageVo>? {
            if (messages == null) return null;
            // Anchor mode is read once per batch from the default MMKV store and decides which
            // userType values isVisibleCustom accepts.
            val isAnchor = MMKV.defaultMMKV().getBoolean("Anchor_Mode", false)
            val result = ArrayList<MessageVo>()
            for (message in messages) {
                val messageVo = fromTimMessage(message)
                // Messages are skipped when fromTimMessage returns null (deleted, empty,
                // typing-status or filtered types) or when checkMessage returns true.
                if (messageVo != null && !ImChatManager.getInstance().checkMessage(message, false)) {
                    var isNotCustom = isVisibleCustom(messageVo.v2TimMessage, isAnchor)
                    Logger.debug("--->$isNotCustom", "isNotCustom")
                    if (isNotCustom) {
                        result.add(messageVo)
                        // 黑名单消息后面追加一条提示消息
                        if (messageVo.black) {
                            // The tip is built locally with no SDK message behind it. It is forced
                            // to not-black so it never triggers a second tip, and it is marked
                            // failed.
                            val tipMessage = MessageVoUtil.buildLocalTipMessage(VIEW_CUSTOM_TIPS, false)
                            tipMessage.black = false
                            tipMessage.status = STATUS_FAILED
                            result.add(tipMessage)
                        }
                    }
                }
            }
            return result

        }
        /**
         * Reads localCustomData as a string-keyed map. Empty input, a null Gson instance or an
         * IllegalStateException all yield an empty map. Other exceptions from Gson reach the
         * caller.
         */
        fun parseLocalCustomData(targetJson: String?): HashMap<String, Any> {
            if (TextUtils.isEmpty(targetJson)) return HashMap<String, Any>()
            try {
                JsonUtils.gson()?.let {
                    return it.fromJson(
                            targetJson, object : TypeToken<HashMap<String, Any>>() {}.type
                    )
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return HashMap<String, Any>()
        }
        /**
         * Messages without custom data are always shown, and so are custom messages whose bytes
         * fail to parse. A parsed message is hidden when its type is not a custom type, or when
         * its userType is outside the allowed pair. In anchor mode that pair is {0, 5}, otherwise
         * {0, 1}. For example, userType 5 outside anchor mode hides the message.
         */
        fun isVisibleCustom(v2TimMessage: V2TIMMessage?, isAnchor: Boolean):Boolean {
           //判断是否显示自定义消息
            val data = v2TimMessage?.customElem?.data
            return if (data == null) true else {
                var customMessage: ImCustomerVo<Body>? = ImCustomerVo.fromJsonBytes(data)
                if (customMessage != null && (!ImCustomerVo.isCustomType(customMessage.type) ||
                                if (isAnchor) (customMessage.userType != 5 && customMessage.userType != 0)
                                else (customMessage.userType != 1 && customMessage.userType != 0))) {
                    return false
                }
                return true
            }
        }
        //如果自定义消息提示是正在输入,则过滤掉
        //"EIMAMSG_InputStatus_Ing"
        private fun isInputStatus(chatString: String?): Boolean {
            // Returns true only for status 14 together with that exact text. Any parse failure is
            // logged and counts as not typing, so the message goes on to normal handling.
            return try {
                val body = JsonUtils.gson()?.fromJson(chatString, InputStatus::class.java)
                body != null && body.status == 14 && TextUtils.equals(body.text, "EIMAMSG_InputStatus_Ing")
            } catch (e: Exception) {
                Logger.error("parse json error")
                false
            }
        }
        /**
         * Creates only the last directory level with mkdir, not missing parents. It returns the
         * File handle without creating the file.
         */
        private fun ensureFile(dir: String, fileName: String): File {
            val file = File(dir)
            if (!file.exists()) {
                file.mkdir()
            }
            return File(file, fileName)
        }
        /**
         * Replaces the whole localCustomData with a one-key JSON object, so any other keys stored
         * there are dropped. fromTimMessage reads the key back through parseLocalCustomData.
         */
        fun saveBlackFlag(msg:MessageVo){
            var extra = HashMap<String, Any>()
            extra.put("isBlack",msg.black)
            msg.v2TimMessage?.localCustomData = JsonUtils.toJson(extra)
        }
        /**
         * Returns null for a null message, a message marked deleted or one with no element.
         * Callers treat null as "do not show". notTip only changes the text of signaling messages,
         * and chatDataProvider is told only when an image download finishes.
         */
        fun fromTimMessage(v2TimMessage: V2TIMMessage?,notTip:Boolean = false,chatDataProvider: ChatDataProvider? = null): MessageVo? {
            if (v2TimMessage == null || v2TimMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED || v2TimMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
                return null
            }

            val messageVo = MessageVo(null, null, v2TimMessage)
            messageVo.msgId = v2TimMessage.msgID
            messageVo.peerRead = v2TimMessage.isPeerRead
            messageVo.read = v2TimMessage.isRead
            messageVo.sender = v2TimMessage.sender
            messageVo.timestamp = v2TimMessage.timestamp
            // The sender is compared with the logged-in user to decide self, which later picks
            // media paths, revoke text and whether status is mapped.
            messageVo.self = TextUtils.equals(v2TimMessage.sender, V2TIMManager.getInstance().loginUser ?: "")
            Logger.debug("MessageVo:${v2TimMessage.cloudCustomData}","MessageVo")
            // A missing key, or a value that is not a Boolean, falls back to false.
            val isBlack = parseLocalCustomData(v2TimMessage.localCustomData).get("isBlack") as? Boolean ?: false
            messageVo.black =isBlack
            when (v2TimMessage.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val elem = v2TimMessage.textElem
                    messageVo.viewType = VIEW_TEXT
                    messageVo.displayText = elem.text

                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {

                    val image_ele = v2TimMessage.imageElem
                    val localPath = image_ele.path
                    // The user's own image with an existing local file is shown from that path.
                    // Its size is taken only when the helper returns exactly two positive values,
                    // otherwise width and height stay 0.
                    if (messageVo.self && !TextUtils.isEmpty(localPath) && File(localPath).exists()) {
                        messageVo.localPath = localPath
                        val pathImageSize = ImImageUtil.getPathImageSize(localPath)
                        if (pathImageSize.size == 2 && pathImageSize[0] > 0 && pathImageSize[1] > 0) {
                            messageVo.width = pathImageSize[0]
                            messageVo.height = pathImageSize[1]
                        }
                    } else {
                        // Every entry of imageList is visited, and width, height and an existing
                        // path are overwritten each time, so the last entry wins. Missing files
                        // are downloaded by uuid. Each finished download sets localPath and read
                        // and pushes the update to chatDataProvider, so the final path depends on
                        // which download finishes last.
                        for (image in image_ele.imageList) {
                            val fileName = ImFilePaths.imageDir() + image.uuid
                            messageVo.width = image.width
                            messageVo.height = image.height
                            val fileImage = File(fileName)
                            if (fileImage.exists()) {
                                messageVo.localPath = fileName
                            } else {
                                image.downloadImage(fileName, object : V2TIMDownloadCallback {
                                    override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) {
                                        Logger.info("${progress?.currentSize}:${progress?.totalSize}", "V2TIM_ELEM_TYPE_IMAGE")
                                    }

                                    override fun onSuccess() {
                                        messageVo.localPath = fileName
                                        messageVo.read = true
                                        chatDataProvider?.updateMessage(messageVo)
                                    }

                                    override fun onError(code: Int, desc: String?) {
                                        Logger.error("Image Message getSoundToFile: $code")
                                    }
                                })
                            }
                        }
                    }
                    messageVo.viewType = VIEW_IMAGE
                    messageVo.displayText = ResourceUtils.getString(R.string.message_type_image)
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    // Own sound messages use the SDK path as is. Others are cached under the sound
                    // directory by uuid and downloaded when absent. That callback sets localPath
                    // without notifying any provider.
                    val voice_ele = v2TimMessage.soundElem
                    if (messageVo.self) {
                        messageVo.localPath = voice_ele.path
                    } else {
                        val downloadPath = ImFilePaths.soundDir() + voice_ele.uuid
                        val fileSound = File(downloadPath)
                        if (!fileSound.exists()) {
                            voice_ele.downloadSound(downloadPath, object : V2TIMDownloadCallback {
                                override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) {}
                                override fun onSuccess() {
                                    messageVo.localPath = downloadPath
                                }

                                override fun onError(code: Int, desc: String?) {
                                    Logger.error("Sound Message getSoundToFile: $code")

                                }
                            })
                        } else messageVo.localPath = downloadPath
                    }
                    messageVo.viewType = VIEW_SOUND
                    messageVo.displayText = ResourceUtils.getString(R.string.message_type_sound)
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val customData = v2TimMessage.customElem.data
                    // The custom payload is decoded as UTF-8 before all the JSON checks below.
                    val customStr = String(customData, Charset.forName("utf-8"))
                    Logger.error("timMessage2MessageVo 自定义消息:>>> $customStr")
                    // Typing-status messages become null, which fromMessages drops.
                    if (isInputStatus(customStr)) {
                        return null//返回null,上层判断了过滤掉
                    }
                    // A non-empty groupID means a group custom message. Its text is the wrapper's
                    // message or a placeholder, and only a success code changes viewType. The
                    // early return skips the revoke and status handling at the end.
                    if (!TextUtils.isEmpty(v2TimMessage.groupID)) {    //群提示信息
                        var body: ApiResult<Body>? = ImCustomerVo.fromJsonWrapper(customStr)

                        messageVo.displayText = if (TextUtils.isEmpty(body?.message)) "[自定义消息]" else {body?.message}

                        if (body != null && body.code == ApiResult.successCode) {
                            messageVo.viewType = VIEW_GROUP_JOIN
                            messageVo.status = VIEW_CUSTOM_TIPS
                        }
                        return messageVo

                    } else if (isSignaling(v2TimMessage, messageVo,notTip)) {
                        return messageVo

                    } else {
                        messageVo.viewType = VIEW_CUSTOM
                        var imCustomerVo: ImCustomerVo<Body>? = ImCustomerVo.fromJson(customStr)
                        // Custom type 15 is dropped from the list, like typing status.
                        if (imCustomerVo?.type == 15) {
                            return null
                        }
                        if (imCustomerVo?.body != null) {
                            when {
                                // The first matching branch wins, so an own message with optType
                                // -100 shows selfMsg whatever its type. Type 19 is blanked only
                                // when AppUtil2.isNotAnchorApp() returns false. Any other type
                                // uses body.msg.
                                imCustomerVo.body.optType == -100 && v2TimMessage.isSelf -> messageVo.displayText = imCustomerVo.body.selfMsg

                                imCustomerVo.type == 7 -> messageVo.displayText = ResourceUtils.getString(R.string.text_gift_)

                                imCustomerVo.type == 19 && !AppUtil2.isNotAnchorApp() -> messageVo.displayText = ""

                                imCustomerVo.type == 22 -> messageVo.displayText = ResourceUtils.getString(R.string.top_up_text)

                                imCustomerVo.type == 16 -> messageVo.displayText = ResourceUtils.getString(R.string.imchat3_my_title_10)

                                imCustomerVo.type == 24 -> messageVo.displayText = imCustomerVo.body?.extra

                                else -> messageVo.displayText = imCustomerVo.body.msg
                            }
                        } else {
                            messageVo.displayText = "[自定义消息]"
                        }

                    }
                }

                // A face with index below 1 or without data is dropped. Valid faces get a fixed
                // placeholder text.
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    val faceMsg = v2TimMessage.faceElem
                    if (faceMsg.index < 1 || faceMsg.data == null) {
                        Logger.error("faceEle data is null or index<1")
                        return null
                    }
                    messageVo.viewType = VIEW_FACE
                    messageVo.displayText = "[自定义表情]"
                }
                // Only group tips of type 2 are kept, shown as a join entry. All other tips, and a
                // null tips element, return null.
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                    val tipsElem = v2TimMessage.groupTipsElem
                    val tipsElemOk = tipsElem != null
                    // 群提示类型 2
                    val isInviteTip = tipsElem?.type == 2
                    if (tipsElemOk && isInviteTip) {
                        messageVo.viewType = VIEW_GROUP_JOIN
                        messageVo.status = VIEW_GROUP_MEMBER
                        messageVo.displayText = "加入公会"
                        return messageVo
                    }

                    return null
                }

            }
            // Text, face, image, sound and non-group custom messages reach this point. A locally
            // revoked message gets VIEW_FAILED (275) as both status and view type, with text
            // chosen by self.
            if (v2TimMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                messageVo.status = VIEW_FAILED
                messageVo.viewType = VIEW_FAILED
                if (messageVo.self) {
                    messageVo.displayText = ResourceUtils.getString(R.string.message_revoked_by_self)
                } else {
                    messageVo.displayText = ResourceUtils.getString(R.string.message_revoked_by_other)
                }
            } else {
                // Incoming messages keep status STATUS_NONE, because only the user's own sends are
                // mapped.
                if (!messageVo.self) {
                    return messageVo
                }
                // SDK statuses other than these three leave status unchanged.
                when (v2TimMessage.status) {
                    V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> messageVo.status = STATUS_SENDING
                    V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> messageVo.status = STATUS_SUCCESS
                    V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> messageVo.status = STATUS_FAILED
                }
            }

            return messageVo
        }
        /**
         * Returns true, after filling viewType, status and text, when the SDK reports signaling
         * info. When the payload also decodes, the text follows actionType 1, 2, 4 or 5, or the
         * notTip text replaces all of them. Any other action type leaves displayText null.
         * Returning false sends the message on to plain custom handling.
         */
        private fun isSignaling(v2TimMessage: V2TIMMessage, messageVo: MessageVo,notTip:Boolean): Boolean {

            val signalingInfo = V2TIMManager.getSignalingManager().getSignalingInfo(v2TimMessage)
            val m2SignalingInfo = ImVideoMsgVo.fromData(signalingInfo?.data)

            if (signalingInfo != null && m2SignalingInfo != null) {
                messageVo.viewType = VIEW_SIGNALING
                //信令消息
                messageVo.status = STATUS_SUCCESS

                if (notTip){
                    messageVo.displayText = ResourceUtils.getString(R.string.new_audience_version_chat_text)
                    return true
                }
                when (signalingInfo.actionType) {
                    1 -> {
                        // Action 1 formats the payload's callDuration into the timeout string.
                        val second = DurationFormatter.format(m2SignalingInfo.callDuration)
                        messageVo.displayText = ResourceUtils.getFormattedString(R.string.profile_connect_time_out, second)
                    }
                    2 -> {
                        messageVo.displayText = ResourceUtils.getString(R.string.string_video_connect_cancel)
                    }
                        4 -> {
                        messageVo.displayText = ResourceUtils.getString(R.string.string_video_connect_cancel_send)
                        }
                    5 -> {
                        messageVo.displayText = ResourceUtils.getString(R.string.call_end)
                    }
                }

                Log.d("signalingInfo", signalingInfo.actionType.toString())
                return true
            }
            // When the payload cannot be decoded, only action 5 is still shown, as call end. Other
            // undecodable signaling falls back to custom handling.
            if (signalingInfo != null && signalingInfo.actionType == 5) {
                messageVo.viewType = VIEW_SIGNALING
                //信令消息
                messageVo.status = STATUS_SUCCESS
                messageVo.displayText = ResourceUtils.getString(R.string.call_end)
                return true
            }
            return false
        }
    }


    //region == basic ==

    var msgId: String? = UUID.randomUUID().toString()

    /**
     * Defaults to the logged-in user when the object is built, and fromTimMessage overwrites it
     * with the SDK sender.
     */
    var sender = V2TIMManager.getInstance().loginUser ?: ""

    /**
     * Stored in seconds, matching the SDK timestamp that fromTimMessage copies in. isRecent
     * multiplies it by 1000.
     */
    var timestamp = System.currentTimeMillis() / 1000

    /**
     * Starts at 0, which equals VIEW_TEXT, until a converter assigns a type.
     */
    var viewType = 0

    var status = STATUS_NONE

    var remark: String? = ""

    var self = false

    var pinned = false

    // 对方是否已读。
    var peerRead = false

    // 自己是否已读。
    var read = false

    //是否是黑名单
    var black = false


    //被编辑过
    var edited = false

    //endregion

    //region == Render参数化 ==

    //图片或者视频
    var width = 0
    /**
     * Both width and height stay 0 when the size is unknown.
     */
    var height = 0

    //语音或者图片本地
    var localPath: String? = null


    /**
     * fromTimMessage never sets uri.
     */
    var uri: Uri? = null

    /**
     * fromTimMessage never sets elem.
     */
    var elem: V2TIMElem? = null

    /**
     * Null for signaling actions with no mapped text, and for custom bodies whose chosen field is
     * null.
     */
    var displayText: String? = null

    /** Name shown for the sender in place of its profile name, when set. */
    var extra: String? = null


    /**
     * Separate from v2TimMessage, and fromTimMessage does not fill it, so rawMessage is null for
     * converted messages.
     */
    var timMessage: V2TIMMessage? = null

    /**
     * These alias properties share the backing fields above. The JvmName annotations give Java
     * callers distinct accessor names, so they do not clash with the plain fields' accessors.
     */
    @get:JvmName("getIsSelfAlias496") @set:JvmName("setIsSelfAlias496")
    var isSelf: Boolean get() = self; set(value) { self = value }
    @get:JvmName("getIsBlackAlias497") @set:JvmName("setIsBlackAlias497")
    var isBlack: Boolean get() = black; set(value) { black = value }
    @get:JvmName("getIsReadAlias498") @set:JvmName("setIsReadAlias498")
    var isRead: Boolean get() = read; set(value) { read = value }
    @get:JvmName("getIsPinnedAlias499") @set:JvmName("setIsPinnedAlias499")
    var isPinned: Boolean get() = pinned; set(value) { pinned = value }
    @get:JvmName("getIsPeerReadAlias500") @set:JvmName("setIsPeerReadAlias500")
    var isPeerRead: Boolean get() = peerRead; set(value) { peerRead = value }
    /**
     * Returns timMessage, not v2TimMessage.
     */
    val rawMessage: V2TIMMessage? get() = timMessage
    /** The message's view type, read where a send decides how to treat the input panel (32: image). */
    val tag: Int get() = viewType

    //endregion

    //消息时间是否在两分钟以内
    fun isRecent(): Boolean {
        // The timestamp is converted to milliseconds before the comparison. For example, a
        // timestamp of 1000 s checked at 1,100,000 ms gives a difference of 100,000 ms, which is
        // under 120,000, so the result is true. A future timestamp gives a negative difference and
        // also counts as recent.
        return System.currentTimeMillis() - timestamp * 1000 < 120 * 1000
    }


}
