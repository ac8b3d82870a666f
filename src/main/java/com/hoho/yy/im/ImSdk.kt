package com.hoho.yy.im

import android.content.Context
import android.util.Log
import app.chat.ImSdkConfig
import com.hoho.yy.im.callback.ImEventListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

/**
 * Every member forwards to ImSdkImpl, and the properties read it on each access, so this object
 * keeps no state of its own.
 */
object ImSdk {

    /**
     * 初始化 IM SDK
     * @param context 应用上下文
     * @param sdkAppId SDK 应用ID
     * @param imConfig IM 配置
     */
    fun init(context: Context, sdkAppId: Int, imConfig: ImSdkConfig) {
        ImSdkImpl.init(context = context, sdkAppId = sdkAppId, imConfig = imConfig)
    }

    /**
     * 注册监听
     */
    fun addListener(listener: ImEventListener) {
        ImSdkImpl.addListener(listener)
    }

    /**
     * 移除监听
     */
    fun removeListener(listener: ImEventListener) {
        ImSdkImpl.removeListener(listener)
    }

    /**
     * 获取群组成员信息
     * @param roomID 群组ID
     * @param userData 用户ID列表
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun getGroupMembersInfo(
        roomID: String,
        userData: ArrayList<String>,
        onSuccess: (List<V2TIMGroupMemberFullInfo>?) -> Unit = {},
        onError: (Int, String?) -> Unit = { _, _ -> }
    ) {
        // With the default callbacks, results and failures are dropped silently, so pass onError
        // whenever a failure must be noticed.
        ImSdkImpl.getGroupMembersInfo(
            roomID = roomID,
            userData = userData,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * 设置群组属性
     * @param groupID 群组ID
     * @param attributes 属性
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun setGroupAttributes(
        groupID: String,
        attributes: HashMap<String, String?>,
        onSuccess: () -> Unit,
        onError: (Int, String?) -> Unit
    ) {
        // Null attribute values are allowed by the map type and passed through unchanged.
        ImSdkImpl.setGroupAttributes(
            groupID = groupID,
            attributes = attributes,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * 查询群组属性
     * @param roomId 群组ID
     * @param keys 属性键
     * @param callback 回调
     */
    fun getRoomAttributes(
        roomId: String,
        keys: List<String>?,
        callback: (Int?, String?, Map<String, String>?) -> Unit
    ) {
        // One callback carries both the code/description pair and the attribute map, each
        // nullable, so callers must handle every field being null.
        ImSdkImpl.getRoomAttributes(
            roomId = roomId,
            keys = keys,
            callback = callback
        )
    }

    /**
     * 登录
     */
    fun login(userId: String, userSig: String, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) = ImSdkImpl.login(userId, userSig, onSuccess, onFail)

    /**
     * 注册
     */
    fun register(userId: String, userSig: String, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) = ImSdkImpl.register(userId, userSig, onSuccess, onFail)

    /**
     * 更新用户信息
     * @param nickname 新昵称
     * @param avatar 新头像url
     * @param onSuccess 成功回调
     * @param onFail 失败回调
     */
    fun updateProfile(
        nickname: String?,
        avatar: String?,
        onSuccess: () -> Unit,
        onFail: (Int, String?) -> Unit
    ) = ImSdkImpl.updateProfile(nickname, avatar, onSuccess, onFail)

    /**
     * Both default callbacks discard the outcome, so a failed mark is silent unless error is
     * supplied.
     */
    fun onMarkC2CMessageAsRead(
        userID: String, success: () -> Unit = {},
        error: (Int, String?) -> Unit = { _, _ -> }
    ) {
        ImSdkImpl.markC2CMessageAsRead(
            userID = userID,
            success = success,
            error = error
        )
    }

    /**
     * Called with no arguments, success and failure are both ignored.
     */
    fun onMarkAllMessageAsRead(success: () -> Unit = {}, error: (Int, String?) -> Unit = { _, _ -> }) =
        ImSdkImpl.markAllMessageAsRead(
            success = success,
            error = error
        )

    fun markAllMessageAsRead(success: () -> Unit = {}, error: (Int, String?) -> Unit = { _, _ -> }) = onMarkAllMessageAsRead(success, error)

    /**
     * 登出
     */

    fun logout(onSuccess: () -> Unit = {}, onFail: (Int, String?) -> Unit = { _, _ -> }) = ImSdkImpl.logout(onSuccess, onFail)

    /**
     * 销毁 SDK
     */
    fun destroy() = ImSdkImpl.destroy()

    /**
     * SDK 就绪状态
     */
    val isSdkReady: Boolean get() = ImSdkImpl.isSdkReady

    @JvmName("isSdkReadyFun")
    fun isSdkReady(): Boolean = isSdkReady

    /**
     * 获取应用上下文
     */
    val context: Context get() = ImSdkImpl.getContext()

    @JvmName("getContextFun")
    fun getContext(): Context = context

    /**
     * 会话是否有效（已登录）
     */
    val isLoggedIn: Boolean get() = ImSdkImpl.isLoggedIn()

    /**
     * 获取 IM 配置
     */
    val imConfig get() = ImSdkImpl.getImConfig()

    /**
     * 邀请（发起通话邀请）
     * @param invitee 被邀请人ID
     * @param data 邀请数据（可为空）
     * @param onlineUserOnly 是否仅在线用户，默认 true
     * @param timeout 超时时间，默认 0
     * @param onSuccess 成功回调
     * @param onError 错误回调 (code, desc)
     */
    fun invite(
        invitee: String,
        data: String?,
        onlineUserOnly: Boolean = true,
        timeout: Int = 0,
        onSuccess: () -> Unit,
        onError: (Int, String?) -> Unit
    ) {
        // invite, accept and reject share this tag, so filtering on it shows the signalling calls
        // in order.
        Log.d("log>>>>>>", "invite: ----->")
        // When callers omit them, onlineUserOnly is true and timeout is 0 as declared above. The
        // callbacks are renamed to success/error here.
        ImSdkImpl.invite(
            invitee = invitee,
            data = data,
            onlineUserOnly = onlineUserOnly,
            timeout = timeout,
            success = onSuccess,
            error = onError
        )
    }
    /**
     * 接受邀请
     * @param inviteID 邀请唯一标识
     * @param data 数据
     * @param onSuccess 成功回调
     * @param onError 错误回调 (code, desc)
     */
    fun accept(
        inviteID: String,
        data: String?,
        onSuccess: () -> Unit,
        onError: (Int, String?) -> Unit
    ) {
        // Only accept logs the invite ID, which lets the accepted invitation be matched in the
        // log.
        Log.d("log>>>>>>", "accept: ----->$inviteID")
        ImSdkImpl.accept(
            inviteID = inviteID,
            data = data,
            success = onSuccess,
            error = onError
        )
    }

    /**
     * 拒绝邀请
     * @param inviteID 邀请唯一标识
     * @param data 数据
     * @param onSuccess 成功回调
     * @param onError 错误回调 (code, desc)
     */
    fun reject(
        inviteID: String,
        data: String?,
        onSuccess: () -> Unit,
        onError: (Int, String?) -> Unit
    ) {
        Log.d("log>>>>>>", "reject: ----->")
        ImSdkImpl.reject(
            inviteID = inviteID,
            data = data,
            success = onSuccess,
            error = onError
        )
    }


}
