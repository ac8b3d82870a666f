/*
 * Wraps the Alivc live pusher SDK behind LivePushAction and runs a FaceUnity beauty filter and an
 * accelerometer listener alongside it. The constructor does all setup in order: SDK logging, a
 * surface callback that starts the preview, the push config, pusher init, beauty and sensor setup,
 * then error, info and network listeners that forward events to eventListener. Several interface
 * methods act differently from their names: leaveRoom starts a push and remembers the URL for
 * resetState, stopPlayback switches camera, switchCamera sets mirroring, and setBitrate runs a
 * one-time teardown. The fields skipFrames and paused are shared between control methods and SDK
 * callbacks.
 */
package com.module.livePush.service

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Environment
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.fragment.app.FragmentManager
import app.core.AppUtils
import com.alivc.component.custom.AlivcLivePushCustomFilter
import com.alivc.live.pusher.AlivcAudioAACProfileEnum
import com.alivc.live.pusher.AlivcFpsEnum
import com.alivc.live.pusher.AlivcLiveBase
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum
import com.alivc.live.pusher.AlivcLivePushConfig
import com.alivc.live.pusher.AlivcLivePushError
import com.alivc.live.pusher.AlivcLivePushErrorListener
import com.alivc.live.pusher.AlivcLivePushInfoListener
import com.alivc.live.pusher.AlivcLivePushLogLevel
import com.alivc.live.pusher.AlivcLivePushNetworkListener
import com.alivc.live.pusher.AlivcLivePushStatsInfo
import com.alivc.live.pusher.AlivcLivePusher
import com.alivc.live.pusher.AlivcPreviewDisplayMode
import com.alivc.live.pusher.AlivcPreviewOrientationEnum
import com.alivc.live.pusher.AlivcQualityModeEnum
import com.alivc.live.pusher.AlivcResolutionEnum
import com.alivc.live.pusher.SurfaceStatus
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.nama.FURenderer
import com.faceunity.nama.data.FaceUnityDataFactory
import com.faceunity.wrapper.faceunity
import com.hoho.base.ext.logDebug
import com.hoho.base.model.PushConfigVo
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import listener.ProcessorListener

