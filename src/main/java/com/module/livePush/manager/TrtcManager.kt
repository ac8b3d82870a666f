/*
 * Wraps one shared TRTCCloud in a single process-wide object that drives the host's camera
 * preview, stream publishing, optional CDN relay and teardown. startPreview starts the camera and
 * microphone, startPush2 sets up encoding and publishes, startPublishCdnStream adds a relay, and
 * stopPush and destory stop these again. cdnPublishing is the state that ties them together:
 * startPush2 clears it, startPublishCdnStream sets it, and destory reads it to decide whether to
 * stop the relay. The mirror choice is saved in MmkvStore so each preview starts with the last
 * setting.
 */
package com.module.livePush.manager

import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.MmkvStore
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import app.log.Logger

class TrtcManager private constructor() {

    var trtcCloud: TRTCCloud? = null
    private var deviceManager : TXDeviceManager? = null
    private var sensorManager: SensorManager? = null
    internal var isVideoEnabled =  true
    private var cdnPublishing = false



    companion object {
        const val TAG = "TrtcManager"
        const val BITRATE_NORMAL = 850 //码率，单位kbps
        const val BITRATE_LOW = 550

        /**
         * The companion reads SingletonHolder.INSTANCE when it is first initialised, which creates
         * the one TrtcManager and, through init, its TRTCCloud.
         */
        var instance: TrtcManager = SingletonHolder.INSTANCE
        /**
         * Kotlin already generates a getInstance getter for the instance property, so the JvmName
         * gives this function a different JVM name and avoids the clash.
         */
        @JvmName("getInstanceFun")
        fun getInstance(): TrtcManager = instance

        object SingletonHolder {
            val INSTANCE = TrtcManager()
        }
    }

    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    init {
        // Built from the context held by AppContextHolder, and deviceManager is taken from that
        // same cloud.
        trtcCloud = TRTCCloud.sharedInstance(AppContextHolder.context)
        deviceManager = trtcCloud?.deviceManager
    }




    fun exitRoom3(roomId: Long = 0L, success: () -> Unit = {}, error: (Int, String) -> Unit = { _, _ -> }) = destory(roomId, success, error)

    /**
     * Leaves the room, stops publishing and stops the preview, and stops the CDN relay only when
     * cdnPublishing is set; success is called right after these calls return.
     */
    fun destory(
        roomId : Long = 0L,
        success : () -> Unit = {},
        error : (Int, String) -> Unit = {_, _ ->}
    ) {
        logDebug("TrtcManager--->exitRoom()")
        Logger.debug("destory---exitRoom--${trtcCloud}")
        trtcCloud?.exitRoom()
        trtcCloud?.stopPublishing()
        trtcCloud?.stopLocalPreview()
        // True only after startPublishCdnStream ran with complete arguments and no later
        // startPush2 cleared it.
        if (cdnPublishing) {
            trtcCloud?.stopPublishCDNStream()
        }
        success()



    }

    /**
     * Fixed settings of 400 kbps at 15 fps, without the enableAdjustRes flag that
     * createAdaptiveVideoEncParam sets.
     */
    fun createVideoEncParam(): TRTCCloudDef.TRTCVideoEncParam {
        return TRTCCloudDef.TRTCVideoEncParam().apply {
            videoResolution = 106
            videoBitrate = 400
            videoFps = 15
            videoResolutionMode = 1
        }
    }

    internal fun createAdaptiveVideoEncParam(): TRTCCloudDef.TRTCVideoEncParam {
        return TRTCCloudDef.TRTCVideoEncParam().apply {
            // Resolution and bitrate both follow AppUtils.isAlwaysEnabled: when it is true the
            // bitrate is BITRATE_LOW, 550 kbps, otherwise BITRATE_NORMAL, 850 kbps;
            // enableAdjustRes lets the SDK change the resolution while streaming.
            videoResolution = if(AppUtils.isAlwaysEnabled) 108 else 110
            videoBitrate = if(AppUtils.isAlwaysEnabled) BITRATE_LOW else BITRATE_NORMAL
            videoFps = 15
            enableAdjustRes = true
            videoResolutionMode = 1
        }
    }


    fun muteLocalAudio(mute : Boolean){
        trtcCloud?.muteLocalAudio(mute)
    }


    fun muteLocalVideo2(mute: Boolean) {
        // true pauses, false resumes pushing the local video and audio
        LogReporter.instance.logFlagDebug(TAG, "TrtcManager--muteLocalVideo()--->true：暂停/false：恢复 推流状态--->$mute")
        // The same flag also goes to muteLocalAudio, so video and audio are always paused or
        // resumed together.
        trtcCloud?.muteLocalVideo(0, mute)
        muteLocalAudio(mute)
    }


