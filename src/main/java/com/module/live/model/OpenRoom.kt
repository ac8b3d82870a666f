package com.module.live.model

/**
 * 开启房间
 */
data class OpenRoom(val roomId:Long)
