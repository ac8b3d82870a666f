package trtc

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Call-side TRTC holder: one TRTCCloud for the process, the signed-in call identity (set after IM
 * login) and the delegates that hear call events.
 */
class TrtcManager2 private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: TrtcManager2? = null

        @JvmStatic
        fun getInstance(context: Context): TrtcManager2 =
            instance ?: synchronized(this) { instance ?: TrtcManager2(context.applicationContext ?: context).also { instance = it } }

        @JvmStatic
        fun sharedInstance(context: Context) = getInstance(context)
    }

    private val trtcCloud: TRTCCloud = TRTCCloud.sharedInstance(context)
    private val delegates = CopyOnWriteArrayList<TrtcEventListener>()
    var sdkAppId = 0
        private set
    var userId: String? = null
        private set
    var userSig: String? = null
        private set

    fun getTrtcCloud(): TRTCCloud = trtcCloud

    fun addDelegate(listener: TrtcEventListener?) {
        if (listener != null && !delegates.contains(listener)) delegates.add(listener)
    }

    fun removeDelegate(listener: TrtcEventListener?) {
        delegates.remove(listener)
    }

    /** Keeps the call identity; a missing id or signature fails through the callback and the delegates. */
    fun login(sdkAppId: Int, userId: String?, userSig: String?, callback: ((Int, String?) -> Unit)?) {
        if (userId.isNullOrEmpty() || userSig.isNullOrEmpty()) {
            callback?.invoke(-1, "invalid userId or userSig")
            delegates.forEach { it.onError(-1, "invalid userId or userSig") }
            return
        }
        this.sdkAppId = sdkAppId
        this.userId = userId
        this.userSig = userSig
        callback?.invoke(0, null)
    }

    fun logout() {
        userId = null
        userSig = null
    }

    fun startLocalPreview(frontCamera: Boolean, view: TXCloudVideoView?) {
        trtcCloud.startLocalPreview(frontCamera, view)
    }

    fun stopPreview() {
        trtcCloud.stopLocalPreview()
    }

    /** The cloud's events in the call's room, handed to the delegates under the call's names. */
    private val cloudListener = object : TRTCCloudListener() {
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) = delegates.forEach { it.onError(errCode, errMsg) }
        override fun onExitRoom(reason: Int) = delegates.forEach { it.onExitRoom(reason) }
        override fun onRemoteUserEnterRoom(userId: String?) = delegates.forEach { it.onUserEnter(userId) }
        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) = delegates.forEach { it.onUserLeave(userId) }
        override fun onRemoteUserReject(userId: String?) = delegates.forEach { it.onReject(userId) }
        override fun onUserVideoAvailable(userId: String?, available: Boolean) = delegates.forEach { it.onUserVideoAvailable(userId, available) }
        override fun onUserAudioAvailable(userId: String?, available: Boolean) = delegates.forEach { it.onUserAudioAvailable(userId, available) }
        override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) =
            delegates.forEach { it.onNetworkQuality(localQuality, remoteQuality) }
    }

    /** Enters the call [callId]'s room as the signed-in call identity, with the mic on; the cloud's events reach the delegates. */
    fun enterRoom(callId: String?) {
        this.callId = callId
        trtcCloud.setListener(cloudListener)
        trtcCloud.enterRoom(TRTCCloudDef.TRTCParams().also {
            it.sdkAppId = sdkAppId
            it.userId = userId
            it.userSig = userSig
            it.strRoomId = callId
        }, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
    }

    /** Leaves the call's room: the other side hears this side leave. */
    fun exitRoom() = trtcCloud.exitRoom()

    /** The call screen's names: camera on/off, remote stream, mic, speaker. */
    var callId: String? = null
    fun addListener(listener: TrtcEventListener?) = addDelegate(listener)
    fun removeListener(listener: TrtcEventListener?) = removeDelegate(listener)
    fun openCamera(frontCamera: Boolean, view: TXCloudVideoView?) = startLocalPreview(frontCamera, view)
    fun closeCamera() = stopPreview()
    fun switchCamera(frontCamera: Boolean) = trtcCloud.deviceManager.switchCamera(frontCamera)
    fun startRemoteView(userId: String?, view: TXCloudVideoView?) = trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    fun stopRemoteView(userId: String?) = trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
    fun setMicMute(mute: Boolean) = trtcCloud.muteLocalAudio(mute)
    fun setHandsFree(handsFree: Boolean) = trtcCloud.deviceManager.setAudioRoute(if (handsFree) 0 else 1)
}