class AliyunPushManager(
    val context: Context,
    var previewView: SurfaceView?,
    val eventListener: LivePushListener?
) : LivePushAction, SensorEventListener {
    var beautyManager: FURenderer? = FURenderer.F()
    var faceUnityData: FaceUnityDataFactory? = null
    var livePusher: AlivcLivePusher? = AlivcLivePusher()
    /**
     * Passed only to the b_2 call in setupBeautyAndSensor.
     */
    private val cameraRotation = 1//相机角度

    //推流配置类
    var pushConfig: AlivcLivePushConfig? = AlivcLivePushConfig()

    /**
     * Guards setBitrate so the pusher is destroyed and onMicOff fires at most once, however many
     * of release, onDestroy or setBitrate are called.
     */
    private var roomExited = false

    //美颜
    private var sensorManager: SensorManager? = null

    /**
     * Last URL given to leaveRoom; resetState reconnects to it and does nothing while it is null.
     */
    private var streamId: String? = null

    //surface的状态
    private var surfaceStatus: SurfaceStatus = SurfaceStatus.UNINITED

    /**
     * Count of upcoming camera frames that customFilterProcess answers with 0 instead of beauty
     * output. It starts at 5 and stopPlayback resets it to 3 before a camera switch.
     */
    var skipFrames = 5

    /**
     * Handed to beautyManager's k when the SDK creates the custom filter. Only onPrepare has a
     * body.
     */
    private val processorListener: ProcessorListener = object : ProcessorListener {
        override fun onPrepare() {
            logDebug("阿里云推流--onPrepare:-->", saveToFile = true, tag = TAG)
            faceUnityData?.a()
        }

        override fun onSizeChanged(width: Double, height: Double) {

        }

        override fun onProcessorStatus(ai: FUAIProcessorEnum, invokeFPS: Int) {

        }

        override fun onRelease() {

        }

    }

    /**
     * 只有SurfaceView 才有SurfaceHolder
     */
    init {
        // 设置SDK日志级别
        AlivcLiveBase.setLogLevel(AlivcLivePushLogLevel.AlivcLivePushLogLevelDebug)
        // 关闭控制台日志打印
        AlivcLiveBase.setConsoleEnabled(false)
        // The log target comes from createLogFilePath, which also creates its directory, so
        // logging is set up before the pusher exists.
        AlivcLiveBase.setLogDirPath(createLogFilePath(context, "log_path"), 100 * 1024 * 1024)
        AlivcLiveBase.registerSDK()
        previewView?.holder?.addCallback(object : SurfaceHolder.Callback {

            //surface创建成功
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Only the first surface creation starts the preview. A surface recreated after
                // DESTROYED is only marked RECREATED and does not restart the preview here.
                // Argument and state exceptions from startLocalPreview are caught and logged.
                if (surfaceStatus == SurfaceStatus.UNINITED) {
                    // 第一次创建surface
                    try {
                        startLocalPreview(true)
                    } catch (e: IllegalArgumentException) {
                        logDebug("阿里云推流--startLocalPreview:异常-->${e.message}", saveToFile = true, tag = TAG)
                    } catch (e: IllegalStateException) {
                        logDebug("阿里云推流--startLocalPreview:异常-->${e.message}", saveToFile = true, tag = TAG)
                    }
                } else if (surfaceStatus == SurfaceStatus.DESTROYED) {
                    // surface重建成功
                    surfaceStatus = SurfaceStatus.RECREATED
                }
            }

            //surface尺寸变化
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                // Marks every size change as CHANGED. After this, a later surfaceCreated only sets
                // RECREATED if surfaceDestroyed ran in between.
                surfaceStatus = SurfaceStatus.CHANGED
            }

            //surface销毁
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceStatus = SurfaceStatus.DESTROYED
            }

        })

        //推流质量
        pushConfig?.qualityMode = AlivcQualityModeEnum.QM_CUSTOM
        //推流分辨率
        pushConfig?.resolution = AlivcResolutionEnum.RESOLUTION_540P

        pushConfig?.targetVideoBitrate = 1000
        pushConfig?.minVideoBitrate = 300
        pushConfig?.initialVideoBitrate = 800

        // 设置预览显示模式
        pushConfig?.previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL
        // 推流帧率
        pushConfig?.setFps(AlivcFpsEnum.FPS_20)
        // 最小帧率
        pushConfig?.setMinFps(AlivcFpsEnum.FPS_15)
        pushConfig?.setEnableBitrateControl(true)
        // This second assignment overrides the QM_CUSTOM set above, so the pusher starts
        // fluency-first. applyPushConfig switches back to QM_CUSTOM.
        pushConfig?.qualityMode = AlivcQualityModeEnum.QM_FLUENCY_FIRST
        pushConfig?.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT)

        // 设置摄像头默认是前置还是后置
        pushConfig?.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT)
        // 设置音频规格
        pushConfig?.audioProfile = AlivcAudioAACProfileEnum.AAC_LC

        // Must follow every pushConfig assignment above and come before the listeners and the
        // custom filter are attached to livePusher.
        livePusher?.init(context, pushConfig)

        // 初始化美颜
        setupBeautyAndSensor()



        //错误订阅(推流器的错误通知，错误事件包括sdk内部已无法处理的错误)
        livePusher?.setLivePushErrorListener(object : AlivcLivePushErrorListener {
            /**
             * @param pusher 推流器
             * @param error 错误信息
             */
            override fun onSystemError(pusher: AlivcLivePusher?, error: AlivcLivePushError?) {
                if (error != null) {
                    logDebug("阿里云推流--onSystemError:--code->${error.code}--code->${error.msg}", saveToFile = true, tag = TAG)
                    eventListener?.onError()
                }
            }

            override fun onSDKError(pusher: AlivcLivePusher?, error: AlivcLivePushError?) {
                if (error != null) {
                    // SDK errors with this code are dropped completely, with no log line and no
                    // onJoinFailure.
                    if (error.code != 805438210) {
                        logDebug("阿里云推流--onSDKError:--code->${error.code}--code->${error.msg}", saveToFile = true, tag = TAG)
                        eventListener?.onJoinFailure()
                    }
                }
            }
        })

        //信息通知订阅(推流通知事件，事件包括sdk内部的一些提示信息和警告信息)
        livePusher?.setLivePushInfoListener(object : AlivcLivePushInfoListener {
            /**
             * @param pusher 推流器
             */
            override fun onPushStarted(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--推流开始通知", saveToFile = true, tag = TAG)
            }

            override fun onFirstFramePreviewed(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--首帧渲染通知", saveToFile = true, tag = TAG)
            }

            override fun onPreviewStarted(pusher: AlivcLivePusher?) {
                // Reapplies the stored "MirrorData" flag (false when absent) to both preview and
                // push each time a preview starts, so the flag also survives the restart in
                // cancelLinkRequest.
                val mirror = MmkvStore.decodeBool("MirrorData", false)
                logDebug("阿里云推流--预览开始通知", saveToFile = true, tag = TAG)
                logDebug("镜像是否开启---->${mirror}")
                switchCamera(mirror)
            }

            override fun onPreviewStoped(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--预览结束通知", saveToFile = true, tag = TAG)
            }

            override fun onPushPauesed(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--推流暂停通知", saveToFile = true, tag = TAG)
                // A push pause is reported as onCameraOn, and a resume below as onMicOn; listeners
                // depend on this mapping.
                eventListener?.onCameraOn()
            }

            override fun onPushResumed(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--推流恢复通知", saveToFile = true, tag = TAG)
                eventListener?.onMicOn()
            }

            override fun onPushStoped(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--推流停止通知", saveToFile = true, tag = TAG)
            }

            override fun onPushRestarted(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--推流重启通知", saveToFile = true, tag = TAG)
            }

            /**
             * 首帧成功上传通知
             */
            override fun onFirstAVFramePushed(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--发送第一个音视频包成功", saveToFile = true, tag = TAG)
                // The first sent audio and video packet is reported as onNetworkRecovered.
                eventListener?.onNetworkRecovered()
            }

            /**
             * @param pusher 推流器
             * @param info 推流统计信息
             */
            override fun onPushStatistics(pusher: AlivcLivePusher?, info: AlivcLivePushStatsInfo?) {
                logDebug("阿里云--onPushStatistics-->${info?.currentUploadPacketSize}")
            }

            override fun onSetLiveMixTranscodingConfig(
                pusher: AlivcLivePusher?, isSuccess: Boolean, url: String?
            ) {

            }

            override fun onDropFrame(
                pusher: AlivcLivePusher?, before: Int, after: Int,
            ) {
                logDebug("阿里云-->onFirstFramePreviewed-----丢帧通知----->")
            }

            override fun onAdjustFps(
                pusher: AlivcLivePusher?, before: Int, after: Int,
            ) {
                logDebug("阿里云-->onAdjustFps-----调整帧率通知----->")
            }

            override fun onAdjustBitRate(
                pusher: AlivcLivePusher?, before: Int, after: Int,
            ) {
                logDebug("阿里云-->onAdjustBitRate-----调整码率通知----->")
            }
        })

        //网络信息通知订阅(网络通知事件，例如主播网络不稳定等)
        livePusher?.setLivePushNetworkListener(object : AlivcLivePushNetworkListener {
            /**
             *返回需要推送的URL
             */
            override fun onPushURLAuthenticationOverdue(pusher: AlivcLivePusher?): String {
                logDebug("阿里云推流--推流过期", saveToFile = true, tag = TAG)
                // Expiry of the push URL is reported as onNetworkLost, and the callback returns an
                // empty string to the SDK.
                eventListener?.onNetworkLost()
                return ""
            }

            /**
             *当前的视频编码码率小于指定的目标码率,不足以支持当前视频编码
             * @param pusher 推流器
             */
            override fun onNetworkPoor(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--网络不满足推流条件", saveToFile = true, tag = TAG)
                // A poor network is reported as onJoinSuccess.
                eventListener?.onJoinSuccess()
            }

            /**
             *网络从异常恢复通知
             * @param pusher 推流器
             */
            override fun onNetworkRecovery(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--网络恢复通知", saveToFile = true, tag = TAG)
            }

            /**
             *推流地址重连失败通知
             * @param pusher 推流器
             */
            override fun onReconnectFail(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--重连失败通知", saveToFile = true, tag = TAG)
                // A failed reconnect ends the session through onRoomClosed, while a failed initial
                // connect below maps to onCameraOff.
                eventListener?.onRoomClosed()
            }

            /**
             *推流地址重连开始通知
             * @param pusher 推流器
             */
            override fun onReconnectStart(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--重连开始通知", saveToFile = true, tag = TAG)
            }

            /**
             *推流地址重连成功通知
             * @param pusher 推流器
             */
            override fun onReconnectSucceed(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--重连成功通知", saveToFile = true, tag = TAG)
            }

            /**
             *连接失败通知
             * @param pusher 推流器
             */
            override fun onConnectFail(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--连接失败通知", saveToFile = true, tag = TAG)
                eventListener?.onCameraOff()
            }

            /**
             *大量数据发生丢失并发送
             * @param pusher 推流器
             */
            override fun onPacketsLost(pusher: AlivcLivePusher?) {

            }

            override fun onSendDataTimeout(pusher: AlivcLivePusher?) {
                logDebug("阿里云-->onSendDataTimeout-----数据发送超时----->")
            }

            /**
             *发送SEI消息
             * @param pusher 推流器
             */
            override fun onSendMessage(pusher: AlivcLivePusher?) {

            }


            /**
             *推流中断通知
             * @param pusher 推流器
             */
            override fun onConnectionLost(pusher: AlivcLivePusher?) {
                logDebug("阿里云推流--推流中断", saveToFile = true, tag = TAG)
            }
        })
    }

    /**
     * Sets up beauty input, camera facing and transforms on beautyManager, then creates
     * faceUnityData, installs the filter and registers for accelerometer updates. Called once from
     * init, after livePusher.init.
     */
    private fun setupBeautyAndSensor() {
        // 初始化美颜
        // 设置是否开启识别功能默认是开启的
        beautyManager?.w(true)
        // 输入纹理类型
        beautyManager?.v(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE)
        // Front facing matches the CAMERA_TYPE_FRONT set on pushConfig, so the beauty input starts
        // out matching the camera the pusher opens.
        beautyManager?.o(CameraFacingEnum.CAMERA_FRONT)
        beautyManager?.t(com.faceunity.core.utils.b_2.j(cameraRotation))
        beautyManager?.u(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL)
        beautyManager?.r(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL)
        beautyManager?.x(FUTransformMatrixEnum.CCROT0)

        // Must exist before attachCustomFilter, because the processor's onPrepare and startPush
        // both call into faceUnityData.
        faceUnityData = FaceUnityDataFactory(0)
        attachCustomFilter()

        // Uses AppUtils.context rather than the constructor's context. Any exception from sensor
        // lookup or registration is swallowed, leaving orientation updates off.
        sensorManager =
            AppUtils.context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 加速度
        try {
            val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorManager?.registerListener(
                this,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (e: Exception) {
        }
    }

    private fun attachCustomFilter() {
        // The filter is installed only when beautyManager's J returns true. Otherwise, or when
        // beautyManager is null, no custom filter is set on livePusher.
        if (beautyManager?.J() == true) {
            livePusher?.setCustomFilter(object : AlivcLivePushCustomFilter {
                override fun customFilterCreate(resourcesDir: Long) {
                    beautyManager?.k(processorListener)
                }

                // Runs for each camera frame. With skipFrames at 5, frames one to five each call
                // the cache and camera-change hooks and return 0, and from frame six onward the
                // result comes from beautyManager's I (0 once beautyManager is null).
                override fun customFilterProcess(
                    inputTexture: Int,
                    width: Int,
                    height: Int,
                    extra: FloatArray?,
                    bgr: Boolean,
                    timestamp: Long
                ): Int {
                    return if (skipFrames > 0) {
                        skipFrames -= 1
                        faceunity.fuClearCacheResource()
                        faceunity.fuOnCameraChange()
                        0
                    } else {
                        beautyManager?.I(inputTexture, width, height) ?: 0
                    }
                }

                override fun customFilterDestroy() {
                    // Same call that stopPush makes before nulling beautyManager; after that it is
                    // a no-op.
                    beautyManager?.m()
                }
            })
        }
    }

    /**
     * The enable argument is ignored; the preview always starts on the current previewView.
     */
    override fun startLocalPreview(enable: Boolean) {
        livePusher?.startPreviewAysnc(previewView)
        logDebug("阿里云推流--startLocalPreview:开始预览", saveToFile = true, tag = TAG)
    }

    /**
     * Resumes only a pause made by pauseStream. For example, after pauseStream sets paused to
     * true, this clears it and calls resume, and a second call does nothing.
     */
    override fun startPush() {
        if (beautyManager != null) {
            faceUnityData?.a()
        }
        if (paused) {
            paused = false
            logDebug("阿里-onResume-->${paused}")
            livePusher?.resume()
        }
    }

    /**
     * Starts pushing to pushUrl despite its name. It stores the URL first so resetState can
     * reconnect even if the async start throws and is only logged.
     */
    override fun leaveRoom(pushUrl: String) {
        try {
            streamId = pushUrl
            livePusher?.startPushAysnc(pushUrl)
            logDebug("阿里云推流--onStartPush:开始推流", saveToFile = true, tag = TAG)
        } catch (e: Exception) {
            logDebug("阿里云推流--onStartPush:异常-->${e.message}", saveToFile = true, tag = TAG)
        }
    }

    /**
     * After this, beautyManager is null, so startPush skips faceUnityData, sensor angles are
     * dropped and the filter returns 0. The pusher itself stays alive until setBitrate.
     */
    override fun stopPush() {
        logDebug("阿里云推流--onRelease", saveToFile = true, tag = TAG)
        beautyManager?.m()
        beautyManager = null
        stopPreview()
    }

    override fun stopPreview() {
        try {
            livePusher?.stopPreview()
        } catch (e: Exception) {
            logDebug("阿里云推流----stopPreview--异常-->${e.message}")
        }
    }

    /**
     * Switches the camera. skipFrames is set before the switch so the next three filtered frames
     * return 0 while the beauty engine resets.
     */
    override fun stopPlayback() {
        try {
            logDebug("阿里云推流--onSwitchCamera:切换镜头", saveToFile = true, tag = TAG)
            skipFrames = 3
            livePusher?.switchCamera()
        } catch (e: IllegalStateException) {
            ToastUtils.showError("Switch Camera fail")
        }
    }

    /**
     * 暂停推流
     */
    override fun pauseStream() {
        // paused is set before the pause and reverted if pause throws IllegalStateException, so
        // startPush never resumes a pause that failed.
        try {
            paused = true
            logDebug("阿里-onStopPush-->$paused")
            livePusher?.pause()
        } catch (e: IllegalStateException) {
            paused = false
            ToastUtils.showError("Stop Live fail")
        }
    }

    /**
     * 重新推流
     */
    override fun resetState() {
        // Reconnects to the last URL from leaveRoom, and does nothing before any push has started.
        streamId?.let {
            livePusher?.reconnectPushAsync(it)
        }
    }

    override fun setMicMuted(muted: Boolean) {
        try {
            livePusher?.setMute(muted)
        } catch (e: IllegalStateException) {
            ToastUtils.showError("setMute fail");
        }
    }


    /**
     * Sets preview and push mirroring together to the same flag; it never switches the camera.
     */
    override fun switchCamera(isSwitch: Boolean) {
        logDebug("阿里云推流--setMirrorType:设置镜像-->$isSwitch", saveToFile = true, tag = TAG)
        livePusher?.setPreviewMirror(isSwitch)
        livePusher?.setPushMirror(isSwitch)
    }

    override fun showDialog(fm: FragmentManager) {
        logDebug("阿里云推流--showBeauty:打开美颜", saveToFile = true, tag = TAG)
        com.faceunity.nama.ui.a_2.Y3().V3(faceUnityData).i3(fm)
    }

    /**
     * Stops the push, reinstalls the filter if J allows, restarts the preview and pushes to code,
     * which also replaces streamId.
     */
    override fun cancelLinkRequest(code: String) {
        livePusher?.stopPush()
        attachCustomFilter()
        livePusher?.startPreviewAysnc(previewView)
        leaveRoom(code)
    }

    override fun hangUp() {
        // Resumes without clearing paused, unlike startPush.
        livePusher?.resumeAsync()
    }

    override fun clearLinkState() {
        // Pauses without setting paused, so a later startPush will not call resume for this pause.
        livePusher?.pause()
    }

    override fun onStreamStarted(duration: Long, streamUrl: String) {
        super.onStreamStarted(duration, streamUrl)
        // Starts pushing to streamUrl after the interface's default handling; duration is only
        // passed to super.
        leaveRoom(streamUrl)
    }

    /** Starts pushing to the stream, as the LiteAV service's joinRoom does (leaveRoom here starts the push). */
    override fun joinRoom(roomId: String) = leaveRoom(roomId)

    /** Tears the pusher down; setBitrate here holds the teardown. */
    override fun release() = setBitrate(0)

    /**
     * One-time teardown; the bitrate argument is unused. It destroys the pusher, unregisters the
     * sensor listener and nulls the pusher, config and view, so every later livePusher call is a
     * no-op, then notifies onMicOff.
     */
    override fun setBitrate(bitrate: Long) {
        if (!roomExited) {
            roomExited = true
            try {
                livePusher?.destroy()
                logDebug("阿里云推流--onExitRoom:退出", saveToFile = true, tag = TAG)
            } catch (e: Exception) {
                logDebug("阿里云推流--onExitRoom:退出--异常-->${e.message}", saveToFile = true, tag = TAG)
            }
            sensorManager?.unregisterListener(this)
            sensorManager = null
            livePusher = null
            pushConfig = null
            previewView = null
            eventListener?.onMicOff()
        }
    }

    /**
     * Maps resolutionName to an SDK resolution and copies the three bitrates unchanged. Any other
     * name, such as "1080P", falls back to 540P, and the quality mode is switched to QM_CUSTOM.
     */
    override fun applyPushConfig(mPushConfigVo: PushConfigVo) {
        val resolution = when (mPushConfigVo.resolutionName) {
            "360P" -> AlivcResolutionEnum.RESOLUTION_360P
            "480P" -> AlivcResolutionEnum.RESOLUTION_480P
            "540P" -> AlivcResolutionEnum.RESOLUTION_540P
            "720P" -> AlivcResolutionEnum.RESOLUTION_720P
            else -> AlivcResolutionEnum.RESOLUTION_540P
        }
        pushConfig?.qualityMode = AlivcQualityModeEnum.QM_CUSTOM
        pushConfig?.resolution = resolution
        pushConfig?.targetVideoBitrate = mPushConfigVo.targetVideoBitrate
        pushConfig?.minVideoBitrate = mPushConfigVo.minVideoBitrate
        pushConfig?.initialVideoBitrate = mPushConfigVo.initialVideoBitrate
    }

    /**
     * Passes a beauty angle only when either axis exceeds 3. For example, x=5, y=1 gives 0, and
     * x=-1, y=-6 gives 270. With x=2, y=2 nothing is sent, and a tie between the axes uses the y
     * branch.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.values?.let {
            val x = it[0]
            val y = it[1]
            if (abs(x) > 3 || abs(y) > 3) {
                if (abs(x) > abs(y)) {
                    beautyManager?.p(
                        if (x > 0) 0 else 180
                    )
                } else {
                    beautyManager?.p(
                        if (y > 0) 90 else 270
                    )
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onDestroy() {
        // Shares setBitrate's roomExited guard, so this is safe to call after release.
        setBitrate(0L)
    }

    /**
     * Written by startPush and pauseStream only; hangUp and clearLinkState leave it unchanged.
     */
    var paused = false

    /**
     * Builds a log file path, not a directory. The parent folder is the external files dir when
     * storage is mounted, otherwise a folder under filesDir. The file name is live_pusher_
     * followed by the yyyy-MM-dd day, the epoch milliseconds and .log, so each construction gets a
     * distinct file.
     */
    private fun createLogFilePath(context: Context, dir: String): String {
        val absoluteDir: String = if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
            context.getExternalFilesDir(dir)!!.absolutePath
        } else {
            context.filesDir.toString() + File.separator + dir
        }
        val file = File(absoluteDir)
        // Creates the folder before its path is handed to the SDK as the log location.
        if (!file.exists()) {
            file.mkdirs()
        }

        val sf = SimpleDateFormat("yyyy-MM-dd")
        val date = sf.format(Date())

        val fileName =
            absoluteDir + File.separator + "live_pusher_" + date + "_" + System.currentTimeMillis() + ".log"

        return fileName
    }

    companion object {
        /**
         * Tag for every persisted log line (saveToFile = true) in this class.
         */
        const val TAG = "阿里云推流"
    }
}
