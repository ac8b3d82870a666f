/*
 * Playback event callbacks whose default bodies do nothing, so implementers override only the
 * events they need.
 */
package com.hoho.base.ui.video2

interface LiveVideoListener {
    /**
     * 视频播放完成
     */
    fun onVideoComplete() {}

    /**
     * 视频播放开始
     */
    fun onVideoStart() {}

    /**
     * 这里是循环播放的回调
     */
    fun onVideoRestart() {}

    fun onFailed() {}
}
