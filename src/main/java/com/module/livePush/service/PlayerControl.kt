/*
 * Player callbacks and controls for start, stop, error, seeking, pause, resume and volume.
 */
package com.module.livePush.service

interface PlayerControl {
    fun onPlayStart()
    fun onPlayStop()
    fun onPlayError()
    fun seekTo(time: Int)
    fun pausePlayer()
    fun resumePlayer()

    // 音量设置
    fun setVolume(volume: Int?)
}
