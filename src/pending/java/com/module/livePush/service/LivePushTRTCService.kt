/*
 * Bridges a live-room pushing screen to the shared CallRoomTRTCService singleton, which does the
 * real capture, publishing, PK and co-host work. startLocalPreview sets up beauty data,
 * video-frame callbacks and the accelerometer, and stopPush, onDestroy and release tear those
 * down. IM signalling goes two ways: sendMessage and sendInvite parse incoming SignallingVo JSON
 * and notify LiveRoomListenerManager, while the invite, accept and reject helpers send it through
 * ImSdk. userIdToInviteIdMap links the two sides, because a co-host request must arrive before
 * updateLinkQueue can answer it. Several override names do not match their bodies, so each comment
 * describes what the body does.
 */
package com.module.livePush.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.FragmentManager
import anchor.RoomListener
import beauty.FaceRenderListener
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.FURenderer
import com.faceunity.nama.data.FaceUnityDataFactory
import com.google.gson.Gson
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.PushConfigVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.ImSdk
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.liveroom.link.SignallingManager
import com.module.live.model.DataInfo
import com.module.live.model.SignallingVo
import com.module.live.observer.LiveRoomListenerManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import app.core.AppUtils
import room.LiveRoomDelegate
import app.log2.Logger as ELog

/**
 * 腾讯RTC服务实现类
 *
 * 实现了[LivePushAction]接口，提供基于腾讯RTC的直播推流功能
 * 支持PK模式、连麦功能、美颜处理等直播核心功能
 *
 * @param videoView 视频预览视图
 * @param liveListener 直播间代理回调，用于处理直播间事件
 * @param roomCallback 房间回调，用于处理房间相关事件
 * @param liveInfo 直播间信息
 */
