/*
 * Wraps the shared TRTC SDK instance for a live or voice room and turns its listener callbacks
 * into calls on one LiveRoomDelegate. A caller usually sets a delegate, enters a room with
 * enterRoom (which registers this object as the SDK listener), then starts preview, audio or
 * publishing, and finally leaves with exitAnchorRoom or exitRoom2 and tears down with onRelease or
 * destroyTrtcCloud. Every SDK call goes through the nullable trtcCloud field, so once
 * destroyTrtcCloud clears it, every wrapper here quietly does nothing. Callback overrides log the
 * event and forward most of them to the delegate, and network-quality logging is throttled by
 * lastNetworkCheckTime.
 */
package com.module.live.liveroom

import android.graphics.Bitmap
import android.os.Bundle
import app.utils.AppUtils as AppContext
import app.log.Logger
import com.hoho.base.ext.elapsedSeconds
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.json.JSONObject
import room.LiveRoomDelegate

abstract class LiveRoomTRTCCloud : TRTCCloudListener() {

    /**
     * System.nanoTime stamp of the last poor-network log, set when LIVE publishing starts and
     * again each time reportPoorNetwork logs; it is only compared through elapsedSeconds, never
     * read as a wall-clock time.
     */
    var lastNetworkCheckTime: Long = 0
    /**
     * The one receiver for forwarded SDK events. Setting a new value replaces the old one, and it
     * is null after onRelease.
     */
    private var delegate: LiveRoomDelegate? = null

    companion object {
        const val TAG = "RTC"

        const val ENTER_MODE_LIVE: Int = 0
        const val ENTER_MODE_VOICE: Int = 1

        const val VIDEO_BITRATE_HIGH: Int = 850
        const val VIDEO_BITRATE_LOW: Int = 550

        const val PUBLISH_MODE_LIVE: Int = 0
        const val PUBLISH_MODE_VOICE: Int = 1

        const val PUBLISH_MODE_LINK_LIVE: Int = 2

        const val MIRROR_ENABLED: Int = 1
        const val MIRROR_DISABLED: Int = 2

    }

    /**
     * Filled at construction from the process-wide TRTC singleton, so every instance of this class
     * drives the same SDK object. It stays null after destroyTrtcCloud, and nothing shown
     * reassigns it.
     */
    var trtcCloud: TRTCCloud? = TRTCCloud.sharedInstance(AppContext.getContext())

    /**
     * Holders for the frame-processing callbacks. The SDK listener set up in
     * setVideoProcessCallbacks reads them on every event instead of capturing the passed lambdas,
     * so onRelease can turn them into no-ops without unregistering that listener.
     */
    var mGLContextCreated: () -> Unit = {}

    var mProcessVideoFrame: (srcFrame: TRTCCloudDef.TRTCVideoFrame, dstFrame: TRTCCloudDef.TRTCVideoFrame) -> Unit = {_, _ -> }

    var mGLContextDestory: () -> Unit = {}

    /**
     * 初始化视频处理回调
     */
    fun setVideoProcessCallbacks(
        onGLContextCreated: () -> Unit,
        onProcessVideoFrame: (
            srcFrame: TRTCCloudDef.TRTCVideoFrame,
            dstFrame: TRTCCloudDef.TRTCVideoFrame
        ) -> Unit,
        onGLContextDestory: () -> Unit
    ) {
        // The fields are assigned before the listener is registered, so the first GL or frame
        // event already sees the new callbacks.
        mGLContextCreated = onGLContextCreated
        mProcessVideoFrame = onProcessVideoFrame
        mGLContextDestory = onGLContextDestory

        // 2: 纹理像素格式, 3: 纹理缓冲类型
        trtcCloud?.setLocalVideoProcessListener(2,
            3,
            object : TRTCCloudListener.TRTCVideoFrameListener {
                override fun onGLContextCreated() {
                    mGLContextCreated.invoke()
                }

                override fun onProcessVideoFrame(
                    srcFrame: TRTCCloudDef.TRTCVideoFrame,
                    dstFrame: TRTCCloudDef.TRTCVideoFrame
                ): Int {
                    // The caller's lambda returns nothing, so this override always reports 0 back
                    // to the SDK, whatever the lambda did to dstFrame.
                    mProcessVideoFrame.invoke(srcFrame, dstFrame)
                    return 0
                }

                override fun onGLContextDestory() {
                    mGLContextDestory.invoke()
                }
            })
    }

