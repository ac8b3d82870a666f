/*
 * Wraps Tencent IM V2TIM calls for a live room: sending signalling invites, joining and quitting a
 * group, and reading, writing and deleting the group's custom attributes. Each method starts one
 * asynchronous SDK call and turns the SDK callback into Kotlin lambdas, mostly a code plus a
 * message where 0 means success. Some methods pass the SDK error code through, while others
 * replace it with -1 and keep the SDK code only in the message text. The only shared state is the
 * listener, which a successful quitGroup sets back to null.
 */
package com.module.live.liveroom

import app.log.Logger
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.LogReporter
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

abstract class LiveRoomIMManager {

    companion object {
        const val TAG = "LiveRoomIMManager"
    }

    /**
     * Nothing here reads this field; only resetListener and the success path of quitGroup write
     * it.
     */
    var listener: VoiceRoomListener? = null

    fun resetListener(listener: VoiceRoomListener?) {
        this.listener = listener
    }

    /**
     *邀请
     */
    fun invite(
        id: String,
        extra: String? = null,
        timeout: Int,
        signallingData: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((code: Int, desc: String?) -> Unit)? = null
    ) {
        // id goes to the SDK as the invitee and signallingData as the payload, with null offline
        // push info; the invite ID the SDK returns is discarded.
        V2TIMManager.getSignalingManager()
            .invite(id, signallingData, true, null, timeout, object : V2TIMCallback {
                override fun onError(code: Int, msg: String?) {
                    logDebug("invite--->onError-->${code}-->${msg}")
                    onError?.invoke(code, msg)
                }

                override fun onSuccess() {
                    logDebug("invite--->onSuccess")
                    onSuccess?.invoke()
                }
            })
    }

    /**
     * 修改信息
     */
    fun setGroupAttributes(
        roomId: String,
        map: HashMap<String, String>,
        callback: (Int, String?, Map<String, String>?) -> Unit
    ) {
        Logger.info("modify group attrs, map:${map}", TAG)
        // A plain success hands the callback 0 and a null map, so no attributes come back on this
        // path.
        V2TIMManager.getGroupManager().setGroupAttributes(roomId, map, object : V2TIMCallback {
            override fun onSuccess() {
                Logger.info("modify group attrs success", TAG)
                callback.invoke(0, "modify group attrs success", null)
            }

            override fun onError(code: Int, msg: String) {
                Logger.error("modify group attrs error, code:${code} message${msg}", TAG)
                // For error 10056 the write error is not reported. The attributes are read back
                // with a null key list instead, so the callback gets 0, "success" and the read
                // map, or -1 and null if the read fails. Only the non-null map tells this case
                // apart from a plain success.
                if (code == 10056) {
                    getGroupAttributes(roomId, null) { readCode, readMsg, currentMap ->
                        callback.invoke(readCode, readMsg, currentMap)
                    }
                } else {
                    callback.invoke(code, msg, null)
                }
            }
        })
    }

    /**
     * 拿到指定群的自定义属性
     */
    fun getGroupAttributes(
        roomId: String,
        list: List<String>?,
        callback: (Int, String, Map<String, String>?) -> Unit
    ) {
        // A failure reaches the caller as -1, not the SDK code. An SDK code c survives only inside
        // the message text, as "...code:c msg:...".
        V2TIMManager.getGroupManager().getGroupAttributes(
            roomId,
            list,
            object : V2TIMValueCallback<Map<String, String>> {
                override fun onSuccess(map: Map<String, String>?) {
                    callback.invoke(0, "success", map)
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.error(
                        "get group attrs error, enter room fail. code:${code} msg:${msg}",
                        TAG
                    )
                    callback.invoke(
                        -1,
                        "get group attrs error, enter room fail. code:${code} msg:${msg}",
                        null
                    )
                }
            }
        )
    }

    /**
     * 拿到指定群的信息
     */
    fun getGroupsInfo(
        groupList: List<String>,
        onSuccess: ((infoList: List<V2TIMGroupInfoResult>?) -> Unit)?,
        onError: ((code: Int, desc: String?) -> Unit)? = null
    ) {
        V2TIMManager.getGroupManager().getGroupsInfo(
            groupList,
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

                override fun onSuccess(list: List<V2TIMGroupInfoResult>?) {
                    onSuccess?.invoke(list)
                }

                // The caller's handler runs before the error is logged, and it receives the raw
                // SDK code.
                override fun onError(code: Int, msg: String?) {
                    onError?.invoke(code, msg)
                    Logger.error("get group info error, enter room fail. code:${code} msg:${msg}", TAG)
                }
            })
    }

    /**
     * No error handler is passed, so a failed lookup is only logged and onSuccess never runs.
     */
    fun getGroupInfo(groupList: List<String>, onSuccess: (List<V2TIMGroupInfoResult>?) -> Unit) = getGroupsInfo(groupList, onSuccess)

    /**
     * This replaces a null message with an empty string. joinGroup never passes null, so the text
     * reaches the caller unchanged.
     */
    fun joinGroup2(roomId: String, callback: (Int, String) -> Unit) = joinGroup(roomId) { code, msg -> callback(code, msg ?: "") }

    fun setGroupAttributes3(roomId: String, map: HashMap<String, String>, callback: (Int, String, Map<String, String>?) -> Unit) =
        setGroupAttributes(roomId, map) { code, msg, attrs -> callback(code, msg ?: "", attrs) }

    /*
     *当前登录用户加入群
     */
    fun joinGroup(roomId: String, callback: (Int, String?) -> Unit) {
        V2TIMManager.getInstance().joinGroup(roomId, "", object : V2TIMCallback {
            override fun onSuccess() {
                LogReporter.getInstance().sendLog(TAG, "joinGroup()---success---->")
                callback.invoke(0, "success")
            }

            override fun onError(code: Int, msg: String) {
                // Code 10013 goes through this object's own onSuccess. The success log is sent,
                // and the caller gets 0 and "success" exactly as for a fresh join.
                if (code == 10013) {
                    LogReporter.getInstance().sendLog(TAG, "joinGroup()---onError--已经在群里---->")
                    onSuccess()
                } else {
                    LogReporter.getInstance()
                        .sendLog(TAG, "joinGroup()---onError--code:${code} msg:${msg}")
                    Logger.debug("join group error, enter room fail. code:${code} msg:${msg}")
                    callback.invoke(-1, "join group error, enter room fail. code:${code} msg:${msg}")

                }
            }
        })
    }

    /**
     * 删除群内属性
     */
    fun deleteGroupAttributes(roomId: String, callback: (Int, String?) -> Unit) {
        V2TIMManager.getGroupManager()
            .deleteGroupAttributes(roomId, null, object : V2TIMCallback {
                override fun onSuccess() {
                    Logger.debug("${TAG}---deleteGroupAttributes()--onSuccess")
                    callback.invoke(0, "success")
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.debug("${TAG}---deleteGroupAttributes()--onError. code:${code} msg:${msg}")
                    callback.invoke(-1, msg)
                }
            })
    }


    fun quitGroup(roomId: String, callback: ((Int, String?) -> Unit)? = null) {
        V2TIMManager.getInstance().quitGroup(roomId, object : V2TIMCallback {
            override fun onSuccess() {
                // The callback runs before the listener is cleared, so it still sees the old
                // listener. An error leaves the listener in place.
                callback?.invoke(0, "quit group success")
                resetListener(null)
            }

            override fun onError(code: Int, msg: String?) {
                // Calling toString on a null message gives the text "null", so this callback never
                // receives a null string.
                callback?.invoke(code, msg.toString())
            }
        })
    }


}
