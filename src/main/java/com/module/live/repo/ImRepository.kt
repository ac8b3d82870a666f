/*
 * Wraps the IM SDK for a live room: joining and leaving the group whose ID is the room number as a
 * string, checking that a room number is positive, and sending a LiveMsgVo as a custom message.
 * Join and quit hand the caller's lambdas to JoinGroupCallback and QuitGroupCallback, which pass
 * on the SDK result. sendMessage turns the message into JSON and sends it to the group. On success
 * it shows the message locally through the room listeners. On failure it reacts to certain SDK
 * codes with a toast, signature expiry handling or a re-login, then passes the code to the caller.
 */
package com.module.live.repo

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.lib.utils.ResourceUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.logDebug
import com.hoho.base.model.ResponseBean
import com.hoho.base.model.UserManager
import com.hoho.yy.im.ImSdk
import com.jalvedex.R
import com.hoho.yy.im.util.ToastUtil
import com.module.live.model.LiveMsgVo
import com.module.live.observer.LiveRoomListenerManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

class ImRepository {
    /**
     * Set from the SDK singleton in init. If it is null, the safe calls in enterGroup and
     * quitGroup skip the SDK call, and neither callback ever runs.
     */
    private var imManager: V2TIMManager? = null

    init {
        imManager = V2TIMManager.getInstance()
    }

    /**
     * 进入房间
     */
    fun enterGroup(
        roomId: Long,
        success: (Any) -> Unit = {},
        fail: (Int, String?) -> Unit
    ) {
        // The group ID is the room number in decimal, and the join message passed is empty.
        imManager?.joinGroup(roomId.toString(), "", JoinGroupCallback(success, fail))
    }

    /**
     * Positive IDs give code 0, and anything else gives code 500 with the ID as msg, e.g. -3 gives
     * msg "-3". It never actually returns null despite the nullable type.
     */
    fun validateRoomId(roomId: Long): ResponseBean<Any>? {
        return if (roomId > 0) {//正常房间号
            ResponseBean(code = 0)
        } else {
            ResponseBean(code = 500, msg = roomId.toString())
        }
    }

    /**
     * 退出房间
     */
    fun quitGroup(
        roomId: Long,
        success: (Any) -> Unit = {},
        fail: (Int, String?) -> Unit
    ) {
        imManager?.quitGroup(roomId.toString(), QuitGroupCallback(success, fail))
    }

    /**
     * 发送IM消息
     */
    fun sendMessage(
        roomId: Long,
        msg: LiveMsgVo,
        success: (LiveMsgVo) -> Unit = {},
        error: (Int, String) -> Unit = { _, _ -> }
    ) {
        try {
            val json = JSON.toJSONString(msg)
            // If the JSON is null or empty, it returns without sending and without calling success
            // or error.
            if (TextUtils.isEmpty(json)) return
            val messageManager = V2TIMManager.getMessageManager()
            // The message body is the UTF-8 bytes of the JSON text.
            val message = messageManager.createCustomMessage(json?.toByteArray())
            // Only non-text messages are marked to skip content moderation, so MSG_TYPE_TEXT
            // messages still go through it.
            if (msg.code != LiveMsgVo.MSG_TYPE_TEXT) {
                message.setExcludedFromContentModeration(true)
            }
            // Sent to the group named by the room ID with no single receiver, default priority,
            // not online-only and no offline push info.
            V2TIMManager.getMessageManager().sendMessage(
                message,
                null,
                roomId.toString(),
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                false,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {
                    }

                    // The original msg is dispatched to room listeners so the sender also sees it,
                    // and then success receives that same object.
                    override fun onSuccess(message: V2TIMMessage?) {
                        LiveRoomListenerManager.getInstance().dispatchMessage(msg)//自己也显示消息
                        success(msg)
                    }

                    // Every error reaches error(code, desc) after the when. The listed codes only
                    // add side effects before that.
                    override fun onError(code: Int, desc: String) {
                        when (code) {
                            // These two codes show a toast from string resources. Codes not listed
                            // here are only forwarded.
                            20006 -> {
                                ToastUtil.showToast(ResourceUtils.getString(R.string.msg_send_failed))
                            }
                            80001 -> {
                                ToastUtil.showToast(ResourceUtils.getString(R.string.content_deny_app))
                            }

                            6206 -> {//票据已过期
                                logDebug(this, "ImRepository-->sendMessage票据过期", "IMLogin", consolePrint = true)

                                // Handling of the expired signature is left to the application
                                // object.
                                BaseApp.getInstance().onUserImSigExpired()
                            }
                            6014,
                            6026 -> {//需要登录
                                logDebug(this, "--enterGroup----需要登录--->$roomId")
                                // Re-login uses the stored registration's user ID and signature,
                                // and with no stored registration nothing is done. The login
                                // result is only logged, and the failed message is not sent again.
                                val value = UserManager.getDefault().getRegisterVo()
                                if (value != null) {
                                    ImSdk.login(
                                        value.userId, value.userSig, onSuccess = {
                                        },
                                        onFail = { loginCode, loginMsg ->
                                            logDebug(this, "ImRepository-->sendMessage登录失败---->$loginCode", "IMLogin", consolePrint = true)

                                        }
                                    )
                                }
                            }

                        }
                        error(code, desc)
                    }
                })
        } catch (e: Exception) {
            //ignore
        }
    }

    fun closeRoom(
        roomId: Long,
        success: (Any) -> Unit = {},
        error: (Int, String) -> Unit = { _, _ -> }
    ) {
    }

    fun handleRoomStatus(roomId: Long, status: Int) {
    }

}
