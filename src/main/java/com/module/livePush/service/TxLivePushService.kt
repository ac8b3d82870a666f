/*
 * Drives a Tencent V2TXLivePusher in RTMP mode for an anchor: it captures camera and microphone,
 * lets the observer swap each video texture for what faceUnity.j returns, and pushes to a stream
 * URL. Construction sets up the renderer and an accelerometer listener, then builds the pusher,
 * applies the stored mirror flag and installs the observer, whose callbacks report connection
 * states, bitrate levels and low-fps samples to the PlayerControl listener. The overrides must be
 * read by what they do: leaveRoom starts a push, setBitrate tears everything down, stopPlayback
 * switches cameras, and clearLinkState and hangUp pause and resume. livePusher, faceUnity,
 * frontCamera, streamUrl and firstPush are shared by these calls. Once setBitrate nulls the
 * pusher, every later pusher call does nothing.
 */
package com.module.livePush.service

import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import beauty.FaceUnityPrepareListener
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.utils.b_2
import com.faceunity.nama.FURenderer
import com.faceunity.nama.data.FaceUnityDataFactory
import com.faceunity.nama.ui.a_2
import com.hoho.base.ext.elapsedSeconds
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.PushConfigVo
import com.hoho.base.utils.GsonUtils
import com.hoho.yy.im.ImSdk
import com.module.live.model.DataInfo
import com.module.live.model.SignallingVo
import com.module.live.observer.LiveRoomListenerManager
import com.hoho.base.utils.MmkvStore
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.math.abs

/**
 * 腾讯云 V2TXLivePusher 推流封装：负责推流、美颜处理与设备方向
 */