class LivePushTRTCService(
    private val videoView: TXCloudVideoView?,
    private var liveListener: LiveRoomDelegate? = null,
    private var roomCallback: RoomListener? = null,
    private val liveInfo: LiveInfoVo? = null
) : LivePushAction, SensorEventListener {

    /**
     * TAG is passed as the log tag and as a prefix in most of the logDebug calls in this class.
     */
    companion object {
        /** 日志标签 */
        const val TAG = "腾讯RTC"
    }

    /**
     * 传感器管理器
     * 用于监听设备的方向变化
     */
    private var sensorManager: SensorManager? = null

    /**
     * FaceUnity美颜数据
     * 用于美颜面板和渲染准备
     */
    var mFURenderer: FaceUnityDataFactory? = null

    /**
     * 是否暂停推流
     * 控制推流状态，true表示暂停，false表示继续
     */
    var isPaused = false

    /**
     * 缓存的占位图Bitmap
     * 用于优化性能，避免重复加载图片
     */
    var cachedBitmap: Bitmap? = null

    /**
     * 摄像头切换状态
     * 每次切换时取反
     */
    var isEnabled = true

    /**
     * 麦克风状态
     * 初始值取自直播间信息
     */
    var isMicMuted = liveInfo?.mic ?: false

    /**
     * 直播间ID
     */
    var mRoomID: Long = liveInfo?.roomId ?: 0L

    /**
     * 信令邀请超时时间
     */
    var timeout: Int = 3

    /**
     * 缓存已请求的用户ID集合
     */
    private val requestedUsersMap = androidx.collection.ArrayMap<String, Boolean>()

    /**
     * 用户ID与信令ID的映射表
     * 用于处理连麦邀请和信令转发
     */
    var userIdToInviteIdMap: MutableMap<String, String> = mutableMapOf()

    /**
     * 美颜处理器
     * FaceUnity美颜SDK的数据处理器
     */
    var mBeautyProcessor: FURenderer? = FURenderer.F()

    /**
     * 是否开启前置摄像头
     */
    var isFrontCamera = true

    /**
     * 初始化方法
     *
     * 开启PK房间状态，并给连麦服务设置回调和麦克风状态
     */
    init {
        // Properties run in declaration order, so isMicMuted, mRoomID and mBeautyProcessor already
        // hold their values here; the shared service is marked as a PK room for this instance's
        // lifetime until onDestroy clears it.
        CallRoomTRTCService.getInstance().setPkRoom(true)
        // Hands the constructor's callbacks to the singleton, so any later instance replaces them.
        CallRoomTRTCService.getInstance().setAnchorListener(roomCallback)
        CallRoomTRTCService.getInstance().setDelegate(liveListener)
        // Forwards the initial mic flag once; later changes through setBeautyEnabled update only
        // the local field and are not forwarded.
        CallRoomTRTCService.getInstance().setLinkPending(isMicMuted)
    }

    /**
     * 初始化美颜数据
     *
     * 创建FaceUnity美颜数据实例
     */
    private fun initRenderer() {
        try {
            // Called by startLocalPreview each time a preview opens, so every call replaces
            // mFURenderer with a new instance.
            mFURenderer = FaceUnityDataFactory(0)
        } catch (e: Exception) {
            // A failed construction is only logged; mFURenderer keeps its previous value, which is
            // null on the first call, and the safe-call users then skip it.
            logDebug("$TAG--initFURenderer:初始化错误-->${e.message}", console = true, tag = TAG)
        }
    }

    /**
     * 美颜渲染回调监听器
     *
     * 处理美颜相关事件：
     * 1. 追踪状态变化回调
     * 2. 准备渲染回调
     * 3. 释放资源回调
     * 4. 渲染信息回调
     */
    private val renderListener = object : FaceRenderListener {
        /**
         * 追踪状态变化回调
         *
         * @param type 处理器类型
         * @param count 人脸数量
         */
        override fun onTrackStatusChanged(type: FUAIProcessorEnum, count: Int) {
            // Only logs the face count; the processor type is not used.
            logDebug("腾讯云---->onTrackStatusChanged: 人脸数: $count")
        }

        /**
         * 准备渲染回调
         * 当美颜渲染器准备就绪时调用
         */
        override fun onPrepare() {
            // Runs when the processor reports it is ready, which becomes possible after
            // initVideoProcessing's onInit registers this listener.
            mFURenderer?.a()
        }

        /**
         * 释放资源回调
         */
        override fun onRelease() {

        }

        /**
         * 渲染信息回调，当前不处理
         */
        override fun onRenderInfo(fps: Double, renderTime: Double) {

        }
    }

    /**
     * 构建信令数据JSON字符串
     *
     * 将信令数据转换为JSON格式，用于信令通信
     *
     * @param roomId 房间ID
     * @param cmd 命令类型
     * @return 信令数据的JSON字符串
     */
    private fun buildSignallingJson(roomId: String, cmd: String): String {
        // Reads the logged-in user; if there is none, every user field in the payload becomes null
        // instead of throwing.
        val userVo = UserManager.getDefault().userVo

        // Arguments are passed by position: the user id appears twice, with the portrait and the
        // nickname between and after.
        val dataInfo = DataInfo(
            roomId,
            cmd,
            userVo?.userId,
            userVo?.portrait,
            userVo?.userId,
            userVo?.nickName
        )

        // The "Live" business id is the value sendMessage requires before it handles an incoming
        // signal.
        val vo = SignallingVo(1, "Live", "Android", dataInfo)
        // Builds a new Gson each call, whereas the parsing methods use GsonUtils.getGson().
        return Gson().toJson(vo)
    }

    /**
     * 打开本地视频预览
     *
     * 1. 初始化美颜数据
     * 2. 记录相机位置
     * 3. 初始化视频处理回调
     * 4. 启动本地预览
     * 5. 设置镜像显示
     *
     * @param isFrontCamera 是否使用前置摄像头
     */
    override fun startLocalPreview(isFrontCamera: Boolean) {
        // The renderer is created before the video callbacks are registered so that onPrepare has
        // a target to call.
        initRenderer()
        // The render callback reads this field on every frame to choose the camera facing.
        this.isFrontCamera = isFrontCamera
        // Also registers the accelerometer listener, which stopPush later unregisters.
        initVideoProcessing()
        // Without a view, no preview starts and no mirror is applied, but the renderer and
        // callbacks above are already set up.
        if (videoView != null) {
            CallRoomTRTCService.getInstance().startLocalPreview(isFrontCamera, videoView)
            // The mirror preference is stored under "MirrorData" and defaults to false, so a first
            // run shows an unmirrored image.
            val isMirror = MmkvStore.getBoolean("MirrorData", false)
            // switchCamera only sets the mirror flag; it does not change the camera.
            switchCamera(isMirror) // 设置镜像显示
        } else {
            logDebug("-------不是空的-->")
        }
    }

    /**
     * 停止推流
     *
     * 1. 释放美颜处理器资源
     * 2. 清空处理器引用
     * 3. 停止传感器监听
     * 4. 释放TRTC资源
     */
    override fun stopPush() {
        // The processor is handed its teardown call before the field is cleared, because after
        // nulling, every safe call on it, including the render path, does nothing.
        mBeautyProcessor?.m()
        mBeautyProcessor = null
        // Unregistering stops onSensorChanged, and clearing the manager lets a later
        // initVideoProcessing fetch it again.
        sensorManager?.unregisterListener(this) // 停止传感器监听
        sensorManager = null

        // TRTC resources are released last, after the local beauty and sensor state is gone.
        CallRoomTRTCService.getInstance().release()
    }

    /**
     * 设置画面镜像
     *
     * @param isBackCamera 是否镜像
     */
    override fun switchCamera(isBackCamera: Boolean) {
        // Despite the parameter name, the flag only sets mirroring on the shared service;
        // stopPlayback is the method that switches the camera.
        CallRoomTRTCService.getInstance().setMirror(isBackCamera) // 设置画面镜像显示
        logDebug("$TAG--设置镜像--$isBackCamera", console = true, tag = TAG)
    }

    /**
     * 收到信令邀请回调
     *
     * @param inviteID 信令ID
     * @param data 信令数据JSON字符串
     */
    override fun sendMessage(inviteID: String, data: String) {
        // Handles incoming invitations: the payload is parsed and routed by cmd, and anything that
        // fails to parse is caught and logged below.
        val gson = GsonUtils.getGson()
        try {
            // A null parse result ends handling silently.
            val vo = gson.fromJson(data, SignallingVo::class.java) ?: return
            // Signals from any other business id are ignored, so only payloads shaped like
            // buildSignallingJson's output reach the switch.
            if (vo.businessID != "Live") return

            val cmd = vo.data?.cmd
            val userId = vo.data?.userId

            // Signals with no cmd, and commands other than the three below, are dropped without
            // logging.
            if (cmd != null) {
                when (cmd) {
                    "CMD_PK_INVITE" -> {
                        vo.data?.let {
                            logDebug("收到PK邀请-inviteID-->${inviteID}---data->${it}", console = true, tag = TAG)
                            LiveRoomListenerManager.getInstance().onPkInviteReceived(inviteID, it)
                        }
                    }
                    "CMD_PK_FAILURE" -> {
                        // A failed PK resets the shared status and then resyncs with the room id
                        // as text, so mRoomID 1024 is sent as "1024".
                        val callService = CallRoomTRTCService.getInstance()
                        callService.resetStatus()
                        callService.syncRoomStatus(mRoomID.toString())
                    }
                    "requestJoinAnchor" -> {
                        if (userId != null) {
                            // A repeated request from the same user overwrites the earlier entry,
                            // so updateLinkQueue always answers the latest invite id.
                            userIdToInviteIdMap[userId] = inviteID
                            logDebug(
                                "收到用户申请连麦-inviteID-->${inviteID}---userId->${userId}",
                                console = true,
                                tag = TAG
                            )
                        }
                        // The listener is notified even when userId is null, in which case no
                        // invite id is stored and that request cannot be accepted or rejected
                        // later.
                        LiveRoomListenerManager.getInstance().onLinkApplyReceived()
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or listener exception stops handling of this one signal without reaching
            // the caller.
            logDebug("onReceiveNewInvitation-->信令解析出错-->${e.message}", console = true, tag = TAG)
        }
    }

    /**
     * 群属性变化回调，当前不处理
     *
     * @param groupID 群组ID
     * @param groupAttributeMap 群组属性映射表
     */
    override fun setGroupAttributes(
        groupID: String,
        groupAttributeMap: Map<String, String>,
    ) {
    }

    /**
     * 设置远端用户的视频渲染视图
     *
     * @param view 视频渲染视图
     * @param userId 用户ID
     */
    override fun startRemoteView(view: TXCloudVideoView, userId: String) {
        // The view and user id go straight to the shared service without checks.
        CallRoomTRTCService.getInstance().startRemoteView(view, userId)
    }

    /**
     * 停止远端用户的视频
     *
     * @param userId 用户ID
     */
    override fun stopRemoteView(userId: String) {
        // Pairs with startRemoteView for the same userId.
        CallRoomTRTCService.getInstance().stopRemoteView(userId)
    }

    /**
     * 设置本地音频静音
     *
     * @param mute 是否静音
     */
    override fun muteLocalAudio(mute: Boolean) {
        // Affects only the local TRTC audio; isMicMuted is a separate flag and does not change
        // here.
        CallRoomTRTCService.getInstance().muteLocalAudio(mute)
    }

    /**
     * 停止连麦房间
     *
     * @param mRoomID 房间ID
     */
    override fun stopLinkRoom(mRoomID: String) {
        // The parameter shadows the mRoomID field, so the caller's string is used, not this
        // instance's room.
        CallRoomTRTCService.getInstance().stopLinkRoom(mRoomID)
    }

    /**
     * 发送PK邀请
     *
     * @param roomId 房间ID
     * @param userId 用户ID
     */
    override fun onPkInvite(roomId: String, userId: String) {
        // Sends a PK request through the shared service; answers come back through sendInvite's
        // CMD_PK_INVITE branch.
        logDebug("onPkInvite------>")
        // roomId must be a decimal number; text such as "abc" makes toLong throw
        // NumberFormatException, which is not caught here.
        CallRoomTRTCService.getInstance().requestLinkPK(userId, roomId.toLong())
    }

    /**
     * 是否处于PK模式
     *
     * @return 是否处于PK模式
     */
    override fun isLinkMode(): Boolean {
        // Reports the shared service's PK link state rather than anything stored in this class.
        return CallRoomTRTCService.getInstance().isLinkPK()
    }

    /**
     * 退出主播房间
     */
    override fun setBitrate(bitrate: Long) {
        // The bitrate argument is ignored; the call exits the anchor room.
        CallRoomTRTCService.getInstance().exitAnchorRoom()
    }

    /**
     * 查询连麦是否已满
     */
    override fun isAudioEnabled(): Boolean {
        // Returns whether the co-host slots are full, the same check onLinkQueueChanged uses
        // before inviting.
        return CallRoomTRTCService.getInstance().isFullLink()
    }

    /**
     * 设置麦克风状态
     *
     * @param mParam 麦克风状态
     */
    override fun setBeautyEnabled(mParam: Boolean) {
        // Only updates the field that isPushing returns; nothing is sent to the shared service.
        isMicMuted = mParam
    }

    /**
     * 开始推流
     *
     * 推送指定的流并取消本地视频静音
     *
     * @param streamId 流ID
     */
    override fun leaveRoom(streamId: String) {
        // The stream is published before video is unmuted, so the first published frames are not
        // muted ones; cancelLinkRequest does the same two steps.
        CallRoomTRTCService.getInstance().startPublishStream(streamId)
        CallRoomTRTCService.getInstance().setLocalVideoMuted(false)
        logDebug("$TAG-->onStartPush", console = true, tag = TAG)
    }

    /**
     * 恢复推流
     *
     * 重新绑定美颜数据，若处于暂停状态则取消本地视频静音
     */
    override fun startPush() {
        // The data factory is touched only while the processor still exists, meaning stopPush has
        // not run.
        if (mBeautyProcessor != null) {
            mFURenderer?.a()
        }
        // Resumes only after pauseStream set the flag; otherwise a call leaves the video mute
        // state unchanged.
        if (isPaused) {
            isPaused = false
            // isPaused is now false, so this unmutes local video.
            CallRoomTRTCService.getInstance().setLocalVideoMuted(isPaused)
        }
    }

    /**
     * 获取连麦主播数
     */
    override fun getLinkCount(): Int {
        // Passes the shared service's anchor count straight through.
        return CallRoomTRTCService.getInstance().getAnchorCount()
    }

    /**
     * 是否多主播连麦中
     */
    override fun isLinking(): Boolean {
        // Passes the multi-anchor flag straight through; this class keeps no count of its own.
        return CallRoomTRTCService.getInstance().isMultiAnchor()
    }

    /**
     * 同意连麦前询问用户是否在直播间；连麦已满时提示
     *
     * @param data 连麦用户
     */
    override fun onLinkQueueChanged(
        data: LinkQueueListVo
    ) {

        // When the slots are full, the user is only shown the busy message and no signal is sent.
        if (!CallRoomTRTCService.getInstance().isFullLink()) {
            // The "userInRoom" probe uses the timeout field, 3 by default; its reply arrives in
            // sendInvite, which calls onUserInRoom.
            ImSdk.invite(
                account = data.userId.toString(),
                data = buildSignallingJson(mRoomID.toString(), "userInRoom"),
                timeout = timeout,
                success = {
                    logDebug("setLinkAcceptAgree---->同意连麦前询问用户是否在直播--发送成功--")
                },
                fail = { errCode, errInfo ->
                    ToastUtils.show("agree fail")
                    LiveRoomListenerManager.getInstance().onLinkAgreeFailed()
                    logDebug("setLinkAcceptAgree---->同意连麦询问是否在直播间失败-->$errCode-->$errInfo")
                }
            )
        } else {
            // Only a toast is shown here; listeners get no callback in this branch.
            ToastUtils.showRes(com.jalvedex.R.string.link_mic_busy)
        }
    }

    /**
     * 设置连麦用户静音
     */
    override fun setLinkMute(userId: String?, back: (Boolean) -> Unit, erro: () -> Unit) {
        // Passes this instance's room id as text, with both callbacks left to the shared service.
        CallRoomTRTCService.getInstance().setLinkMute(userId, mRoomID.toString(), back, erro)
    }

    /**
     * 暂停推流
     *
     * 静音本地视频
     */
    override fun clearLinkState() {
        // Mutes local video without setting isPaused, so a later startPush does not unmute it;
        // hangUp or leaveRoom does.
        CallRoomTRTCService.getInstance().setLocalVideoMuted(true)
        logDebug("$TAG--暂停推流", console = true, tag = TAG)
    }

    /**
     * 显示美颜对话框
     *
     * @param fragmentManager FragmentManager
     */
    override fun showDialog(fragmentManager: FragmentManager) {
        // Opens the beauty dialog with the current mFURenderer, which is null if no preview has
        // been started or creation failed.
        com.faceunity.nama.ui.a_2.Y3().V3(mFURenderer)
            .i3(fragmentManager)
        logDebug("$TAG--设置美颜", console = true, tag = TAG)
    }

    /**
     * 记录已请求的用户
     */
    override fun setRemoteMute(
        userId: String,
        isMute: Boolean,
        back: (Boolean) -> Unit,
        erro: () -> Unit
    ) {
        // Only records the user id; mute state and callbacks are not passed on, and a user already
        // in the map keeps its entry unchanged.
        if (!requestedUsersMap.containsKey(userId)) {
            requestedUsersMap.put(userId, true)
        }
    }

    /**
     * Switches the camera: isEnabled and isFrontCamera flip together, so starting from true, the
     * first call sends false and the next sends true.
     */
    override fun stopPlayback() {
        isEnabled = !isEnabled
        // Keeping isFrontCamera in step means the render callback reports the new facing on the
        // next frame.
        isFrontCamera = isEnabled
        CallRoomTRTCService.getInstance().switchCamera(isEnabled)
    }

    /**
     * Unmutes local video without clearing isPaused, so a later startPush still sees the paused
     * flag.
     */
    override fun hangUp() {
        CallRoomTRTCService.getInstance().setLocalVideoMuted(false)
        logDebug("$TAG--恢复推流", console = true, tag = TAG)
    }

    /**
     * @return 麦克风状态
     */
    override fun isPushing(): Boolean {
        // Returns the mic flag set by setBeautyEnabled or the constructor, not whether a stream is
        // being pushed.
        return isMicMuted
    }

    /**
     * 处理信令邀请被接受的响应
     *
     * @param inviteID 信令ID
     * @param invitee 被邀请者
     * @param data 信令数据JSON字符串
     */
    override fun sendInvite(
        inviteID: String,
        invitee: String,
        data: String,
    ) {
        // Handles responses to signals this side sent, routed by the cmd in the reply payload.
        val gson = GsonUtils.getGson()
        // With no shared Gson, the reply is dropped without logging.
        if (gson != null) {
            try {
                val vo = gson.fromJson(data, SignallingVo::class.java)
                logDebug("信令响应--->$vo", console = true, tag = TAG)
                // A null vo from the parse throws here, and the catch below logs it.
                val cmd = vo.data?.cmd
                if (cmd != null) {
                    when (cmd) {
                        "CMD_PK_INVITE" -> {
                            val localUserId =
                                UserManager.getDefault().userId
                                    .toString()
                            logDebug("localUserId->${invitee == localUserId}")
                            // A reply whose invitee is the local user is not treated as a PK
                            // answer; only replies from another user go on.
                            if (invitee == localUserId) {
                                return
                            }
                            logDebug("--------->LinkMicConfig.CMD_REQUEST_ROOM_PK")
                            // Both roomId and userId must be present; if either is null, nothing
                            // is reported.
                            vo.data?.let { info ->
                                info.roomId?.let { roomId ->
                                    info.userId?.let { uid ->
                                        logDebug("roomID-->${roomId}--uid-->${uid}")
                                        logDebug("响应PK邀请-inviteID-->${inviteID}---data->${info}", console = true, tag = TAG)
                                        // Reports an accepted PK with the remote user id first and
                                        // the local user id second.
                                        LiveRoomListenerManager.getInstance().onPkResponse(
                                            true, uid,
                                            UserManager.getDefault().userId.toString()
                                        )
                                    }
                                }
                            }
                        }
                        "userInRoom" -> {
                            // Completes the probe sent by onLinkQueueChanged or checkLinkState by
                            // naming the user who answered.
                            vo.data?.userId?.let { uid ->
                                LiveRoomListenerManager.getInstance().onUserInRoom(uid)
                            }
                        }
                        "requestJoinAnchor" -> {
                            vo.data?.let { info ->
                                logDebug("用户信令响应-->准备进去房间", console = true, tag = TAG)
                                val callService = CallRoomTRTCService.getInstance()
                                // Adds the accepted user as an anchor using name, avatar and
                                // streamId from the payload; updateLinkQueue fills streamId with
                                // the user id.
                                callService.addAnchor(info.name, info.avatar, info.streamId)
                            }
                            ELog.logError("onInviteeAccepted$data", TAG)
                        }
                    }

                }
            } catch (e: Exception) {
                // Parse or listener errors end handling of this reply.
                logDebug("onInviteeAccepted-->${e.message}")
            }
        }
    }

    /**
     * 获取用户对应的信令ID
     *
     * @param Uid 用户ID
     * @return 信令ID，如果未找到则返回null
     */
    override fun getUserNickname(Uid: String): String? {
        // Despite its name, this returns the invite id stored by sendMessage for the user, or null
        // if no request from them was seen.
        return userIdToInviteIdMap[Uid]
    }

    /**
     * 设置CDN转推
     *
     * @param width 视频宽度
     * @param height 视频高度
     * @param streamUrl 推流地址
     */
    override fun onPushStateChanged(width: Int?, height: Int?, streamUrl: String?) {
        // All three values must be present; if any is null, CDN relay does not start and nothing
        // is logged.
        if (width != null && height != null && streamUrl != null) {
            CallRoomTRTCService.getInstance().startPublishCdnStream(width, height, streamUrl)
            logDebug("$TAG--设置CDN转推", console = true, tag = TAG)
        }
    }

    /**
     * 更新主播时间
     *
     * @param anchorId 主播ID
     * @param streamId 时间值
     */
    override fun updateAnchorTime(anchorId: String, streamId: Long) {
        // The Long argument is forwarded unchanged as the anchor's time value.
        CallRoomTRTCService.getInstance().updateAnchorTime(anchorId, streamId)
    }

    /**
     * 向用户发送"是否在房间"信令
     */
    override fun checkLinkState(
        userId: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // Same "userInRoom" probe as onLinkQueueChanged but without the full-slots check;
        // callbacks report only whether the signal was sent, not the user's answer.
        ImSdk.invite(
            account = userId,
            data = buildSignallingJson(mRoomID.toString(), "userInRoom"),
            timeout = timeout,
            success = {
                logDebug("$TAG-->onLinkAnchorInviteUser--信令发送成功", console = true, tag = TAG)
                onSuccess.invoke()
            },
            fail = { errCode, errInfo ->
                logDebug("$TAG-->onLinkAnchorInviteUser--信令发送失败", console = true, tag = TAG)
                onFail.invoke()
            }
        )
    }

    /**
     * 主播同意或拒绝用户的连麦申请
     *
     * @param mLinkQueueData 连麦用户
     * @param isJoin 是否同意
     */
    override fun updateLinkQueue(
        mLinkQueueData: LinkQueueListVo,
        isJoin: Boolean,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // The cmd depends on isJoin, and the user id is used as both userId and streamId, which
        // sendInvite's requestJoinAnchor branch later passes to addAnchor.
        val dataInfo = DataInfo(
            roomId = mRoomID.toString(),
            cmd = if (isJoin) "requestJoinAnchor" else "kickoutJoinAnchor",
            userId = mLinkQueueData.userId.toString(),
            avatar = mLinkQueueData.portrait,
            streamId = mLinkQueueData.userId.toString(),
            name = mLinkQueueData.nickName
        )
        val vo = SignallingVo(1, "Live", "Android", dataInfo)
        // The lookup relies on an earlier requestJoinAnchor handled by sendMessage for this user.
        val remoteInviteID = getUserNickname(mLinkQueueData.userId.toString())

        // Without a stored invite id, nothing is sent and neither callback runs, so callers must
        // not wait for one in that case.
        if (remoteInviteID != null) {
            // Serialised with GsonUtils.toJson2, not the Gson used in buildSignallingJson.
            val data = GsonUtils.toJson2(vo)
            if (isJoin) {
                // Accepting answers the user's own invite id rather than starting a new invite.
                ImSdk.accept(remoteInviteID, data, {
                    logDebug("主播同意用户连麦申请--->$data")
                    onSuccess.invoke()
                }, { errCode, errInfo ->
                    logDebug("主播同意用户连麦申请发送失败--code--$errCode--msg-->$errInfo")
                    onFail.invoke()
                })
            } else {
                // 拒绝
                ImSdk.reject(
                    inviteID = remoteInviteID,
                    rejectData = data,
                    success = {
                        logDebug("$TAG-主播拒绝用户连麦申请--->${mLinkQueueData.userId}", console = true, tag = TAG)
                        onFail.invoke()
                    },
                    fail = { errCode, errInfo ->
                        logDebug(
                            "$TAG-主播拒绝用户连麦发送失败--code--$errCode--msg-->$errInfo",
                            console = true, tag = TAG
                        )
                        onFail.invoke()
                    })
            }
        }

    }

    /**
     * 邀请用户连麦
     *
     * @param userId 用户ID
     */
    override fun inviteLinkUser(
        userId: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // The payload comes from SignallingManager rather than buildSignallingJson.
        val data = SignallingManager.createSignallingData(userId, "requestJoinAnchor")
        // This invite waits 20 rather than the timeout field used by the "userInRoom" probes.
        ImSdk.invite(
            account = userId, data = data, timeout = 20,
            success = {
                logDebug("$TAG-->onLinkAnchorInviteCall--信令发送成功", console = true, tag = TAG)
                onSuccess.invoke()
            },
            fail = { errCode, errInfo ->
                logDebug("$TAG-->onLinkAnchorInviteCall--信令发送失败", console = true, tag = TAG)
                onFail.invoke()
            }
        )
    }

    /**
     * 根据推流配置设置视频编码参数
     *
     * @param mPushConfigVo 推流配置
     */
    override fun applyPushConfig(mPushConfigVo: PushConfigVo) {
        // Maps a resolution name to a TRTC constant; an unknown or null name falls back to
        // 960_540, so "720_1280" gives 960_540.
        val videoResolution = when (mPushConfigVo.resolutionName) {
            "160_90" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90
            "320_180" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180
            "480_270" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270
            "640_360" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360
            "1280_720" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720
            "960_540" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540
            "256_144" -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144
            else -> TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540
        }

        // 设置编码参数
        val param = TRTCCloudDef.TRTCVideoEncParam().apply {
            // Inside apply, this refers to the encoder param, so the outer local resolution is
            // assigned to the param's field.
            this.videoResolution = videoResolution
            this.videoBitrate = mPushConfigVo.targetVideoBitrate
            this.minVideoBitrate = mPushConfigVo.minVideoBitrate
            this.videoFps = mPushConfigVo.videoFps
            // Adaptive resolution stays on whatever the config says, so the SDK may lower
            // resolution below the chosen value.
            this.enableAdjustRes = true
            // Portrait mode is fixed; the config cannot select landscape.
            this.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        }
        // The new parameters go to the shared service and replace the earlier ones.
        CallRoomTRTCService.getInstance().setVideoEncParam(param) // 应用新的编码参数
    }


    /**
     * 进入TRTC房间，准备推流
     * @param liveRoomId Long 房间ID
     * @param streamId String 流ID
     */
    override fun onStreamStarted(liveRoomId: Long, streamId: String) {
        logDebug("mRoomID--------->$liveRoomId")
        logDebug("streamId--------->$streamId")
        // Uses liveInfo's userId, which is null when no liveInfo was passed, together with the
        // given room and stream; the room id is not stored in mRoomID.
        CallRoomTRTCService.getInstance().enterTRTCRoom(liveInfo?.userId, liveRoomId, 0, streamId)
        logDebug("$TAG--准备推流", console = true, tag = TAG)
    }

    /**
     * 重新推流
     * @param streamId String 流ID
     */
    override fun cancelLinkRequest(streamId: String) {
        logDebug("$TAG-->onRepeatPush", console = true, tag = TAG)
        // Same publish-then-unmute order as leaveRoom, but isPaused is left unchanged.
        CallRoomTRTCService.getInstance().startPublishStream(streamId)
        CallRoomTRTCService.getInstance().setLocalVideoMuted(false)
    }

    /**
     * 停止推流（静音本地视频）
     */
    override fun pauseStream() {
        // The interface's default runs first, then the local pause state is set.
        super.pauseStream()
        // startPush reads this flag to decide whether to unmute.
        isPaused = true
        logDebug("onStopPush------->${CallRoomTRTCService.getInstance().isInPkRoom()}--$isPaused")
        // Mutes local video, which is why the placeholder below matters in a PK room.
        CallRoomTRTCService.getInstance().setLocalVideoMuted(isPaused)
        // PK房间中显示占位图
        if (CallRoomTRTCService.getInstance().isInPkRoom()) {
            // The bitmap is loaded once and then reused from cachedBitmap.
            val bitmap = loadPlaceholderBitmap()  // 加载占位图资源
            if (bitmap != null) {
                // If loading fails, no mute image is set and the shared service keeps its current
                // behaviour.
                CallRoomTRTCService.getInstance()?.setMuteImage(bitmap)
            }
        }
    }

    /**
     * 收到信令，当前不处理
     */
    override fun onReceiveSignalling(data: SignallingVo) {
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Undoes init's setPkRoom(true) before releasing, so the singleton does not stay in PK
        // mode after this instance is gone.
        CallRoomTRTCService.getInstance().setPkRoom(false)
        // release2 runs before release, in the same order every time.
        CallRoomTRTCService.getInstance().release2()
        CallRoomTRTCService.getInstance().release()
        // Only liveListener is cleared; the processor and sensor are released by stopPush, not
        // here.
        liveListener = null
        logDebug("腾讯云---onDestroy----释放---mFURenderer.release()-->")
    }

    /**
     * 停止本地预览
     */
    override fun release() {
        // Stops the local camera preview and audio but keeps the TRTC room state.
        CallRoomTRTCService.getInstance().stopLocalPreviewAndAudio()
    }

    // 加载并缓存占位图
    @SuppressLint("ResourceType")
    fun loadPlaceholderBitmap(): Bitmap? {
        // Returns the cached bitmap when one exists, so later pauses skip decoding.
        try {
            if (cachedBitmap != null) {
                return cachedBitmap
            }
            // 从资源文件中加载图片
            cachedBitmap = BitmapFactory.decodeResource(
                AppUtils.getContext()?.resources,
                com.jalvedex.R.drawable.push_pause_cover
            )
        } catch (e: Exception) {

        }
        // Decode exceptions are swallowed and give null here, and a null result is not cached, so
        // the next call tries again.
        return cachedBitmap
    }

    /**
     * Only accelerometer events are handled; a null event or any other sensor type is ignored.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = it.values[0]
                val y = it.values[1]
                val z = it.values[2]

                // 根据设备方向调整画面
                if (Math.abs(x) > 3.0f || Math.abs(y) > 3.0f) {
                    // The larger axis decides: x=8, y=2 passes 0, and x=1, y=-9 passes 270; if
                    // neither axis exceeds 3, nothing changes.
                    if (Math.abs(x) > Math.abs(y)) {
                        // 横屏
                        mBeautyProcessor?.p(if (x > 0.0f) 0 else 180)
                    } else {
                        // 竖屏
                        mBeautyProcessor?.p(if (y > 0.0f) 90 else 270)
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are not handled.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Registers the three frame callbacks on the shared service, then starts the accelerometer
     * listener that feeds onSensorChanged.
     */
    fun initVideoProcessing() {
        // 设置视频处理回调
        CallRoomTRTCService.getInstance().setVideoProcessCallbacks(
            // 初始化回调
            onInit = {
                mBeautyProcessor?.k(renderListener)
            },

            // 渲染回调
            onRenderTexture = { srcFrame, dstFrame ->
                if (mBeautyProcessor?.J() == true) {
                    // The processing path needs a non-null processor whose J() returns true;
                    // otherwise the source texture is passed through below.
                    mBeautyProcessor?.apply {
                        // 设置相机位置
                        o(
                            if (isFrontCamera) {
                                CameraFacingEnum.CAMERA_FRONT
                            } else {
                                CameraFacingEnum.CAMERA_BACK
                            }
                        )
                        // 处理纹理
                        val processedTexId = I(
                            srcFrame.texture.textureId,
                            srcFrame.width,
                            srcFrame.height
                        )
                        // The output frame gets the processed texture id, so the beauty result is
                        // what TRTC sends on.
                        dstFrame.texture.textureId = processedTexId
                    }
                } else {
                    // With the processor null after stopPush, or J() not true, frames pass through
                    // unchanged.
                    dstFrame.texture.textureId = srcFrame.texture.textureId
                }
            },

            // 销毁回调
            onDestroy = {
                mBeautyProcessor?.m()
            }
        )

        // 初始化传感器监听
        sensorManager = AppUtils.getContext()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registration errors are swallowed, so a device without an accelerometer keeps streaming,
        // only without orientation updates.
        try {
            // getDefaultSensor can return null, and the listener is then not attached.
            sensorManager?.registerListener(
                this,
                sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (e: Exception) {
            // 忽略传感器注册异常
        }
    }
}
