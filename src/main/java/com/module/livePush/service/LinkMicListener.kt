/*
 * Callbacks for a link session's start and stop and its microphone or camera toggles.
 */
package com.module.livePush.service

/**
 * 连麦管理回调接口
 */
interface LinkMicListener {
    fun onLinkStart()
    fun onMicStateChanged(enabled: Boolean)
    fun onCameraStateChanged(enabled: Boolean)
    fun onLinkStop()
}
