package com.module.live.manager

import android.content.Context
import app.log2.Logger
import com.module.live.liveroom.link.CallRoomTRTCService
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播播放器管理类，负责直播流的播放控制和生命周期管理
 *
 * 主要功能：
 * - 直播流的播放、停止、暂停、恢复控制
 * - 播放器状态监听和观察者设置
 * - 渲染视图的绑定和管理
 * - 连麦功能的串流管理
 *
 * @param context Android上下文，用于创建播放器实例
 */
class LivePlayerManager(private val context: Context) {
    // 播放器核心实例
    private var player: V2TXLivePlayer? = V2TXLivePlayerImpl(context)
    // 视频渲染视图
    private var renderView: TXCloudVideoView? = null
    // 播放开始时间（纳秒）
    private var startTimeNanos: Long = 0

    companion object {
        // 日志标签常量
        const val TAG = "LivePlayerManager"
    }

    /**
     * 获取播放开始时间
     *
     * @return 播放开始时间戳（纳秒）
     */
    fun getStartTimeNanos(): Long {
        // Stays 0 until startPlay runs; it is a System.nanoTime reading, so compare it only with
        // another nanoTime value, not a wall-clock time.
        return startTimeNanos
    }

    /**
     * 释放播放器资源
     *
     * 停止播放并清理所有引用
     */
    fun release() {
        // Stop first, while player is still set; once it is null, stopPlay and every other call
        // here do nothing.
        stopPlay()
        // Clearing the observer stops playback callbacks reaching the caller after release.
        player?.setObserver(null)
        renderView = null
        player = null
    }

    /**
     * 暂停播放
     *
     * 暂停视频和音频渲染
     */
    fun pause() {
        player?.pauseVideo()
        player?.pauseAudio()
    }

    /**
     * 恢复播放
     *
     * 恢复视频和音频渲染
     */
    fun resume() {
        player?.resumeVideo()
        player?.resumeAudio()
    }

    /**
     * 设置播放器观察者
     *
     * @param observer 播放器事件观察者，用于监听播放状态变化
     */
    fun setPlayerObserver(observer: V2TXLivePlayerObserver) {
        player?.setObserver(observer)
    }

    /**
     * 设置视频渲染视图
     *
     * @param view 视频渲染视图，用于显示播放画面
     */
    fun setRenderView(view: TXCloudVideoView?) {
        // Kept so startCallRoom can pass the same view to the call-room preview.
        renderView = view
        player?.setRenderView(view)
    }

    /**
     * 退出连麦房间
     */
    fun exitCallRoom() {
        CallRoomTRTCService.getInstance().stopPublish()
    }

    /**
     * 开始播放直播流
     *
     * @param url 直播流地址
     */
    fun startPlay(url: String?) {
        player?.startLivePlay(url)
        // 记录播放开始时间
        startTimeNanos = System.nanoTime()
        // A null url is logged as "null".
        Logger.debug(url.toString(), TAG)
    }

    /**
     * 开始连麦预览
     *
     * 停止当前播放并启动连麦预览功能
     *
     * @param planId 连麦计划ID
     */
    fun startCallRoom(planId: String?){
        // The live stream is stopped before the preview takes over the same render view.
        stopPlay()
        CallRoomTRTCService.getInstance().startPreview(planId, renderView)
    }

    /**
     * 停止播放
     *
     * 停止当前的直播流播放，仅在正在播放时执行
     */
    fun stopPlay() {
        // A null player never equals 1, so nothing is stopped or logged.
        if (player?.isPlaying == 1) {
            player?.stopPlay()
            Logger.debug("stopPlay-------->", TAG)
        }
    }

}

/** The screen that owns the room pager's player (LiveAudienceActivity); its room fragments play through it. */
interface LivePlayerHost {
    fun getLiveManager(): LivePlayerManager?
}
