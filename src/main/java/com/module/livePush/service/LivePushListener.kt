/*
 * Callbacks for joining a room or failing to join, the room closing, microphone and camera on/off,
 * network loss and recovery, and errors. The failure and error callbacks carry no details.
 */
package com.module.livePush.service

interface LivePushListener {
    /**
     * 加入房间成功
     */
    fun onJoinSuccess()

    /**
     * 加入房间失败
     */
    fun onJoinFailure()

    /**
     * 房间被解散
     */
    fun onRoomClosed()

    /**
     * 麦克风打开
     */
    fun onMicOn()

    /**
     * 麦克风关闭
     */
    fun onMicOff()

    /**
     * 摄像头打开
     */
    fun onCameraOn()

    /**
     * 摄像头关闭
     */
    fun onCameraOff()

    /**
     * 网络中断
     */
    fun onNetworkLost()

    /**
     * 网络恢复
     */
    fun onNetworkRecovered()

    /**
     * 发生错误
     */
    fun onError()
}
