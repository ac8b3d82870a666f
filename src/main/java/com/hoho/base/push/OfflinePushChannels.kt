/*
 * Holds the numeric IDs used when registering push tokens: one channel per phone vendor plus a
 * release and a test business ID, each with a debug and a non-debug value. AppPushManager reads
 * the vendor getters in setPushTokenToTIM and the release/test getters in setOfflinePushToken.
 * Later writes to debugMode leave the returned IDs unchanged.
 */
package com.hoho.base.push

object OfflinePushChannels {
    
    /**
     * Read only by the property initializers below.
     */
    var debugMode: Boolean = false

    // 渠道 id 只在对象初始化时按 debugMode 取值一次
    private val oppoChannel: Long = if (debugMode) 11655L else 11801L

    private val huaweiChannel: Long = if (debugMode) 11767L else 11805L

    private val xiaomiChannel: Long = if (debugMode) 11665L else 11802L

    private val meizuChannel: Long = if (debugMode) 11673L else 11803L

    private val vivoChannel: Long = if (debugMode) 11756L else 11804L

    private val releaseChannelId: Long = if (debugMode) 25453L else 25413L

    private val testChannelId: Long = if (debugMode) 25547L else 25546L
    
    fun getOppoChannel(): Long = oppoChannel
    
    fun getHuaweiChannel(): Long = huaweiChannel
    
    fun getXiaomiChannel(): Long = xiaomiChannel
    
    fun getMeizuChannel(): Long = meizuChannel
    
    fun getVivoChannel(): Long = vivoChannel
    
    fun getReleaseChannelId(): Long = releaseChannelId
    
    fun getTestChannelId(): Long = testChannelId
}
