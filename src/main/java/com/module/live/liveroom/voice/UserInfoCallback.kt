/*
 * Adapts the IM SDK's user-profile lookup result into VoiceUserInfo objects and forwards them to a
 * Kotlin callback as code, message and list, with code 0 on success.
 */
package com.module.live.liveroom.voice

import app.log.Logger
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class UserInfoCallback(private val callback: (Int, String, List<VoiceUserInfo>?) -> Unit) :
    V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onSuccess(infoList: List<V2TIMUserFullInfo>?) {
        val userInfoList: MutableList<VoiceUserInfo> = ArrayList()
        if (infoList != null && infoList.isNotEmpty()) {
            for (i in infoList.indices) {
                userInfoList.add(
                    VoiceUserInfo(
                        infoList[i].userID,
                        infoList[i].nickName,
                        infoList[i].faceUrl
                    )
                )
            }
        }
        // A null or empty SDK result still counts as success, so the callback gets code 0 and an
        // empty list rather than null.
        callback.invoke(0, "success", userInfoList)
    }

    override fun onError(code: Int, desc: String) {
        Logger.error("get user info list fail, code:$code", VoiceRoomIMManager.TAG4)
        callback.invoke(code, desc, null)
    }
}
