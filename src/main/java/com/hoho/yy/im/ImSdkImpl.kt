/*
 * Wraps the V2TIM IM SDK and the TRTC calling manager in a process-wide singleton that lives
 * entirely on the companion object. The order of use is init, then a login path (loginIm, login,
 * register, loginImUser or autoLogin), then the message, group and signalling wrappers, then
 * logout or destroy. A successful login also logs TrtcManager2 in with the same credentials and
 * registers the SDK message, group and signalling listeners. Those listeners fan each event out to
 * every ImEventListener in the shared listeners list. Kick-offline, UserSig expiry, logout and
 * destroy detach the SDK-side listeners again, and most other public functions adapt one SDK
 * callback object to Kotlin lambdas.
 */
package com.hoho.yy.im

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.core.util.Pools
import app.chat.ImSdkConfig
import app.log.Logger as AppLog
import app.log.Logger
import app.utils.AppUtils
import com.android.lib.utils.ThreadUtils
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.conversation.ConversationManager
import com.hoho.yy.im.friendship.FriendShipManager
import com.hoho.yy.im.util.ImChatHelper
import com.hoho.yy.im.util.ImFileUtil
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloudDef
import trtc.TrtcEventListener
import trtc.TrtcManager2
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds no instance state; all fields and functions are on the companion, so every caller shares
 * one SDK session.
 */