    /**
     * 清除视频处理回调
     */
    open fun clearVideoProcessListener() {
        // Passes null with the same two format arguments used at registration. This detaches the
        // frame listener but leaves the m* callback fields untouched.
        trtcCloud?.setLocalVideoProcessListener(2,
            3,
            null
        )
    }

    /**
     * 关闭本地预览和本地音频
     */
    fun stopLocalPreviewAndAudio() {
        trtcCloud?.stopLocalPreview() //关闭本地预览
        trtcCloud?.stopLocalAudio() //关闭本地音频
    }

    /**
     * 设置视频混流参数
     */
    fun setMixConfig(config: TRTCCloudDef.TRTCTranscodingConfig?) {
        trtcCloud?.setMixTranscodingConfig(config)
    }

    /**
     * 开启本地音频并切换角色
     */
    fun switchRoleAndStartAudio(role: Int, enableVolumeEvaluation: Boolean) {
        // Same steps as startLocalAudioWithVolumeEval, with the role switch added last. With the
        // flag set, volume callbacks come every 300 ms; with it cleared, 0 turns them off.
        this.trtcCloud?.enableAudioVolumeEvaluation(if (enableVolumeEvaluation) 300 else 0)
        trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
        logDebug("startLocalAudio-->")
        trtcCloud?.switchRole(role)
    }
    /**
     * 启动语音
     */
    fun startLocalAudioWithVolumeEval(enableVolumeEvaluation: Boolean) {
        this.trtcCloud?.enableAudioVolumeEvaluation(if (enableVolumeEvaluation) 300 else 0)
        trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
    }
    /**
     * PK
     */
    fun startPK(roomId: String, userId: String) {
        logDebug( "startPK-->roomId-->$roomId-->userId-->$userId")
        val jSONObject = JSONObject()
        // If building the JSON throws, the method returns without calling ConnectOtherRoom, so no
        // onConnectOtherRoom callback follows.
        try {
            jSONObject.put("strRoomId", roomId)
            jSONObject.put("userId", userId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }

        // The outcome arrives later in onConnectOtherRoom, which forwards errCode == 0 to the
        // delegate as a success flag.
        trtcCloud?.ConnectOtherRoom(jSONObject.toString())
    }

    /**
     * 结束跨房通话
     */
    fun disconnectOtherRoom() {
        trtcCloud?.DisconnectOtherRoom()
    }

    /**
     * 观看远端用户的视频
     */
    fun startRemoteVideo(view: TXCloudVideoView, userId: String) {
        logDebug( "TXCloudVideoView------->$view")
        logDebug( "userId------->$userId")
        // Always requests the big stream. Use startRemoteView to pick another stream type.
        trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    }


    fun setDelegate(delegate: LiveRoomDelegate?) {
        this.delegate = delegate
    }

    open fun getDelegate(): LiveRoomDelegate? = delegate

    /**
     * Uses ==, which is equals on the delegate, rather than a reference check.
     */
    open fun isDelegate(melegate: LiveRoomDelegate): Boolean =
        this.delegate == melegate
    open fun hasNoDelegate(): Boolean = (this.delegate == null)


    /**
     * CDN publish result comes back through onStartPublishCDNStream, which only logs it and does
     * not tell the delegate.
     */
    open fun startPublishCdnStream(appId: Int, bizId: Int, url: String) {
        val tRTCPublishCDNParam = TRTCCloudDef.TRTCPublishCDNParam()
        tRTCPublishCDNParam.appId = appId
        tRTCPublishCDNParam.bizId = bizId
        tRTCPublishCDNParam.url = url
        Logger.debug(  "startPublishCDNStream--->$appId---$bizId--$url")
        trtcCloud?.startPublishCDNStream(tRTCPublishCDNParam)
    }

    /**
     * 请求进入某个房间
     *
     */
    fun enterRoom(roomId: Long? = null, streamId: String? = null, role: Int? = null, rtcMode: Int = 0) {
        // A missing room id or role makes the call a silent no-op: no listener is set and no
        // callback follows.
        if (roomId == null || role == null) return

        // The listener must be registered before enterRoom, or onEnterRoom and the other callbacks
        // would not reach this object. A value of rtcMode other than ENTER_MODE_LIVE or
        // ENTER_MODE_VOICE still sets the listener but enters nothing.
        trtcCloud?.setListener(this)
        when (rtcMode) {
            ENTER_MODE_LIVE -> {
                trtcCloud?.enterRoom(
                    defaultTRTCParams(
                        roomId,
                        streamId,
                        role,
                    ), TRTCCloudDef.TRTC_APP_SCENE_LIVE
                )
                logDebug( "RTC--进入直播连麦房间-->", reportToUs = true, tag = TAG)
            }

            ENTER_MODE_VOICE -> {
                LogReporter.getInstance().sendLog(TAG, "enterRoom()---语音房---->")

                Logger.debug("enterRoom()---语音房---->--role--->$role---streamId--$streamId---roomId-->$roomId")
                trtcCloud?.enterRoom(
                    defaultTRTCParams(

                        roomId,
                        streamId,
                        role,
                    ), TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM
                )
            }
        }
    }

    /**
     * Switches role before starting audio. The callback runs at once with code 0 and an empty
     * message whatever the SDK later reports; the real result reaches the delegate through
     * onSwitchRole.
     */
    open fun switchToAnchor(callback: ((Int, String) -> Unit)? = null) {
        logDebug( "switchToAnchor-->")
        trtcCloud?.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
        callback?.invoke(0, "")
    }

    /**
     * This is the reverse order of switchToAnchor: audio stops before the role changes. The
     * callback again reports 0 immediately.
     */
    open fun switchToAudience(callback: ((Int, String) -> Unit)? = null) {
        logDebug( "switchToAudience-->")
        trtcCloud?.stopLocalAudio()
        trtcCloud?.switchRole(TRTCCloudDef.TRTCRoleAudience)
        callback?.invoke(0, "")
    }


    /**
     * Video-side teardown: the frame listener is detached first, then CDN push, publishing and
     * preview stop before exitRoom. Local audio is not stopped here, unlike exitRoom2.
     */
    open fun exitAnchorRoom() {
        logDebug( "exitAnchorRoom------>")
        clearVideoProcessListener()
        trtcCloud?.stopPublishCDNStream()
        trtcCloud?.stopPublishing()
        trtcCloud?.stopLocalPreview()
        trtcCloud?.exitRoom()
    }

    /**
     *  退出当前房间
     */
    open fun exitRoom2() {
        logDebug( "exitRoom------>--exit room.")
        Logger.info("RTC---exitRoom()--exit room.")
        LogReporter.getInstance().sendLog(TAG, "---exitRoom()--exit room.")
        stopLocalAudioWithLog()
        trtcCloud?.exitRoom()
    }

    /**
     * 关闭本地音频
     */
    fun stopLocalAudioWithLog() {
        Logger.debug("stopLocalAudio--->")
        trtcCloud?.stopLocalAudio()
    }

    /**
     *  销毁 TRTCCloud 单例
     */
    fun destroyTrtcCloud() {
        // Clears the field before destroying the singleton. The null check makes a second call a
        // no-op, but other holders of the shared instance are affected too.
        if (trtcCloud != null) {
            trtcCloud = null
            TRTCCloud.destroySharedInstance()
        }
    }

    /**
     * 是否是前置摄像头
     */
    val isFrontCamera: Boolean
        get() = trtcCloud?.getDeviceManager()?.isFrontCamera ?: false

    /**
     * 启用音量大小提示，即 onUserVoiceVolume 的回调频率
     */
    fun enableVolumeEvaluation(enable: Boolean) {
        trtcCloud?.enableAudioVolumeEvaluation(if (enable) 300 else 0) //是否开启说话人音量提示 300 ms
    }

    /**
     * 是否静音所有远端声音
     */
    fun setAllRemoteAudioMuted(mute: Boolean) {
        Logger.log(TAG, "mute all remote audio, mute:$mute")
        trtcCloud?.muteAllRemoteAudio(mute)
    }

    /**
     * 静音本地音频
     */
    open fun setLocalAudioMuted(mute: Boolean) {
        Logger.debug(  "muteLocalAudio--->mute local audio, mute:$mute")
        trtcCloud?.muteLocalAudio(mute)
    }

    /**
     * 暂停本地视频和音频
     */
    fun setLocalVideoMuted(mute: Boolean) {
        // One flag drives both streams: muting video here also mutes local audio, and unmuting
        // restores both.
        trtcCloud?.muteLocalVideo(0, mute)
        trtcCloud?.muteLocalAudio(mute)//静音本地音频
        logDebug( "muteLocalVideo-->" + mute)
    }

    /**
     * 静音远端用户的音频
     */
    fun setRemoteAudioMuted(userId: String, mute: Boolean) {
        Logger.log(TAG, "mute remote audio, user id:$userId mute:$mute")
        trtcCloud?.muteRemoteAudio(userId, mute)
    }

    /**
     * 设置暂停图片
     */
    fun setMuteImage(bitmap: Bitmap) {
        trtcCloud?.setVideoMuteImage(bitmap, 10)
    }


    /**
     *  创建视频编码参数
     */

    fun createVideoEncParams(): TRTCCloudDef.TRTCVideoEncParam {
        val param: TRTCCloudDef.TRTCVideoEncParam = TRTCCloudDef.TRTCVideoEncParam()

        // Both settings branch on the same check. Example: when AppUtils.isAlwaysEnabled() is true
        // the encoder gets 640x360 at VIDEO_BITRATE_LOW (550); otherwise 960x540 at
        // VIDEO_BITRATE_HIGH (850).
        param.videoResolution = if (AppUtils.isAlwaysEnabled()) TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360
                                else TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540

        param.videoBitrate = if (AppUtils.isAlwaysEnabled()) VIDEO_BITRATE_LOW
                                else VIDEO_BITRATE_HIGH

        param.videoFps = 15

        // Lets the SDK lower resolution under poor bandwidth instead of holding the values above.
        param.enableAdjustRes = true
        param.videoResolutionMode = TRTCCloudDef.TRTCVideoResolutionModePortrait

        return param
    }

    /**
     * 设置分辨率、帧率、码率。
     */
    fun setVideoEncParam(param: TRTCCloudDef.TRTCVideoEncParam) {
        trtcCloud?.setVideoEncoderParam(param)

    }

    /**
     * 开始推流
     */
    open fun startPublishing(streamId: String, publishVoice: Int = 0) {
        // Any value other than the three PUBLISH_MODE constants does nothing. The default 0 is
        // PUBLISH_MODE_LIVE.
        when (publishVoice) {
            PUBLISH_MODE_LIVE -> {
                logDebug( "---->PUBLISH_LIVE")
                // Resets the throttle so the first poor-network log comes more than 10 seconds
                // after publishing starts.
                this.lastNetworkCheckTime = System.nanoTime()

                trtcCloud?.setVideoEncoderParam(createVideoEncParams())
                val params = TRTCCloudDef.TRTCNetworkQosParam()
                params.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
                //控制带宽大小还是清晰度。 TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH：弱网环境下首先保证的是视频数据的传输流畅
                trtcCloud?.setNetworkQosParam(params)
                trtcCloud?.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                logDebug( "startPublishing---->")

            }

            // Same QoS and big stream as LIVE, but the encoder parameters are left as they were.
            PUBLISH_MODE_VOICE -> {
                logDebug( "---->PUBLISH_VOICE")
                val params = TRTCCloudDef.TRTCNetworkQosParam()
                params.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
                //控制带宽大小还是清晰度。 TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH：弱网环境下首先保证的是视频数据的传输流畅
                trtcCloud?.setNetworkQosParam(params)
                trtcCloud?.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)

            }

            // Publishes the small stream and starts music-quality audio, with no encoder or QoS
            // changes.
            PUBLISH_MODE_LINK_LIVE -> {
                logDebug( "---->PUBLISH_LINK_LIVE")

                trtcCloud?.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL)
                trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC)


            }
        }
    }
    /**
     *  停止观看远端用户的视频
     */
    fun stopRemoteView(userId: String) {
        // Stops only the big stream. A view started through startRemoteView with another stream
        // type is not stopped by this.
        trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
    }
    /**
     * 开始观看远端用户的视频（多人连麦）
     */
    fun startRemoteView(userId: String?, temTXCloudVideoView: TXCloudVideoView?, streamType: Int = 1) {
        // The stream type is passed to the SDK as given. User id and view may be null and are
        // forwarded unchecked.
        trtcCloud?.startRemoteView(userId, streamType, temTXCloudVideoView)
    }

    /**
     *  停止观看全部远端视频
     */
    fun stopAllRemoteViews() {
        trtcCloud?.stopAllRemoteView()
    }

    /**
     * 停止推流
     */
    fun stopPublishing() {
        trtcCloud?.stopPublishing()
    }
    /**
     *  设置本地画面和编码画面的镜像，并保存该设置
     */
    fun setMirror(enableMirror: Boolean) {
        // The choice is saved before it is applied, so it is stored even if trtcCloud is null. The
        // same flag is then applied to both the local render and the encoded stream.
        MmkvStore.putBoolean("MirrorData", enableMirror)
        val trtcRenderParams = TRTCCloudDef.TRTCRenderParams()
        trtcRenderParams.mirrorType = if (enableMirror) TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
                                      else TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE

        trtcCloud?.setLocalRenderParams(trtcRenderParams) //设置视频画面的镜像模式

        trtcCloud?.setVideoEncoderMirror(enableMirror)
    }
    /**
     * 创建进房参数
     */
    fun defaultTRTCParams(strRoomId: Long, streamId: String? = null, role: Int): TRTCCloudDef.TRTCParams {
        val trtcParams: TRTCCloudDef.TRTCParams = TRTCCloudDef.TRTCParams()

        // A null or empty streamId leaves the SDK default in place.
        if (streamId != null && streamId.isNotEmpty()) {
            trtcParams.streamId = streamId
        }

        // The numeric id goes into the string room field, so 12345L becomes "12345".
        val toString = strRoomId.toString()

        trtcParams.strRoomId = toString // 指定 String 类型的房间号
        // 业务当前用户的身份
        trtcParams.sdkAppId = 0 //业务sdkappid，需在此填写
        // User id and signature are read from UserManager on every call, so they reflect whoever
        // is logged in at enter time. The signature may be null when there is no register record.
        trtcParams.userId = UserManager.getDefault().getUserId()
        trtcParams.userSig = UserManager.getDefault().getRegisterVo()?.userSig
        // Only 0 maps to anchor; any other role value, such as 1 or 20, becomes audience.
        trtcParams.role = if (role == 0) TRTCCloudDef.TRTCRoleAnchor //主播
        else TRTCCloudDef.TRTCRoleAudience //观众

        return trtcParams
    }
    /**
     * 切换摄像头
     */
    fun switchCamera(isFrontCamera: Boolean) {
        val deviceManager: TXDeviceManager? = this.trtcCloud?.deviceManager
        deviceManager?.switchCamera(isFrontCamera)
    }
    /**
     * 开启本地摄像头预览
     */
    fun startLocalPreview(frontCamera: Boolean, mTXCloudVideoView: TXCloudVideoView) {

        // Does nothing at all when the SDK is gone. Otherwise it also starts default-quality
        // audio, fixes orientation by disabling the gravity sensor, and turns on camera autofocus.
        this.trtcCloud?.let {
            it.startLocalPreview(frontCamera, mTXCloudVideoView)

            it.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
            it.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE)
            val deviceManager: TXDeviceManager? = it.deviceManager
            deviceManager?.enableCameraAutoFocus(true)
            logDebug( "trtc--->startLocalPreview")

        }
    }

    /**
     * 发送自定义消息
     */
    open fun sendCustomCmdMsg(cmdID: Int, data: String, reliable: Boolean = true, ordered: Boolean = true): Boolean {
        return try {
            // Returns false when the SDK instance is null or the call throws. The text is encoded
            // with Kotlin's default UTF-8.
            trtcCloud?.sendCustomCmdMsg(cmdID, data.toByteArray(), reliable, ordered) ?: false
        } catch (e: Exception) {
            false
        }
    }
    /**
     *  设置是否静音远端用户声音
     */
    fun setPlayoutMuted(mute: Boolean) {
        // Affects all playback at once. Unmuting sets the volume to 100, not to whatever it was
        // before.
        trtcCloud?.setAudioPlayoutVolume(if (mute) 0 else 100)
    }

    /**
     * Resets the frame callbacks to no-ops, stops preview, audio and publishing, and detaches both
     * the delegate and the SDK listener. It neither exits the room nor removes the frame listener,
     * so call exitAnchorRoom or exitRoom2 for that.
     */
    fun onRelease() {
        mGLContextCreated = {}
        mProcessVideoFrame = {_, _ -> }
        mGLContextDestory = {}
        trtcCloud?.stopLocalPreview() //关闭本地预览
        trtcCloud?.stopLocalAudio() //关闭本地音频
        trtcCloud?.stopPublishing() //停止向腾讯云的直播后台推送本地视频数据
        setDelegate(null)
        trtcCloud?.setListener(null)
    }

    /**
     * Logs at most once per window: the stamp moves only when a log is written. Example:
     * publishing starts at 0 s and poor reports arrive at 4 s and 12 s; 4 is not over 10 so it is
     * skipped, 12 logs and resets, and the next log needs a report after 22 s.
     */
    private fun reportPoorNetwork(quality: Int?) {
        // 超过10秒才再次上报
        val currentTime: Long = System.nanoTime()
        val diff: Long = elapsedSeconds(lastNetworkCheckTime, currentTime)
        if (diff > 10) {
            lastNetworkCheckTime = currentTime
            logWithMode("网络不满足推流条件", quality, TAG)
        }
    }
    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        logDebug("RTC--自己进房成功", reportToUs = true, tag = TAG)
        // The SDK's result is forwarded unchanged, including failure values; the log above is
        // written either way.
        delegate?.onEnterRoom(result)
    }

    override fun onNetworkQuality(
        trtcQuality: TRTCCloudDef.TRTCQuality?,
        arrayList: ArrayList<TRTCCloudDef.TRTCQuality?>?
    ) {
        val userId: String? = trtcQuality?.userId
        val quality: Int? = trtcQuality?.quality
        // A missing or empty user id marks the entry for the local user. Remote entries skip this
        // block but still reach the delegate below.
        if (userId.isNullOrEmpty() && quality != null) {
            // Only ratings ranked worse than Poor, such as TRTC_QUALITY_Bad, count as poor. For
            // those the throttled log runs and the delegate is told on every report.
            if (quality > TRTCCloudDef.TRTC_QUALITY_Poor) {
                //本地网络质量很差
                reportPoorNetwork(quality)
                delegate?.onNetworkPoor()
            }

            delegate?.onLocalNetworkQuality(quality)
        }
        // Called for every report, local or not, after any local-only callbacks above.
        delegate?.onNetworkQuality(trtcQuality, arrayList)

    }

    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        logDebug("RTC--自己退出房间(0:主动,1:被踢,2:解散)-->$reason", reportToUs = true, tag = TAG)
        // The SDK listener is removed before the delegate hears about the exit, so no more SDK
        // events reach this object until enterRoom sets it again.
        trtcCloud?.setListener(null)
        delegate?.onExitRoom(reason)
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {

    }

    override fun onSwitchRole(code: Int, errMsg: String) {
        super.onSwitchRole(code, errMsg)
        delegate?.onSwitchRole(code, errMsg)
        Logger.debug("RTC---onSwitchRole()---->on switch role, code:$code msg:$errMsg")
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
        logDebug("RTC--远端用户进房-->$userId", reportToUs = true, tag = TAG)
        delegate?.onRemoteUserEnterRoom(userId)

    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        super.onUserAudioAvailable(userId, available)
        logDebug("RTC--某远端用户发布/取消自己的音频-->$userId-->$available", reportToUs = true, tag = TAG)
        delegate?.onUserAudioAvailable(userId, available)

    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        logDebug("RTC--某远端用户发布/取消自己的视频-->$userId-->$available", reportToUs = true, tag = TAG)
        delegate?.onUserVideoAvailable(userId, available)
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo?>?, totalVolume: Int) {
        super.onUserVoiceVolume(userVolumes, totalVolume)
        delegate?.onUserVoiceVolume(userVolumes, totalVolume)
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        logDebug("RTC--远端用户离开房间-->$userId", reportToUs = true, tag = TAG)
        delegate?.onRemoteUserLeaveRoom(userId, reason)
    }

    /**
     * These three connection events only log and show a toast; the delegate is not told about
     * them.
     */
    override fun onTryToReconnect() {
        super.onTryToReconnect()
        logWithMode("SDK正在尝试重新连接到云端", "YES",  TAG)
        ToastUtils.show("Live TryToReconnect")
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        logWithMode("SDK与云端的连接已经断开", "YES",  TAG)
        ToastUtils.show("Live Connection Lost")
    }

    override fun onConnectionRecovery() {
        super.onConnectionRecovery()
        logWithMode("SDK与云端的连接已经恢复", "YES",  TAG)
        ToastUtils.show("Live Connection Recovery")

    }
    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        super.onError(errCode, errMsg, extraInfo)
        // The delegate hears about the error before it is logged.
        delegate?.onError(errCode, errMsg, extraInfo)
        toKeyValueString("errCode", errCode).toKeyValueString("errMsg", errMsg).logWithMode(
            "RTC推流错误",
            TAG,
            TAG
        )

    }

    override fun onSetMixTranscodingConfig(errCode: Int, errMsg: String?) {
        super.onSetMixTranscodingConfig(errCode, errMsg)
        toKeyValueString("err", errCode).toKeyValueString("errMsg", errMsg).logWithMode(
            "混流回调",
            TAG,
            TAG
        )
    }

    override fun onCameraDidReady() {
        super.onCameraDidReady()
        logWithMode("摄像头准备就绪", "YES", TAG)
    }
    override fun onMicDidReady() {
        super.onMicDidReady()
        logWithMode("麦克风准备就绪", "YES", TAG)
    }
    override fun onSendFirstLocalAudioFrame() {
        super.onSendFirstLocalAudioFrame()
        logWithMode("本地首个音频帧发布", "YES", TAG)
    }

    override fun onStopPublishCDNStream(errCode: Int, errMsg: String?) {
        super.onStopPublishCDNStream(errCode, errMsg)
        toKeyValueString("err", errCode).toKeyValueString("errMsg", errMsg).logWithMode(
            "停止非腾讯云CDN发布状态",
            "STATE",
            TAG
        )

    }
    override fun onStartPublishCDNStream(errCode: Int, errMsg: String?) {
        super.onStartPublishCDNStream(errCode, errMsg)
        toKeyValueString("err", errCode).toKeyValueString("errMsg", errMsg).logWithMode(
            "非腾讯云CDN发布状态",
            "STATE",
            TAG
        )
    }

    /**
     * The only publishing-status callback passed on to the delegate; onStopPublishing and the CDN
     * callbacks only log.
     */
    override fun onStartPublishing(errCode: Int, errMsg: String?) {
        toKeyValueString("err", errCode).toKeyValueString("errMsg", errMsg).logWithMode(
            "腾讯云CDN发布状态",
            "STATE",
            TAG
        )
        delegate?.onStartPublishing(errCode, errMsg)
    }

    override fun onStopPublishing(errCode: Int, errMsg: String?) {
        toKeyValueString("err", errCode).toKeyValueString("errMsg", errMsg).logWithMode(
            "停止腾讯云CDN发布状态",
            "STATE",
            TAG
        )
    }
    override fun onConnectOtherRoom(userId: String?, errCode: Int, errMsg: String?) {
        Logger.error("on connect other room, code:$errCode msg:$errMsg", TAG)
        // Turns the raw code into a success flag for the delegate, so 0 means connected and any
        // other code means failed. The message is logged at error level in both cases.
        delegate?.onConnectOtherRoom(errCode == 0, userId, errMsg)
    }

    override fun onDisConnectOtherRoom(errCode: Int, errMsg: String?) {
        super.onDisConnectOtherRoom(errCode, errMsg)
        logDebug("RTC--结束跨房通话的结果回调-->$errCode-->$errMsg", reportToUs = true, tag = TAG)
        // Unlike onConnectOtherRoom, the raw error code is passed through unchanged.
        delegate?.onDisConnectOtherRoom(errCode, errMsg)
    }
}