class TxLivePushService(
    var context: Context?,
    val debugEnabled: Boolean = true,
    val previewView: TXCloudVideoView?,
    val listener: PlayerControl?,
    var onGLCreated: () -> Unit = {},
) : LivePushAction, SensorEventListener {
    companion object {
        const val TAG = "TxLivePushService"
    }

    // Created in initPusher and set to null only by setBitrate; every other method reaches it
    // through ?., so after teardown their pusher calls do nothing.
    var livePusher: V2TXLivePusherImpl? = null
    private var sensorManager: SensorManager? = null
    // Stays null if the FaceUnityDataFactory constructor throws in setupBeautyAndSensor; onPrepare
    // and startPush then skip a(), and showDialog passes null on.
    var beauty: FaceUnityDataFactory? = null

    // FPS
    var frameStartNanos = 0L
    // Number of low-fps samples counted since frameStartNanos; logFps resets it to 0 after each
    // log line.
    var frameCount = 0
    // System.nanoTime() value before which logFps ignores every sample; 0 means there is no wait
    // yet.
    var nextReportTime = 0L

    // Last URL given to leaveRoom; startPush reuses it to push again once the first push has
    // succeeded.
    var streamUrl: String? = null

    // 美颜
    var faceUnity: FURenderer? = null

    // 是否是前摄
    var frontCamera: Boolean = false

    // Order matters: the renderer and sensor are set up before initPusher. The properties declared
    // below this block (prepareListener, firstPush, linkInvites, linkRoomId) are initialized only
    // after it returns, and nothing called from here reads them.
    init {
        faceUnity = FURenderer.F()
        frontCamera = true
        setupBeautyAndSensor()
        initPusher()
    }

    private fun setupBeautyAndSensor() {
        faceUnity?.w(true)
        faceUnity?.r(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL)
        faceUnity?.u(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL)
        faceUnity?.t(b_2.d.j(Configuration.ORIENTATION_PORTRAIT))
        faceUnity?.x(FUTransformMatrixEnum.CCROT0)
        faceUnity?.o(CameraFacingEnum.CAMERA_FRONT)
        faceUnity?.v(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE)

        // A failing constructor is swallowed, leaving beauty null for the life of the object.
        try {
            beauty = FaceUnityDataFactory(0)
        } catch (e: Exception) {}

        // The SensorManager is kept so setBitrate can unregister this listener later.
        val sm = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = sm
        sm?.run {
            try {
                // Accelerometer events at normal rate feed onSensorChanged; if registration
                // throws, the error is swallowed and no orientation updates arrive.
                registerListener(this@TxLivePushService, getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
            } catch (e: Exception) {}
        }
    }

    // Passed to faceUnity.k once the pusher's GL context exists; only onPrepare acts, calling
    // beauty.a(), while the other callbacks are empty.
    private val prepareListener = object : FaceUnityPrepareListener {
        override fun onSizeChanged(width: Double, height: Double) {}
        override fun onPrepare() {
            logDebug("腾讯云---->onPrepare:--->\$$beauty")
            beauty?.a()
        }
        override fun onRelease() {}
        override fun onAiProcessorChanged(
            type: FUAIProcessorEnum,
            count: Int
        ) {

        }

    }


    // Only samples below 8 fps count, and only after nextReportTime. Example: five low samples
    // over 10 s give seconds = 10, so one line is logged and nothing more until 50 s later. If
    // seconds is 0 or above 59, the count keeps growing and the start time is kept.
    private fun logFps(fps: Int) {
        if (fps >= 8 || System.nanoTime() <= nextReportTime) return
        frameCount++
        if (frameCount == 1) frameStartNanos = System.nanoTime()
        if (frameCount >= 5) {
            val seconds = elapsedSeconds(frameStartNanos, System.nanoTime())
            if (seconds in 1..59) {
                frameStartNanos = System.nanoTime()
                nextReportTime = frameStartNanos + (60 - seconds) * 1_000_000_000L
                frameCount = 0
                logDebug("腾讯推流--当前fps:$fps", null, true, TAG)
            }
        }
    }

    // Defaults here are 640x360, 15 fps, target bitrate 900 and minimum 500; applyPushConfig can
    // replace them later.
    private fun initPusher() {
        livePusher = V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
        val resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
        val param = V2TXLiveDef.V2TXLiveVideoEncoderParam(resolution)
        param.videoFps = 15
        param.videoBitrate = 900
        param.minVideoBitrate = 500
        livePusher?.setVideoQuality(param)
        // Custom processing on 2D textures is what makes the SDK call onProcessVideoFrame for
        // every captured frame.
        livePusher?.enableCustomVideoProcess(
            true,
            V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
            V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture
        )
        // 设置镜像模式
        val mirrorModeId = MmkvStore.getBoolean("MirrorData", false)
        // The stored MirrorData flag goes to switchCamera, which sets mirroring rather than the
        // camera; the observer is installed only after that.
        switchCamera(mirrorModeId)
        initObserver()
    }

    /**
     * 开启摄像头采集与本地预览
     */
    override fun startLocalPreview(front: Boolean) {
        // Opens the camera facing given by front without updating frontCamera, so joinRoom and
        // onSensorChanged keep using the field's own value.
        livePusher?.setRenderView(previewView)
        livePusher?.startCamera(front)
        livePusher?.deviceManager?.enableCameraAutoFocus(true)
        livePusher?.startMicrophone()
        logDebug("腾讯推流--设置本地摄像头预览", null, true, TAG)

    }

    override fun setMicMuted(muted: Boolean) {
        if (muted) {
            livePusher?.pauseAudio()
        } else {
            livePusher?.resumeAudio()
        }
    }


    /**
     * 停止本地摄像头预览画面
     */
    override fun release() {
        // Stops capture only; the pusher, any running push, the observer and the sensor all stay,
        // unlike setBitrate.
        livePusher?.stopCamera()
        livePusher?.stopMicrophone()
        logDebug("腾讯推流--停止本地摄像头预览", null, true, TAG)

    }

    /**
     * 设置镜像
     */
    override fun switchCamera(front: Boolean) {
        // 设置镜像模式
        val mirror = if (front) {V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable} else V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable
        // The same flag mirrors both the local preview and the encoded stream.
        livePusher?.setRenderMirror(mirror)
        livePusher?.setEncoderMirror(front)
        logDebug("腾讯推流--设置镜像--$front", null, true, TAG)
    }

    /**
     *  释放推流、美颜与传感器资源
     */
    override fun setBitrate(bitrate: Long) {
        // The bitrate argument is unused; this is the full teardown. Because livePusher is nulled
        // below, a second call returns here at once.
        if (livePusher == null) return
        // 销毁美颜
        faceUnity?.let {
            it.m()
        }
        // Nulling faceUnity makes onProcessVideoFrame pass frames through and onSensorChanged do
        // nothing from now on.
        faceUnity = null
        // 销毁推流
        livePusher?.let {
            it.stopCamera()
            it.stopMicrophone()
            // isPushing() returns 1 while a push runs, so stopPush is only issued then.
            if (it.isPushing() == 1) {
                livePusher?.stopPush()
                logDebug("腾讯推流--停止推流", null, true, TAG)
            }
            it.setObserver(null)
            it.release()
            livePusher = null
        }
        // 销毁 Sensor 传感器
        sensorManager?.unregisterListener(this)
        sensorManager = null
        // listener.onPlayStart is the teardown notice and runs before context is dropped.
        listener?.onPlayStart()
        context = null
    }

    /**
     * 开始推流
     * @param streamId 推流地址
     */
    override fun leaveRoom(streamId: String) {
        // The URL is stored before pushing so startPush can retry it later even if this push
        // fails.
        streamUrl = streamId
        logDebug("推流地址--->$streamUrl")

        val result = livePusher?.startPush(streamUrl)
        // -5 is only logged here as a license failure; it also falls into the non-zero branch
        // below.
        if (result == -5) {
            logDebug("startRTMPPush: license 校验失败")
        }
        if (result == 0) {
            logDebug("腾讯推流--开始推流:成功", null, true, TAG)
            // Example: the first success calls resumePlayer and clears firstPush; every later
            // success, such as a re-push from startPush or cancelLinkRequest, calls onPlayStop
            // instead.
            if (firstPush) {
                firstPush = false
                listener?.resumePlayer()
            } else {
                listener?.onPlayStop()
            }
        } else {
            // Any non-zero code, and null when livePusher is gone, is handed to
            // listener.setVolume.
            listener?.setVolume(result)
            logDebug("腾讯推流--开始推流:错误-->${result}", null, true, TAG)
        }
    }

    /**
     * 开始推流
     */
    override fun startPush() {
        // beauty.a() runs only while faceUnity still exists, that is, before setBitrate. The
        // re-push below happens only after a first push succeeded and a URL is known.
        faceUnity?.run {
            beauty?.a()
        }
        if (!firstPush) {
            streamUrl?.let {
                joinRoom(it)
            }
        }
    }

    /**
     * 停止推流
     */
    override fun stopPush() {
        // Same as onDestroy, so this is a full teardown; pauseStream stops only the push.
        onDestroy()
    }

    /**
     * 开启预览并推流
     */
    override fun joinRoom(streamId: String) {
        // Capture is restarted with the current frontCamera before leaveRoom pushes to streamId.
        livePusher?.setRenderView(previewView)
        livePusher?.startCamera(frontCamera)
        livePusher?.startMicrophone()
        leaveRoom(streamId)
    }

    /**
     * 切换前后摄像头
     */
    override fun stopPlayback() {
        // frontCamera is flipped first, so the device call and the rotation offset in
        // onSensorChanged both use the new facing.
        frontCamera = !frontCamera
        livePusher?.deviceManager?.switchCamera(frontCamera)
        logDebug("腾讯推流--切换镜头-->${frontCamera}", null, true, TAG)
    }

    /**
     * 停止推流
     */
    override fun pauseStream() {
        // Camera, microphone and pusher stay alive, so joinRoom or cancelLinkRequest can push
        // again.
        val result = livePusher?.stopPush()
        if (result == 0) logDebug("腾讯推流--停止推流:成功", null, true, TAG)
    }

    /**
     * 打开美颜设置
     */
    override fun showDialog(fragmentManager: FragmentManager) {
        // beauty is passed as it is and may be null.
        a_2.Y3().V3(beauty).i3(fragmentManager)
        logDebug("腾讯推流--设置美颜", null, true, TAG)

    }

    // 是否首次推流
    var firstPush = true

    private val cameraFacing: CameraFacingEnum = CameraFacingEnum.CAMERA_FRONT

    private val orientation = Configuration.ORIENTATION_PORTRAIT

    fun initObserver() {
        // Replaces any earlier observer; cancelLinkRequest calls this again before it re-pushes.
        livePusher?.setObserver(object : V2TXLivePusherObserver() {
            /** 腾讯云--首帧音频采集完成 */
            override fun onCaptureFirstAudioFrame() {
                super.onCaptureFirstAudioFrame()
                logDebug("腾讯推流--首帧音频采集完成", null, debugEnabled, TAG)
            }

            /** 腾讯云--首帧视频采集完成 */
            override fun onCaptureFirstVideoFrame() {
                super.onCaptureFirstVideoFrame()
                logDebug("腾讯推流--首帧视频采集完成", null, debugEnabled, TAG)
            }

            /** 腾讯云--推流错误 */
            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(code, msg, extraInfo)
                logDebug("腾讯推流--推流错误--code->${code}--msg-->${msg}", null, true, TAG)
            }

            /** onGLContextCreated */
            override fun onGLContextCreated() {
                logDebug(" mLivePusher.setObserver onGLContextCreated: ")
                // prepareListener is handed over only once GL exists, and then the onGLCreated
                // callback runs; onDestroy blanks that callback.
                faceUnity?.k(prepareListener)
                onGLCreated()
            }

            override fun onGLContextDestroyed() {
                logDebug(" mLivePusher.setObserver onGLContextDestroyed:-->")
                // The same m() call that setBitrate makes before it drops faceUnity.
                faceUnity?.m()
            }

            /** 处理美颜 */
            override fun onProcessVideoFrame(
                srcFrame: V2TXLiveDef.V2TXLiveVideoFrame,
                dstFrame: V2TXLiveDef.V2TXLiveVideoFrame
            ): Int {
                // When J() is not true, or faceUnity is gone, the source texture passes through
                // unchanged. If faceUnity becomes null between the check and the call, the
                // destination gets texture id 0.
                if (faceUnity?.J() == true) {
                    dstFrame.texture.textureId =
                        faceUnity?.j(
                            null,
                            srcFrame.texture.textureId,
                            srcFrame.width,
                            srcFrame.height
                        ) ?: 0
                } else {
                    dstFrame.texture.textureId = srcFrame.texture.textureId
                }
                return 0
            }

            override fun onPushStatusUpdate(
                status: V2TXLiveDef.V2TXLivePushStatus?,
                msg: String?,
                extraInfo: Bundle?
            ) {
                super.onPushStatusUpdate(status, msg, extraInfo)
                when (status) {
                    // A disconnect calls onPlayError and also seekTo(4), the same value that low
                    // bitrate reports.
                    V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected -> {
                        listener?.onPlayError()
                        listener?.seekTo(4)
                        logDebug("腾讯推流--推流连接状态:与服务器断开连接", null, true, TAG)
                    }

                    V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting -> {
                        logDebug("腾讯推流--推流连接状态:正在连接服务器", null, true, TAG)
                    }

                    V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess -> {
                        logDebug("腾讯推流--推流连接状态:连接服务器成功", null, true, TAG)
                    }

                    V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting -> {
                        logDebug("腾讯推流--推流连接状态:重连服务器中", null, true, TAG)
                    }

                    else -> {}
                }
            }


            override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics?) {
                super.onStatisticsUpdate(statistics)
                val fps: Int? = statistics?.fps
                val videoBitrate = statistics?.videoBitrate
                val audioBitrate = statistics?.audioBitrate
                // Nothing is reported unless both rates are present. Example: 450 + 64 = 514 gives
                // seekTo(3), 150 + 48 = 198 gives seekTo(4), and 900 + 64 gives seekTo(2).
                if (videoBitrate != null && audioBitrate != null) {
                    val bys = videoBitrate + audioBitrate
                    // 按音视频码率之和上报网络质量
                    if (bys <= 200) {
                        listener?.seekTo(
                            4
                        )
                    } else if (bys <= 600) {
                        listener?.seekTo(
                            3
                        )
                    } else {
                        listener?.seekTo(
                            2
                        )
                    }
                }
                // A missing fps becomes 0, which logFps counts as a low sample.
                logFps(fps ?: 0)
            }

            override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onWarning(code, msg, extraInfo)
                // Only warning 1101 reaches the listener, as pausePlayer; all other warnings go
                // only to super.
                if (code == 1101) {
                    logDebug("腾讯推流--网络不满足推流条件", null, true, TAG)
                    listener?.pausePlayer()
                }
            }
        })
    }

    /** The invitation each viewer's link request (requestJoinAnchor) came with, by user id. */
    private val linkInvites = mutableMapOf<String, String>()

    /** The room the link requests name. */
    private var linkRoomId: String? = null

    /** A signal received: a viewer's link request is kept to answer and the room is told. Other signals are ignored. */
    override fun acceptInvite(inviteID: String, data: String) {
        try {
            // Null or unparseable data returns quietly, and parse errors are logged below; only
            // Live signals with the requestJoinAnchor command go on.
            val vo = GsonUtils.fromJson(data, SignallingVo::class.java) ?: return
            if (vo.businessID != "Live" || vo.data?.cmd != "requestJoinAnchor") return
            // A later request from the same user overwrites the kept invite ID. linkRoomId always
            // takes the latest request's room, even when that request has no userId.
            vo.data?.userId?.let { linkInvites[it] = inviteID }
            linkRoomId = vo.data?.roomId
            LiveRoomListenerManager.getInstance().onLinkApplyReceived()
        } catch (e: Exception) {
            logDebug("腾讯推流--信令解析出错-->${e.message}", null, true, TAG)
        }
    }

    // Returns the invite ID kept for that user, not a nickname, or null when no request was kept.
    override fun getUserNickname(Uid: String): String? = linkInvites[Uid]

    /** The anchor accepts ([isJoin]) or rejects a viewer's link request; without a kept request nothing is sent. */
    override fun updateLinkQueue(mLinkQueue: LinkQueueListVo, isJoin: Boolean, onSuccess: () -> Unit, onFail: () -> Unit) {
        val userId = mLinkQueue.userId.toString()
        // Without a kept invite, neither onSuccess nor onFail is called.
        val inviteID = getUserNickname(userId) ?: return
        // Accepting sends the requestJoinAnchor command back and rejecting sends
        // kickoutJoinAnchor; the kept map entry is left in place.
        val dataInfo = DataInfo(linkRoomId, if (isJoin) "requestJoinAnchor" else "kickoutJoinAnchor", userId, mLinkQueue.portrait, userId, mLinkQueue.nickName)
        val data = GsonUtils.toJson2(SignallingVo(1, "Live", "Android", dataInfo))
        // The error code and message from ImSdk are dropped; only onFail runs.
        if (isJoin) ImSdk.accept(inviteID, data, onSuccess) { _, _ -> onFail() }
        else ImSdk.reject(inviteID, data, onSuccess) { _, _ -> onFail() }
    }

    override fun clearLinkState() {
        // Pauses outgoing video and audio without stopping the push; hangUp resumes both.
        livePusher?.pauseVideo()
        livePusher?.pauseAudio()
        logDebug("腾讯推流--暂停推流", null, true, TAG)

    }

    override fun hangUp() {
        // stopVirtualCamera runs before video resumes, so the real capture is sent again.
        livePusher?.stopVirtualCamera()
        livePusher?.resumeVideo()
        livePusher?.resumeAudio()
        logDebug("腾讯推流--恢复推流", null, true, TAG)
    }

    /**
     * 停止推流后重新开始推流
     */
    override fun cancelLinkRequest(streamId: String) {
        // Restarts only when stopPush returns 0; with no pusher the result is null and nothing
        // happens. The observer is reinstalled before capture and push start.
        val result = livePusher?.stopPush()
        if (result == 0) {
            logDebug("腾讯推流--停止推流:成功", null, true, TAG)
            initObserver()
            livePusher?.setRenderView(previewView)
            livePusher?.startCamera(frontCamera)
            livePusher?.startMicrophone()
            leaveRoom(streamId)
        }
    }

    /**
     * 应用推流配置
     */
    override fun applyPushConfig(mPushConfigVo: PushConfigVo) {
        // Unknown names fall back to 640x360 without a log line.
        val resolution = when (mPushConfigVo.resolutionName) {
            "360P" -> {
                logDebug("腾讯推流--设置推流参数-->360P", null, true, TAG)
                V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
            }
            "480P" -> {
                logDebug("腾讯推流--设置推流参数-->480P", null, true, TAG)
                V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480
            }
            "540P" -> {
                logDebug("腾讯推流--设置推流参数-->540P", null, true, TAG)
                V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540
            }
            "720P" -> {
                logDebug("腾讯推流--设置推流参数-->720P", null, true, TAG)
                V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720
            }
            else -> V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
        }
        val param = V2TXLiveDef.V2TXLiveVideoEncoderParam(resolution)
        logDebug("腾讯推流--设置推流FPS-->${mPushConfigVo.videoFps}", null, true, TAG)

        // The config values are passed to the SDK without any range check.
        param.videoFps = mPushConfigVo.videoFps
        param.videoBitrate = mPushConfigVo.targetVideoBitrate
        param.minVideoBitrate = mPushConfigVo.minVideoBitrate
        livePusher?.setVideoQuality(param)
    }

    /**
     * 开始推流
     */
    override fun onStreamStarted(delay: Long, streamId: String) {
        // delay is unused; the push starts at once.
        leaveRoom(streamId)
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        // The callback is blanked first so that a late onGLContextCreated runs nothing after
        // teardown.
        onGLCreated = {}
        setBitrate(0L)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        event.values ?: return
        var dir = 0
        val x = event.values[0]
        val y = event.values[1]
        // Readings within ±3 on both axes leave dir at 0. Otherwise the larger axis wins: x = 5, y
        // = 1 gives 270; x = -1, y = -6 gives 180.
        if (abs(x) > 3 || abs(y) > 3) {
            dir = if (abs(x) > abs(y)) {
                if (x > 0) 270 else 90
            } else {
                if (y > 0) 0 else 180
            }
        }
        // 根据前后摄设置不同的角度
        if (frontCamera) {
            // The front camera adds 270 degrees: dir 90 becomes 0, and dir 0 becomes 270.
            faceUnity?.p((dir + 270) % 360)
        } else {
            faceUnity?.p(dir)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