    fun stopPreview() {
        trtcCloud?.stopLocalPreview()
    }


    fun clearListener(){
        // The cloud is shared, so clearing its listener here affects every user of it.
        trtcCloud?.setListener(null)
    }

    fun prepareCamera() {
    }


    fun setMirror(mirror: Boolean){
        // The choice is stored first so startPreview can restore it, then applied to both the
        // local render and the encoder, so the preview and the published picture match.
        MmkvStore.put("MirrorData",mirror)
        val params = TRTCCloudDef.TRTCRenderParams()
        params.mirrorType = if (mirror) 1 else 2
        trtcCloud?.setLocalRenderParams(params)
        trtcCloud?.setVideoEncoderMirror(mirror)
    }


    fun setVideoEncParam(param: TRTCCloudDef.TRTCVideoEncParam) {
        trtcCloud?.setVideoEncoderParam(param)
    }

    fun showDebugView(){
        trtcCloud?.showDebugView(1)
    }

    fun startPreview(frontCamera: Boolean, view: TXCloudVideoView) {
        Log.i(TAG, "start camera preview。")
        prepareCamera()
        // Preview and local audio start here, but nothing is published until startPush2; the
        // mirror is set again at the end from MmkvStore, and it defaults to true when nothing was
        // saved.
        trtcCloud?.startLocalPreview(frontCamera, view)
        trtcCloud?.startLocalAudio(2)
        trtcCloud?.setGSensorMode(0)

        setMirror( MmkvStore.get("MirrorData",true))
    }

    /**
     * @param appId  腾讯云直播旁路转推分配的业务id
     * @param bizId  腾讯云原生腾讯云域名分配的业务id
     * @param url 腾讯云原生转推url
     */
    fun startPublishCdnStream(appId : Int?,bizId:Int?,url :String?){
        // If any argument is missing the method returns without touching cdnPublishing, so a later
        // destory does not stop a relay.
        if (appId == null || bizId == null || url==null){
            return
        }
        val params = TRTCCloudDef.TRTCPublishCDNParam()
        params.appId = appId
        params.bizId = bizId
        params.url = url
        trtcCloud?.startPublishCDNStream(params)
        // Set after the start call so destory knows it must call stopPublishCDNStream.
        cdnPublishing = true
    }


    fun startPush2(streamUrl: String?) {
        // Cleared first, so a relay has to be started after this call for destory to stop it.
        cdnPublishing = false
        LogReporter.instance.logFlagDebug(TAG, "TrtcManager--startPush()--->")
        Logger.log("streamId--url----->$streamUrl", "streamId")
        //设置视频流相关参数
        trtcCloud?.setVideoEncoderParam(createAdaptiveVideoEncParam())

        //配置网络流控相关参数
        val networkQosParam = TRTCCloudDef.TRTCNetworkQosParam()

        networkQosParam.preference = 1

        trtcCloud?.setNetworkQosParam(networkQosParam)


        // Encoder and network settings are applied before publishing starts, and the unmute after
        // it undoes any earlier muteLocalVideo2(true).
        trtcCloud?.startPublishing(streamUrl, 0)
        muteLocalVideo2(false)

    }




    /**
     * Stops only the preview and local audio; leaving the room and ending publishing are done in
     * destory.
     */
    fun stopPush() {
        trtcCloud?.stopLocalPreview()
        trtcCloud?.stopLocalAudio()
    }

    /**
     * streamId is copied only when it is not null, so otherwise the TRTCParams default stays. The
     * room id goes in as a string, for example 12345L becomes "12345", and role is passed through
     * unchanged. The log prints *** in place of userSig, or null when there is none.
     */
    fun createTrtcParams(roomId : Long,streamId : String?,role: Int): TRTCCloudDef.TRTCParams {


        Logger.debug("userSig-------------->${if (UserManager.default.registerVo?.userSig != null) "***" else null}")
        val mTRTCParams = TRTCCloudDef.TRTCParams()
        if (streamId!=null) {
            mTRTCParams.streamId = streamId
        }
        mTRTCParams.strRoomId= roomId.toString()
        mTRTCParams.sdkAppId = 0 // TRTC SDKAppID placeholder
        mTRTCParams.userId = UserManager.default.userId
        mTRTCParams.userSig = UserManager.default.registerVo?.userSig
        mTRTCParams.role = role
        return mTRTCParams
    }


}