class ImSdkImpl {
    companion object {
        /**
         * Im sdk的配置项
         */
        /** For callers written as ImSdkImpl.instance.x (the members live on this companion). */
        val instance get() = this

        /**
         * Set by init. Read through getImConfig, which falls back to ImSdkConfig.getInstance()
         * while this is still null.
         */
        private var imConfig: ImSdkConfig? = null
        /**
         * The config object that is handed to initSDK; it is either the caller's own or one
         * created in initIM.
         */
        private var sdkConfig: V2TIMSDKConfig? = null
        /**
         * Null before init and again after destroy. getContext and isSdkReady both read only this
         * field.
         */
        private var appContext: Context? = null
        private val logTag = "ImSdkImpl------->"
        /**
         * Kept so the TRTC login after a successful IM login uses the same app id that init
         * received; it stays 0 until init runs.
         */
        private var sdkAppId = 0
        /**
         * Fetched again on every successful IM login, and the calling delegate is attached to it
         * at that point.
         */
        private var trtcCalling: TrtcManager2? = null
        /**
         * Holds at most 10 JsonParser instances. obtainGson takes one or builds a new one, and the
         * C2C custom-message handler releases it after dispatch. The synchronized pool lets SDK
         * callback threads share it.
         */
        var gsonCache = Pools.SynchronizedPool<com.google.gson.JsonParser>(10)
        /**
         * Copy-on-write, so every dispatch loop iterates a snapshot: a listener that adds or
         * removes listeners inside its own callback cannot break the loop that is running.
         */
        private val listeners = CopyOnWriteArrayList<ImEventListener>()


        /**
         * iM sdk 初始化操作
         *
         * @param context       上下文
         * @param sdkAppId      你的项目id
         * @param imConfig      Im sdk的配置项
         */
        fun init(context: Context, sdkAppId: Int, imConfig: ImSdkConfig) {
            // The context and ids are stored before the SDK starts, because the SDK listener and
            // the later TRTC login read them.
            appContext = context
            this.imConfig = imConfig
            this.sdkAppId = sdkAppId
            val appCacheDir = imConfig.appCacheDir
            // Picks the cache directory by these rules: an empty path, a path that is a file, an
            // existing directory that cannot be written, or a missing directory that mkdirs cannot
            // create all fall back to context.filesDir.path. Any other path is kept as given, and
            // the choice is written back into imConfig.
            if (TextUtils.isEmpty(appCacheDir)) {
                Logger.error("appCacheDir is empty, use default dir", logTag)
                imConfig.appCacheDir = context.filesDir.path
            } else {
                val dir = File(appCacheDir)
                if (dir.exists()) {
                    if (dir.isFile) {
                        Logger.error("appCacheDir is a file, use default dir", logTag)
                        imConfig.appCacheDir = context.filesDir.path
                    } else if (!dir.canWrite()) {
                        Logger.error("appCacheDir can not write, use default dir", logTag)
                        imConfig.appCacheDir = context.filesDir.path
                    }
                } else {
                    // mkdirs also creates missing parent directories; it returns false when the
                    // directory could not be made.
                    val isMakeDir = dir.mkdirs()
                    if (!isMakeDir) {
                        Logger.error("appCacheDir is invalid, use default dir", logTag)
                        imConfig.appCacheDir = context.filesDir.path
                    }
                }
            }
            // The SDK starts only after appCacheDir is settled, and the chat and file helpers are
            // set up after the SDK.
            initIM(context, sdkAppId, imConfig)
            ImChatHelper.init()
            ImFileUtil.init()
        }

        /**
         * @param context  上下文
         * @param sdkAppId 你的项目id
         * @param imConfig Im sdk的配置项
         */
        private fun initIM(context: Context, sdkAppId: Int, imConfig: ImSdkConfig) {
            // The caller's V2TIMSDKConfig is reused when imConfig has one. Otherwise a new one is
            // created and stored back into imConfig, so later reads from imConfig see the same
            // object.
            sdkConfig = imConfig.sdkConfig
            if (sdkConfig == null) {
                sdkConfig = V2TIMSDKConfig()
                imConfig.setSdkConfig(sdkConfig)
            }
            // The log level is always taken from imConfig, even when the caller supplied its own
            // sdkConfig.
            sdkConfig?.logLevel = imConfig.logLevel
            // The listener passed here only reports connection and account state; message and
            // group events are registered separately in addListeners after login.
            V2TIMManager.getInstance().initSDK(
                context,
                sdkAppId,
                sdkConfig,
                object : V2TIMSDKListener() {

                    override fun onConnecting() {
                        Logger.info("onConnecting ...", logTag)
                    }

                    override fun onConnectSuccess() {
                        Logger.info("onConnectSuccess ", logTag)
                        for (l in listeners) {
                            l.onConnected()
                        }
                    }

                    // A failed connection is reported to listeners through onDisconnected, with
                    // the SDK's code and text passed through unchanged.
                    override fun onConnectFailed(code: Int, error: String?) {
                        Logger.info("onConnectFailed " + code + " , " + error, logTag)
                        for (l in listeners) {
                            l.onDisconnected(code, error)
                        }
                    }

                    // Listeners are told first and the SDK-side listeners are removed afterwards.
                    // The ImEventListener registrations themselves stay in the listeners list.
                    override fun onKickedOffline() {// 账号异地登录，你被踢下
                        Logger.info("onKickedOffline ", logTag)
                        for (l in listeners) {
                            l.onForceOffline()
                        }
                        removeListeners()
                    }

                    // Handled like a kick: listeners are notified, then removeListeners detaches
                    // the message, signalling and TRTC listeners.
                    override fun onUserSigExpired() {// 你的usersig过期了
                        Log.d(logTag, "log>>>>>>onUserSigExpired:过期了------>")
                        Logger.info("onUserSigExpired ", logTag)
                        for (l in listeners) {
                            l.onUserSigExpired()
                        }
                        removeListeners()
                    }

                    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {// 更新了你的信息
                        Logger.info("onSelfInfoUpdated ：$info", logTag)
                    }
                })
        }

        /**
         * Delegates straight to onImLogin. login and register also end up here, and loginImUser
         * calls onImLogin directly.
         */
        fun loginIm(
            userId: String,
            userSig: String,
            onSuccess: () -> Unit,
            onFail: (Int, String?) -> Unit
        ) {
            onImLogin(userId, userSig, onSuccess, onFail)
        }

        /**
         * Calls the SDK login. On success it logs TRTC in with the same userId and userSig, then
         * on the UI thread sends onLogin(200) to every listener, registers the SDK listeners, asks
         * for the user's own profile and finally calls onSuccess. On error only onFail runs,
         * posted to the UI thread; ImEventListeners are not told.
         */
        fun onImLogin(
            userId: String,
            userSig: String,
            onSuccess: () -> Unit,
            onFail: (Int, String?) -> Unit
        ) {
            V2TIMManager.getInstance().login(
                userId,
                userSig,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        // A TRTC delegate is added on each successful login. removeListeners is
                        // what takes it off again.
                        trtcCalling = TrtcManager2.getInstance(AppUtils.getAppContext())
                        trtcCalling?.addDelegate(mTRTCCallingDelegate)
                        trtcCalling?.login(sdkAppId, userId, userSig, null)
                        // Everything after this point runs on the main thread. Listeners see
                        // onLogin before the SDK listeners are registered and before the caller's
                        // onSuccess runs.
                        ThreadUtils.runOnUiThread {
                            for (l in listeners) {
                                l.onLogin(200)
                            }
                            addListeners()
                            // Fetches profile data for the logged-in user's id only.
                            FriendShipManager.getInstance().getUsersInfo(listOf(userId))
                            onSuccess()
                        }
                    }

                    override fun onError(code: Int, error: String?) {
                        Logger.error("login onError " + code + " , " + error, logTag)
                        ThreadUtils.runOnUiThread { onFail(code, error) }
                    }
                }
            )
        }

        /**
         * Runs after every successful login. removeListeners undoes the simple-message,
         * advanced-message and signalling listeners; it does not undo setGroupListener.
         */
        private fun addListeners() {
            V2TIMManager.getInstance()
                .addSimpleMsgListener(simpleMsgListener) // 设置文本消息接收监听器，用于接收 C2C 或者群普通文本消息
            V2TIMManager.getMessageManager().addAdvancedMsgListener(
                advancedMsgListener
            ) // 设置高级消息监听器，用于接收 C2C 或者群高级消息（包括文本、图片、文件等消息）
            V2TIMManager.getInstance().setGroupListener(groupListener) // 设置群组事件监听器，用于接收群组变化的相关通知
            V2TIMManager.getSignalingManager()
                .addSignalingListener(signalingListener) // 设置信令监听器，用于接收邀请相关的通知
        }

        /**
         * Called on kick-offline, UserSig expiry, a successful logout and destroy. Besides
         * detaching the SDK listeners, it removes the TRTC delegate and clears
         * ConversationManager.
         */
        private fun removeListeners() {
            Logger.info("im 退出，做资源清理等操作...", logTag)
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
            trtcCalling?.removeDelegate(mTRTCCallingDelegate)
            ConversationManager.getInstance().clear()
            V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener)
        }

        /**
         * Chooses its action from the SDK's login status. LOGINED calls onSuccess on the UI
         * thread. LOGINING calls neither callback. Any other status starts a full login when both
         * userId and usersig are non-null, and otherwise also calls neither callback.
         */
        fun autoLogin(userId: String?, usersig: String?, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
            val loginStatus: Int = V2TIMManager.getInstance().loginStatus
            AppLog.i(logTag, "loginStatus----->:{$loginStatus}")
            if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED || loginStatus == V2TIMManager.V2TIM_STATUS_LOGINING) {
                if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) ThreadUtils.runOnUiThread { onSuccess() }
            } else {
                if(userId!=null&& usersig!=null){
                    onImLogin(userId, usersig, onSuccess, onFail)
                }
            }

        }

        /**
         * Forwards revokes, C2C read receipts and new messages. New messages go through the
         * system-tip filter first and are tagged with a type number.
         */
        private var advancedMsgListener: V2TIMAdvancedMsgListener? = object : V2TIMAdvancedMsgListener() {
            override fun onRecvMessageRevoked(msgID: String?) {
                for (l in listeners) {
                    l.onRecvMessageRevoked(msgID)
                }
            }

            override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
                // A null or empty receipt list is dropped, so listeners never receive an empty
                // batch.
                if(receiptList.isNullOrEmpty()){
                    return
                }
                for (l in listeners) {
                    l.onRecvC2CReadReceipt(receiptList)
                }
            }

            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                // Logging happens before the null check, so a null message is still logged, with
                // null fields.
                Logger.error("V2TIMAdvancedMsgListener >>>onRecvNewMessage: " + msg?.userID + " ---elemType>>>" + msg?.elemType, logTag)
                if (msg == null) return
                // The filter applies only to group-tips elements from a sender whose id contains
                // "SYSTEM"; of these, only tips of type 2 pass. Messages from other senders, and
                // other element types, are never filtered here.
                if (msg.sender.contains("SYSTEM") && msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                    // 系统的群提示只分发类型为 2 的
                    if (msg.groupTipsElem != null && msg.groupTipsElem.type == 2) {
                        // 有人被邀请入群
                    } else {
                        return
                    }
                }
                // The type stays -1 for messages without custom data and for custom data that is
                // not valid JSON, because the exception is swallowed. optInt gives 0 when the key
                // is absent. For example, {"type":5} gives 5, {"a":1} gives 0, and a plain text
                // message gives -1.
                var type = -1

                try {
                    if (msg.customElem != null && msg.customElem.data != null) {
                        type =
                            JSONObject(String(msg.customElem.data, Charset.forName("utf-8"))).optInt("type")
                    }
                } catch (e: Exception) {

                }

                for (l in listeners) {
                    l.onNewMessages(type, msg)
                }
            }
        }

        /**
         * Each signalling callback calls the base implementation, then passes its arguments
         * unchanged to every listener.
         */
        private var signalingListener: V2TIMSignalingListener = object : V2TIMSignalingListener() {

            override fun onReceiveNewInvitation(
                inviteID: String?,
                inviter: String?,
                groupID: String?,
                inviteeList: List<String>?,
                data: String?
            ) {
                super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
                for (l in listeners) {
                    l.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
                }
            }

            override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
                super.onInviteeAccepted(inviteID, invitee, data)
                for (l in listeners) {
                    l.onInviteeAccepted(inviteID, invitee, data)
                }
            }

            override fun onInviteeRejected(inviteID: String?, invitee: String?, data: String?) {
                super.onInviteeRejected(inviteID, invitee, data)
                for (l in listeners) {
                    l.onInviteeRejected(inviteID, invitee, data)
                }
            }

            override fun onInvitationCancelled(inviteID: String?, inviter: String?, data: String?) {
                super.onInvitationCancelled(inviteID, inviter, data)
                for (l in listeners) {
                    l.onInvitationCancelled(inviteID, inviter, data)
                }
            }

            override fun onInvitationTimeout(inviteID: String?, inviteeList: List<String>?) {
                super.onInvitationTimeout(inviteID, inviteeList)
                for (l in listeners) {
                    l.onInvitationTimeout(inviteID, inviteeList)
                }
            }
        }

        /**
         * 消息监听器
         */
        private var simpleMsgListener: V2TIMSimpleMsgListener? = object : V2TIMSimpleMsgListener() {

            // C2C text messages are only logged, never forwarded; listeners get text through
            // onRecvNewMessage on the advanced listener instead.
            override fun onRecvC2CTextMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                text: String?
            ) {
                super.onRecvC2CTextMessage(msgID, sender, text)
                Logger.error(
                    "V2TIMSimpleMsgListener >>>onRecvC2CTextMessage: " + msgID + " ---" + text + " , " + sender?.nickName,
                    logTag
                )
            }

            override fun onRecvC2CCustomMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                customData: ByteArray?
            ) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)
                // This string is built only for the log line, using the platform default charset.
                // The copy given to listeners is decoded explicitly as UTF-8.
                var content = if (customData != null) String(customData) else null
                Logger.error(
                    "V2TIMSimpleMsgListener >>>onRecvC2CCustomMessage: " + msgID + " ---" + content + " , " + sender?.nickName,
                    logTag
                )
                // Null payloads are dropped here, after logging.
                if (customData == null) return
                try {
                    // The payload is parsed with a pooled parser. Only a JSON object is
                    // dispatched, with type read from its "type" field or -1 when the field is
                    // missing. A non-numeric "type" makes asInt throw; the catch prints the trace
                    // and nothing is dispatched.
                    val gson = obtainGson(gsonCache)
                    val element = gson.parse(String(customData))
                    if (element.isJsonObject) {
                        val jsonObject = element.asJsonObject
                        var type = -1
                        if (jsonObject.has("type")) type = jsonObject.get("type").asInt
                        for (l in listeners) {
                            l.onRecvC2CCustomMessage(type, msgID,sender, String(customData, Charset.forName("utf-8")))
                        }
                        // The parser goes back to the pool after dispatch, so the next custom
                        // message can reuse it.
                        gsonCache.release(gson)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Group text is forwarded first and logged afterwards, unlike C2C text, which is only
            // logged.
            override fun onRecvGroupTextMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                text: String?
            ) {
                super.onRecvGroupTextMessage(msgID,groupID, sender, text)
                for (l in listeners) {
                    l.onRecvGroupTextMessage(msgID,groupID, sender, text)
                }
                Logger.error(
                    "V2TIMSimpleMsgListener >>>onRecvGroupTextMessage: " + msgID + " ---" + text + " , " + sender?.nickName,
                    logTag
                )
            }

            // The raw bytes are forwarded without type extraction; parsing is left to the
            // listeners.
            override fun onRecvGroupCustomMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                customData: ByteArray?
            ) {
                super.onRecvGroupCustomMessage(msgID,groupID, sender, customData)
                for (l in listeners) {
                    l.onRecvGroupCustomMessage(msgID,groupID, sender, customData)
                }
                Logger.error(
                    "V2TIMSimpleMsgListener >>>onRecvGroupCustomMessage: " + msgID + " ---" + customData + " , " + sender?.nickName,
                    logTag
                )
            }
        }


        /**
         * Same as loginIm; both go straight to onImLogin.
         */
        fun loginImUser(
            userId: String,
            userSig: String,
            onSuccess: () -> Unit,
            onFail: (Int, String?) -> Unit
        ) {

            onImLogin(userId, userSig, onSuccess, onFail)
        }

        /**
         * Sends the same onForceOffline fan-out as a kick, but does not detach the SDK listeners
         * or clear conversations.
         */
        fun notifyForceOffline() {
            for (l in listeners) {
                l.onForceOffline()
            }
        }

        /**
         * True only for LOGINED. While a login is in progress, isLoggedIn and isLoggedOut are both
         * false.
         */
        fun isLoggedIn() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

        fun isLoggedOut() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT

        /**
         * Throws a NullPointerException if called before init or after destroy.
         */
        fun getContext(): Context {
            return appContext!!
        }

        /**
         * Falls back lazily, so this may return a shared ImSdkConfig that init never validated.
         */
        fun getImConfig(): ImSdkConfig {
            if (imConfig == null) {
                imConfig = ImSdkConfig.getInstance()
            }
            return imConfig!!
        }

        /**
         * A thin adapter from the SDK callback to lambdas. The lambdas run on whatever thread the
         * SDK calls back on, with nothing posted to the UI thread.
         */
        fun setGroupAttributes2(
            groupID: String,
            attributes: HashMap<String, String>,
            onSuccess: () -> Unit,
            onError: (Int, String?) -> Unit
        ) {
            V2TIMManager.getGroupManager()
                .setGroupAttributes(groupID, attributes, object : V2TIMCallback {
                    override fun onSuccess() {
                        onSuccess()
                    }

                    override fun onError(code: Int, desc: String?) {
                        onError(code, desc)
                    }
                })

        }
        /**
         * Both callbacks default to no-ops, so callers that do not care about the result can call
         * this with no arguments.
         */
        fun onMarkAllMessageAsRead(
            success:() -> Unit ={},
            error: (Int, String?) -> Unit = { _, _ -> }
        ) {
            V2TIMManager.getMessageManager().markAllMessageAsRead(object : V2TIMCallback {
                override fun onSuccess() {
                    success()
                }

                override fun onError(code: Int, desc: String?) {
                    error(code, desc)
                }
            })

        }
        /**
         * Marks one C2C conversation, identified by userID, as read. The defaults are the same
         * no-ops as in onMarkAllMessageAsRead.
         */
        fun  onMarkC2CMessageAsRead(
            userID:String,
            success:() -> Unit ={},
            error: (Int, String?) -> Unit = { _, _ -> }
        ) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(userID,object : V2TIMCallback {
                override fun onSuccess() {
                    success()
                }

                override fun onError(code: Int, desc: String?) {
                    error(code, desc)
                }
            })

        }
        /**
         * Attached to TrtcManager2 on login. Only onInvited does real work; onUserAudioAvailable
         * only logs, and the other callbacks are empty.
         */
        private var mTRTCCallingDelegate: TrtcEventListener? = object :
            TrtcEventListener {
            override fun onCallTimeUpdate(elapsed: Int) {

            }

            override fun onUserEnter(id: String?) {

            }

            override fun onUserVideoAvailable(id: String?, available: Boolean) {

            }

            override fun onNoResp(id: String?) {

            }

            override fun onUserLeave(id: String?) {

            }

            override fun onReject(id: String?) {

            }

            override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>?) {

            }

            override fun onCallingTimeout() {
            }

            override fun onCallEnd() {

            }

            // Looks up the inviter's profile, then sends onVideoJump with 1 and the inviter's id,
            // avatar and nickname to every listener. If the lookup fails or returns null, nothing
            // is sent.
            override fun onInvited(
                inviter: String?,
                inviteeList: MutableList<String>?,
                isCalled: Boolean,
                callType: Int) {
                Logger.debug("--------->$inviter",logTag)
                FriendShipManager.getInstance().getUserInfoById(inviter,false,{info->

                    for (l in listeners) {
                        val userInfo = info
                        if(userInfo != null){
                            l.onVideoJump(
                                1,
                                userInfo.userId,
                                userInfo.faceUrl,
                                userInfo.nickName
                            )
                        }
                    }
                }, { code, desc ->

                })
            }

            override fun onLineBusy(id: String?) {

            }

            override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?,remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {

            }

            override fun onError(errorCode: Int, errorMsg: String?) {
            }

            override fun onUserAudioAvailable(id: String?, available: Boolean) {
                Logger.error("onUserAudioAvailable:$id:$available",logTag)
            }

            override fun onCallingCancel() {

            }

            override fun onInviteeListUpdate(userIdList: MutableList<String>?) {

            }


        }

        /**
         * Turns the SDK result into a triple. Success gives (0, "success", map). Failure gives
         * (-1, text, null), with the SDK's code and description placed inside the text; for
         * example, code X and desc Y become "...code:X msg:Y".
         */
        fun getGroupAttributes2(
            roomId: String,
            keys: List<String>?,
            callback: (Int, String, Map<String, String>?) -> Unit
        ) {
            V2TIMManager.getGroupManager().getGroupAttributes(roomId, keys, object : V2TIMValueCallback<Map<String, String>> {
                override fun onSuccess(t: Map<String, String>?) {
                    callback(0,"success", t)
                }

                override fun onError(code: Int, desc: String?) {
                    callback(-1, "get group attrs error, enter room fail. code:$code msg:$desc", null)
                }

            })
        }

        /**
         * Both outcomes are logged before the caller's lambda runs, and both lambdas default to
         * no-ops.
         */
        fun getGroupMembersInfo(
            roomID: String,
            userData: ArrayList<String>,
            onSuccess: (List<V2TIMGroupMemberFullInfo>?) -> Unit = {},
            onError: (Int, String?) -> Unit = { _, _ -> },
        ) {
            Logger.error("getGroupMembersInfo-----roomID--->$roomID---userData---$userData")
            V2TIMManager.getGroupManager().getGroupMembersInfo(roomID, userData, object :
                V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(memberList: List<V2TIMGroupMemberFullInfo>?) {
                    Logger.error("onSuccess--->$memberList")
                    onSuccess(memberList)
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.error("onError------code---$code---msg--$desc>")
                    onError(code,desc)
                }
            })

        }
        /**
         * Sends a one-to-one signalling invite, passing null to the SDK in the fourth position. By
         * default only online users are invited and timeout is 0. Success is logged with the
         * invitee and data.
         */
        fun invite2(
            invitee: String,
            data: String?,
            onlineUserOnly: Boolean = true, timeout: Int = 0,
            onSuccess: () -> Unit,
            onError: (Int, String?) -> Unit
        ) {
            V2TIMManager.getSignalingManager()
                .invite(invitee, data, onlineUserOnly, null, timeout, object : V2TIMCallback {
                    override fun onSuccess() {
                        Logger.error("invite----onSuccess------invitee---->$invitee---data---$data")
                        onSuccess()
                    }

                    override fun onError(code: Int, desc: String?) {
                        onError(code, desc)
                    }
                })
        }


        /**
         * If the SDK already reports LOGOUT, only onSuccess runs, on the UI thread; listeners get
         * no onLoginOut and removeListeners is not called. After a real logout, the order is
         * onSuccess, then onLoginOut to every listener, then removeListeners.
         */
        fun logout(
            onSuccess: () -> Unit,
            onFail: (Int, String?) -> Unit = { _, _ -> }
        ) {
            if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                ThreadUtils.runOnUiThread {

                    onSuccess()
                }
                return
            }
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onSuccess() {
                    ThreadUtils.runOnUiThread {

                        onSuccess()
                        for (l in listeners) {
                            l?.onLoginOut()
                        }
                        removeListeners()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.error(
                        "logout onError " + code + " , " + desc,
                        logTag
                    )
                    // On failure nothing is detached and listeners are not told; only onFail runs.
                    ThreadUtils.runOnUiThread { onFail(code, desc) }
                }
            })
        }

        /**
         * Rejects the signalling invitation that inviteID names; the callbacks are passed through
         * with no thread switch.
         */
        fun reject2(inviteID: String, data: String?, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
            V2TIMManager.getSignalingManager().reject(inviteID, data, object : V2TIMCallback {
                override fun onSuccess() {
                    onSuccess()
                }

                override fun onError(code: Int, desc: String?) {
                    onError(code, desc)
                }
            })
        }

        /**
         * Accepts the invitation; it mirrors reject2 in both form and threading.
         */
        fun accept2(inviteID: String, data: String?, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
            V2TIMManager.getSignalingManager().accept(inviteID, data, object : V2TIMCallback {
                override fun onSuccess() {
                    onSuccess()
                }

                override fun onError(code: Int, desc: String?) {
                    onError(code, desc)
                }

            })
        }

        /**
         * 群监听器
         */
        private var groupListener: V2TIMGroupListener? = object : V2TIMGroupListener() {

            override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                super.onGroupInfoChanged(groupID, changeInfos)
                for (l in listeners) {
                    l.onGroupInfoChanged(groupID, changeInfos)
                }

            }

            override fun onGroupAttributeChanged(groupID: String?, groupAttribute: MutableMap<String, String>?) {
                super.onGroupAttributeChanged(groupID, groupAttribute)
                for (l in listeners) {
                    l.onGroupAttributeChanged(groupID, groupAttribute)
                }
            }

            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupID, memberList)
                for (l in listeners) {
                    l.onMemberEnter(groupID, memberList)
                }

            }

            // On dismissal, listeners receive only the groupID; the operating member is not passed
            // on.
            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupID, opUser)
                for (l in listeners) {
                    l.onGroupDismiss(groupID)
                }

            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
                for (l in listeners) {
                    l.onMemberLeave(groupID, member)
                }

            }

        }

        /**
         * Does nothing when the listener was never added.
         */
        fun removeListener(listener: ImEventListener) {
            if (listeners.contains(listener)) listeners.remove(listener)
        }

        /**
         * These aliases give the same two operations other names; each one forwards without extra
         * logic.
         */
        fun addImEventListener(listener: ImEventListener) = addListener(listener)
        fun removeImEventListener(listener: ImEventListener) = removeListener(listener)
        fun registerListener(listener: ImEventListener) = addListener(listener)
        fun unregisterListener(listener: ImEventListener) = removeListener(listener)
        fun login(userId: String, userSig: String, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) = loginIm(userId, userSig, onSuccess, onFail)
        /** IM accounts need no separate sign-up: the first login creates the user. */
        fun register(userId: String, userSig: String, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) = loginIm(userId, userSig, onSuccess, onFail)
        /**
         * The alias names drop the "on" prefix and give no default lambdas, so callers must pass
         * both callbacks.
         */
        fun markC2CMessageAsRead(userID: String, success: () -> Unit, error: (Int, String?) -> Unit) = onMarkC2CMessageAsRead(userID, success, error)
        fun markAllMessageAsRead(success: () -> Unit, error: (Int, String?) -> Unit) = onMarkAllMessageAsRead(success, error)
        fun invite(invitee: String, data: String?, onlineUserOnly: Boolean, timeout: Int, success: () -> Unit, error: (Int, String?) -> Unit) = invite2(invitee, data, onlineUserOnly, timeout, success, error)
        fun accept(inviteID: String, data: String?, success: () -> Unit, error: (Int, String?) -> Unit) = accept2(inviteID, data, success, error)
        fun reject(inviteID: String, data: String?, success: () -> Unit, error: (Int, String?) -> Unit) = reject2(inviteID, data, success, error)
        /**
         * The callback's parameter types are wider than getGroupAttributes2 needs, so the caller's
         * lambda is passed through as it is.
         */
        fun getRoomAttributes(roomId: String, keys: List<String>?, callback: (Int?, String?, Map<String, String>?) -> Unit) = getGroupAttributes2(roomId, keys, callback)
        /**
         * Entries with null values are dropped before the SDK call; for example,
         * {"a":"1","b":null} is sent as {"a":"1"}.
         */
        fun setGroupAttributes(groupID: String, attributes: HashMap<String, String?>, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) =
            setGroupAttributes2(groupID, HashMap(attributes.filterValues { it != null }.mapValues { it.value!! }), onSuccess, onError)
        /**
         * Reflects only whether init has run and destroy has not; it says nothing about login
         * state.
         */
        val isSdkReady: Boolean get() = appContext != null

        /**
         * Sends the nickname and avatar in one setSelfInfo call, passing null values through as
         * given. The callbacks run on the SDK's thread.
         */
        fun updateProfile(nickname: String?, avatar: String?, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
            val info = V2TIMUserFullInfo()
            info.setNickname(nickname)
            info.setFaceUrl(avatar)
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() = onSuccess()
                override fun onError(code: Int, desc: String?) = onFail(code, desc)
            })
        }

        /**
         * Detaches the SDK listeners, forgets every ImEventListener, shuts down the SDK and clears
         * the context, in that order. init must run again before getContext or login is used.
         */
        fun destroy() {
            removeListeners()
            listeners.clear()
            V2TIMManager.getInstance().unInitSDK()
            appContext = null
        }

        /**
         * Skips duplicates, so each listener gets each event at most once.
         */
        fun addListener(listener: ImEventListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        /**
         * An empty pool returns null, and a fresh parser is made in that case.
         */
        fun obtainGson(pool: Pools.Pool<com.google.gson.JsonParser>): com.google.gson.JsonParser {
            return pool.acquire() ?: com.google.gson.JsonParser()
        }
    }
}
