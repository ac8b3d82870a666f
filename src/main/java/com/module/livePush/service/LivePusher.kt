/*
 * Contract for a stream pusher around Tencent's TXLivePusher. It covers capture and preview, audio
 * and video toggles, encoding settings such as resolution, frame rate and bitrate, camera and
 * flash control, and teardown. Events flow back through the nested PusherEventListener set with
 * setPusherListener, which takes null. getTXLivePusher returns the underlying SDK object, possibly
 * null, for calls this contract does not cover.
 */
package com.module.livePush.service

import android.os.Bundle
import com.tencent.rtmp.TXLivePusher
import java.io.File

/**
 * 推流器接口
 */
interface LivePusher {

    interface PusherEventListener {
        fun onPushStart()
        fun onPushStop()
        fun onPushError()
        fun onPushEvent(eventCode: Int, bundle: Bundle?)
        fun onNetStatus(bundle: Bundle?)
        /**
         * The snapshot arrives as a File, or null.
         */
        fun onSnapshot(bitmap: File?)
        fun onAudioStateChanged(isEnabled: Boolean)
        fun onPushWarning(warCode: Int)

    }

    fun setVideoEnabled(isEnable: Boolean, audiocaptureDirec: Int)
    fun turnOnFlashLight(enable: Boolean)
    fun setMute(isMute: Boolean)
    fun setAudioEnabled(isEnable: Boolean)
    fun setEarpiece(isEar: Boolean)
    fun setPusherListener(listener: PusherEventListener?)
    fun setVideoMirror(isMirror: Boolean)
    fun setMirror(isMirror: Boolean)
    fun setHighQuality(isHighQuality: Boolean)
    fun isPushing(): Boolean
    fun startPreview()
    fun stopPreview()
    fun setBackgroundImage(path: String?)
    fun setFrameRate(isSet: Boolean, rate: Int)
    fun setAutoBitrate(isAuto: Boolean)
    fun setHardwareAcceleration(isHardware: Boolean)
    fun setResolution(width: Int, height: Int)
    fun showLog(isShow: Boolean)
    fun setDebugLog(isDebug: Boolean)
    fun setAutoFocus(isAuto: Boolean)
    fun setLogPath(path: String?)
    fun pause()
    fun resume()
    fun stopPush()
    fun release()
    fun destroy()
    fun switchCamera()
    fun toggleFlashLight()
    fun getTXLivePusher(): TXLivePusher?
    fun startCapture()
    fun stopCapture()

}
