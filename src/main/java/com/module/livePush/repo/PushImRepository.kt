/*
 * Wraps Tencent IM group calls and TRTC room entry and exit for a live push flow, turning SDK
 * callbacks into Kotlin success and failure lambdas. Both SDK handles are read once when the
 * repository is built. If a handle is null, the calls that use it do nothing. fetchGroupAttributes
 * and clearGroupAttributes call each other, so clearing can loop through fetches. sendMessage
 * sends a LiveMsgVo as JSON to the group and forwards it to local listeners once sending succeeds.
 */
package com.module.livePush.repo

import android.text.TextUtils
import app.log.Logger
import com.alibaba.fastjson.JSON
import com.hoho.base.BaseApp
import com.hoho.base.ext.logDebug
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.ResponseBean
import com.hoho.base.model.UserManager
import com.hoho.yy.im.ImSdk
import com.module.live.model.LiveMsgVo
import com.module.live.observer.LiveListenerManager
import com.module.livePush.manager.TrtcManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud

class PushImRepository {
     /**
      * Read once at construction; if it is null, enterRoom only logs.
      */
     private val trtcCloud: TRTCCloud? = TrtcManager.getInstance().trtcCloud

    /**
     * If this is null, enterGroup and quitGroup return without ever calling either lambda.
     */
    private val imManager: V2TIMManager? = V2TIMManager.getInstance()

     /**
      * 加入im群聊
      */
    fun enterGroup(
        roomId: Long,
        success: (data: Any) -> Unit = {},
        fail: (code: Int, msg: String?) -> Unit
    ) {
        // The join message is empty, and on success the caller gets an empty string rather than
        // any group data.
        imManager?.joinGroup(roomId.toString(), "", object : V2TIMCallback {
            override fun onSuccess() {
                success("")
            }

            override fun onError(code: Int, desc: String?) {
                fail(code, desc)
            }

        })
    }

    /**
     * Same as enterGroup, under another name.
     */
    fun joinGroup(roomId: Long, success: (data: Any) -> Unit = {}, error: (code: Int, msg: String?) -> Unit) = enterGroup(roomId, success, error)

    /**
     * 离开im群聊
     */
    fun quitGroup(laRoomId: Long, success: (data: Any) -> Unit = {}, fail: (code: Int, msg: String?) -> Unit) {
        // The room id is used as the IM group id.
        imManager?.quitGroup(laRoomId.toString(), object : V2TIMCallback {
            override fun onSuccess() {
                Logger.debug("退出房间成功----")
                success("退出房间成功")
            }

            override fun onError(code: Int, desc: String?) {
                fail(code, desc)
            }
        })
    }

    /**
     * 获取群属性，完成后（无论成功或失败）清除群的所有属性
     */
     fun fetchGroupAttributes(laRoomId: Long,success: () -> Unit) {
        V2TIMManager.getGroupManager().getGroupAttributes(laRoomId.toString(), null,
            object : V2TIMValueCallback<Map<String, String?>> {
                // The fetched map is discarded; a successful fetch only leads on to clearing.
                override fun onSuccess(map: Map<String, String?>?) {
                    clearGroupAttributes(laRoomId,success)
                }

                // A fetch error still goes on to clear the attributes.
                override fun onError(code: Int, desc: String?) {
                    clearGroupAttributes(laRoomId,success)
                }
            })
    }

    /**
     * 清除群的所有属性，错误码 10056 时重新获取群属性后再清除
     */
     fun clearGroupAttributes(laRoomId: Long,success: () -> Unit){
         V2TIMManager.getGroupManager().deleteGroupAttributes(laRoomId.toString(), null, object :
             V2TIMCallback {
             override fun onSuccess() {
                 success()
             }

             // Only code 10056 leads to a fetch and a new clear, which repeats as long as deletion
             // keeps returning 10056. Any other error ends the chain without calling success.
             override fun onError(code: Int, desc: String?) {
                 if (10056 == code) {
                    fetchGroupAttributes(laRoomId,success)
                 }
             }
         })
     }


     /**
      * 向群组发送自定义消息
      */
    fun sendMessage(
        laRoomId: Long,
        msg: LiveMsgVo,
        success: (data: LiveMsgVo) -> Unit = {},
        error: (code: Int, msg: String) -> Unit = { _: Int, _: String -> }
    ) {
        // Any exception from serializing or creating the message is swallowed, and neither lambda
        // is called.
        try {
            // 序列化我们自定义的消息对象，转化为 Json 字符串
            val data = JSON.toJSONString(msg)
            // 检查转化结果，如果不为空，则说明数据合法，可以发送
            if (!TextUtils.isEmpty(data)) {
                // 创建一条自定义消息
                val message = V2TIMManager.getMessageManager().createCustomMessage(data?.toByteArray())
                // Only text messages stay subject to moderation; every other message code is
                // excluded.
                if (msg.code != LiveMsgVo.MSG_TYPE_TEXT) {
                    // 设置为true，将不会经过后台的内容管理策略审核
                    message.isExcludedFromContentModeration = true
                }
                // Sends as a group message with no single receiver, priority 0, not limited to
                // online users, and no offline push info.
                V2TIMManager.getMessageManager()
                    .sendMessage(message, null, laRoomId.toString(), 0, false, null, object : V2TIMSendCallback<V2TIMMessage?> {
                        override fun onProgress(progress: Int) {}
                        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                            // The local listeners get the same object that was sent, after the
                            // caller's success lambda has run.
                            success(msg)
                            LiveListenerManager.instance.notifyMsgReceived(msg)
                        }

                        override fun onError(code: Int, desc: String) {

                            // For these codes, this starts a login with the stored userId and
                            // userSig. The message is not resent, and the login result is only
                            // logged on failure.
                            if (code == 6014 || code == 6026) {
                                this.logDebug("--enterGroup----需要登录--->$laRoomId")
                                val registerVo: RegisterVo? = UserManager.getDefault().registerVo
                                if (null != registerVo) {
                                    ImSdk.login(registerVo.userId, registerVo.userSig, {

                                    }, { loginCode, loginDesc ->
                                        this.logDebug("--enterGroup----登录失败---->$loginCode")
                                    })
                                }
                            } else if (code == 6206) {
                                // The app is told the IM signature has expired.
                                BaseApp.getInstance().onUserImSigExpired()
                            }
                            // The error is reported for every code, after any login or expiry
                            // handling has started.
                            error(code, desc)
                        }
                    })
            }
        } catch (ignored: Exception) {

        }
    }


    fun closeRoom(laRoomId: Long,success: (data: Any) -> Unit = {}, error: (code: Int, msg: String) -> Unit = { _, _ -> }) {
        // On success the caller gets an empty string, and exitRoom3's code and message are passed
        // through on failure.
        TrtcManager.getInstance().exitRoom3(laRoomId, {
            success("")
        }, { code, msg ->
             error(code,msg)
        })
    }

    fun enterRoom(roomId: Long,userId:String?, role: Int) {
        Logger.debug("enterRoom----->$trtcCloud")
        // Parameters come from createTrtcParams with the given role, and the second argument is
        // always 1.
        trtcCloud?.enterRoom(
            TrtcManager.getInstance().createTrtcParams(roomId, userId, role),
            1
        )

    }

    /**
     * A positive id gives code 0 with no message, while zero or a negative id gives code 500 with
     * the id as text (roomId 0 gives 500 and "0").
     */
    fun toResponse(roomId: Long): ResponseBean<Any>? {
        if (roomId > 0) {
            return ResponseBean(0)
        }
        return ResponseBean(500, roomId.toString())
    }
}
